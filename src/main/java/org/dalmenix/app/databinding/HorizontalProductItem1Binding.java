/*
 * Declares the typed view fields of R.layout.horizontal_product_item1 on top of ViewDataBinding,
 * which supplies the root, rebinding and the dirty-flag machinery. Every static inflate and bind
 * method passes this layout's resource ID to the base class. The data binding library picks the
 * concrete subclass for that layout, and callers receive it as this abstract type. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(); the overloads that
 * take a component are deprecated. The fifteen view fields are final and are filled once by the
 * subclass constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;

import org.dalmenix.app.R;

public abstract class HorizontalProductItem1Binding extends ViewDataBinding {
  @NonNull
  public final LikeButton btnAddToWishList;

  @NonNull
  public final CardView flProduct;

  @NonNull
  public final ImageView img1cent;

  @NonNull
  public final ImageView imgBuyNow;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBidDot;

  @NonNull
  public final TextView tvBidTime;

  @NonNull
  public final AppCompatButton tvBuyNow;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvNoBids;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final AppCompatButton tvQuickBid;

  /**
   * Protected, so only a subclass builds it, and the subclass resolves the views first.
   * _localFieldCount sizes the base class's table of observed fields; this constructor only stores
   * the views.
   */
  protected HorizontalProductItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton btnAddToWishList, CardView flProduct, ImageView img1cent, ImageView imgBuyNow,
      ImageView imgProduct, ImageView imgStar, LinearLayout llItem, TextView tvBidDot,
      TextView tvBidTime, AppCompatButton tvBuyNow, TextView tvDot, TextView tvNoBids,
      TextView tvProductName, TextView tvProductPrice, AppCompatButton tvQuickBid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToWishList = btnAddToWishList;
    this.flProduct = flProduct;
    this.img1cent = img1cent;
    this.imgBuyNow = imgBuyNow;
    this.imgProduct = imgProduct;
    this.imgStar = imgStar;
    this.llItem = llItem;
    this.tvBidDot = tvBidDot;
    this.tvBidTime = tvBidTime;
    this.tvBuyNow = tvBuyNow;
    this.tvDot = tvDot;
    this.tvNoBids = tvNoBids;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvQuickBid = tvQuickBid;
  }

  /**
   * attachToRoot is passed through to the inflater, so with true the view is added to root during
   * inflation; a null root must come with false.
   */
  @NonNull
  public static HorizontalProductItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HorizontalProductItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads that take a parent end here, always with R.layout.horizontal_product_item1 as
    // the layout that selects the binding.
    return ViewDataBinding.<HorizontalProductItem1Binding>inflateInternal(inflater, R.layout.horizontal_product_item1, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalProductItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HorizontalProductItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the result has no parent-derived layout
    // parameters.
    return ViewDataBinding.<HorizontalProductItem1Binding>inflateInternal(inflater, R.layout.horizontal_product_item1, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is supplied.
   */
  public static HorizontalProductItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalProductItem1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind is given the layout ID so that the binding built for the view matches
    // this layout. Its general result is cast to this type.
    return (HorizontalProductItem1Binding)bind(component, view, R.layout.horizontal_product_item1);
  }
}
