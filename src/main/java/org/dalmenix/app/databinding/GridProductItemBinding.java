/*
 * Holds typed references to seventeen views of the grid_product_item layout, with static factories
 * that either inflate that layout or attach to a view already inflated from it. The inflate and
 * bind overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. ViewDataBinding then returns
 * the binding class registered for that layout, and that class fills these fields through the
 * protected constructor.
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

/**
 * Abstract: it holds the view references and factories, while rebinding is left to the subclass
 * that ViewDataBinding creates.
 */
public abstract class GridProductItemBinding extends ViewDataBinding {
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
  public final ImageView imgShareProduct;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final LinearLayout llWishlist;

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
  public final TextView tvNoViews;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final AppCompatButton tvQuickBid;

  /**
   * The local field count goes straight to ViewDataBinding; each view argument is stored in the
   * field of the same name, and the subclass decides which mapped view fills each parameter.
   */
  protected GridProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton btnAddToWishList, CardView cvProduct, ImageView img1cent, ImageView imgBuyNow,
      ImageView imgProduct, ImageView imgShareProduct, ImageView imgStar, LinearLayout llWishlist,
      TextView tvBidDot, TextView tvBidTime, AppCompatButton tvBuyNow, TextView tvDot,
      TextView tvNoBids, TextView tvNoViews, TextView tvProductName, TextView tvProductPrice,
      AppCompatButton tvQuickBid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToWishList = btnAddToWishList;
    this.cvProduct = cvProduct;
    this.img1cent = img1cent;
    this.imgBuyNow = imgBuyNow;
    this.imgProduct = imgProduct;
    this.imgShareProduct = imgShareProduct;
    this.imgStar = imgStar;
    this.llWishlist = llWishlist;
    this.tvBidDot = tvBidDot;
    this.tvBidTime = tvBidTime;
    this.tvBuyNow = tvBuyNow;
    this.tvDot = tvDot;
    this.tvNoBids = tvNoBids;
    this.tvNoViews = tvNoViews;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvQuickBid = tvQuickBid;
  }

  @NonNull
  public static GridProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding class that is returned;
    // root and attachToRoot have their usual LayoutInflater meaning.
    return ViewDataBinding.<GridProductItemBinding>inflateInternal(inflater, R.layout.grid_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout parameters that a parent would supply
    // are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridProductItemBinding>inflateInternal(inflater, R.layout.grid_product_item, null, false, component);
  }

  /**
   * For a view tree already inflated from grid_product_item, using the default component.
   */
  public static GridProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for the given view; the result
    // is cast to this type.
    return (GridProductItemBinding)bind(component, view, R.layout.grid_product_item);
  }
}
