/*
 * Declares the eight typed view fields of R.layout.horizontal_product_item3 on top of
 * ViewDataBinding. Unlike the other two product items, no field holds the root container; it is
 * reachable through the base class's getRoot. Every inflate and bind overload passes this layout's
 * ID to the base class and returns the concrete binding as this abstract type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(); the others are deprecated.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;

import org.dalmenix.app.R;

public abstract class HorizontalProductItem3Binding extends ViewDataBinding {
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
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Protected so only a subclass, with the views already resolved, can build it; each view is
   * stored once in a final field.
   */
  protected HorizontalProductItem3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LikeButton btnAddToWishList, CardView cvProduct, ImageView img1cent,
      ImageView imgBuyNow, ImageView imgProduct, ImageView imgStar, TextView tvProductName,
      TextView tvProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToWishList = btnAddToWishList;
    this.cvProduct = cvProduct;
    this.img1cent = img1cent;
    this.imgBuyNow = imgBuyNow;
    this.imgProduct = imgProduct;
    this.imgStar = imgStar;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @NonNull
  public static HorizontalProductItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight to the inflater, so true attaches immediately and
    // needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HorizontalProductItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every path that takes a parent ends here with R.layout.horizontal_product_item3 as the
    // selecting layout.
    return ViewDataBinding.<HorizontalProductItem3Binding>inflateInternal(inflater, R.layout.horizontal_product_item3, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalProductItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HorizontalProductItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller adds the root to a container itself.
    return ViewDataBinding.<HorizontalProductItem3Binding>inflateInternal(inflater, R.layout.horizontal_product_item3, null, false, component);
  }

  public static HorizontalProductItem3Binding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalProductItem3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the base class build the matching binding for the view; the general
    // result is cast to this type.
    return (HorizontalProductItem3Binding)bind(component, view, R.layout.horizontal_product_item3);
  }
}
