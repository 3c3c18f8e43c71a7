/*
 * Declares the twelve typed view fields of R.layout.horizontal_product_item2, with linrParent as
 * the root container, on top of ViewDataBinding. Each inflate and bind overload forwards to the
 * base class with this layout's ID and returns the concrete binding as this abstract type.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and those that accept
 * one are deprecated. The fields are final, assigned once by the protected constructor, and are
 * never reassigned afterwards.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;

import org.dalmenix.app.R;

public abstract class HorizontalProductItem2Binding extends ViewDataBinding {
  @NonNull
  public final LikeButton btnAddToWishList;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final ImageView img1cent;

  @NonNull
  public final ImageView imgBuyNow;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final LinearLayout linrParent;

  @NonNull
  public final TextView tvBidDot;

  @NonNull
  public final TextView tvBidTime;

  @NonNull
  public final TextView tvNoBids;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Called only by a subclass that has already resolved the views; _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected HorizontalProductItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LikeButton btnAddToWishList, CardView cvProduct, ImageView img1cent,
      ImageView imgBuyNow, ImageView imgProduct, ImageView imgStar, LinearLayout linrParent,
      TextView tvBidDot, TextView tvBidTime, TextView tvNoBids, TextView tvProductName,
      TextView tvProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToWishList = btnAddToWishList;
    this.cvProduct = cvProduct;
    this.img1cent = img1cent;
    this.imgBuyNow = imgBuyNow;
    this.imgProduct = imgProduct;
    this.imgStar = imgStar;
    this.linrParent = linrParent;
    this.tvBidDot = tvBidDot;
    this.tvBidTime = tvBidTime;
    this.tvNoBids = tvNoBids;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @NonNull
  public static HorizontalProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The given root and attachToRoot reach the inflater unchanged, so true adds the item to root
    // at once and requires root to be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HorizontalProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths for this binding that take a parent end here, keyed by
    // R.layout.horizontal_product_item2.
    return ViewDataBinding.<HorizontalProductItem2Binding>inflateInternal(inflater, R.layout.horizontal_product_item2, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalProductItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HorizontalProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<HorizontalProductItem2Binding>inflateInternal(inflater, R.layout.horizontal_product_item2, null, false, component);
  }

  public static HorizontalProductItem2Binding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalProductItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the base class which binding to create for the view, and the general
    // result is cast to this type.
    return (HorizontalProductItem2Binding)bind(component, view, R.layout.horizontal_product_item2);
  }
}
