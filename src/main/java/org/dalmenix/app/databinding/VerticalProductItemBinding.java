/*
 * Declares the data-binding class for the vertical_product_item row: the row's views as public
 * fields, plus a bindable Product variable. setProduct is left abstract, and a concrete subclass
 * copies the product's fields into these views. Every inflate and bind overload passes this
 * layout's id to ViewDataBinding's inflateInternal or bind, so the data binding library chooses
 * the concrete class; the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Callers obtain a binding, set a product, and the views
 * change on the next rebind.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;

import org.dalmenix.app.R;
import org.dalmenix.app.model.product.Product;

public abstract class VerticalProductItemBinding extends ViewDataBinding {
  @NonNull
  public final LikeButton btnAddToWishList;

  /**
   * btnBuyItNow and btnQuickBid are typed as TextView rather than a button class, so only TextView
   * methods are available on them here.
   */
  @NonNull
  public final TextView btnBuyItNow;

  @NonNull
  public final AppCompatButton btnFindSimilar;

  @NonNull
  public final TextView btnQuickBid;

  @NonNull
  public final AppCompatCheckBox cbItem;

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
  public final ImageView ivBidWinner;

  @NonNull
  public final LinearLayout layoutForClosedItems;

  @NonNull
  public final LinearLayout layoutForOpenItems;

  @NonNull
  public final LinearLayout layoutMaxBid;

  @NonNull
  public final LinearLayout linrEndingTime;

  @NonNull
  public final LinearLayout linrParent;

  @NonNull
  public final TextView tvBidEndingIn;

  @NonNull
  public final TextView tvBidsHead;

  @NonNull
  public final TextView tvMaxBid;

  @NonNull
  public final TextView tvNoBids;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNotes;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvStock;

  @Bindable
  protected Product mProduct;

  /**
   * Views arrive already resolved, in this parameter order; the subclass fills each one from a
   * fixed slot of its bindings array, so that order and those slots must stay in step.
   */
  protected VerticalProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton btnAddToWishList, TextView btnBuyItNow, AppCompatButton btnFindSimilar,
      TextView btnQuickBid, AppCompatCheckBox cbItem, ImageView img1cent, ImageView imgBuyNow,
      ImageView imgProduct, ImageView imgShareProduct, ImageView imgStar, ImageView ivBidWinner,
      LinearLayout layoutForClosedItems, LinearLayout layoutForOpenItems, LinearLayout layoutMaxBid,
      LinearLayout linrEndingTime, LinearLayout linrParent, TextView tvBidEndingIn,
      TextView tvBidsHead, TextView tvMaxBid, TextView tvNoBids, TextView tvProductName,
      TextView tvProductNotes, TextView tvProductPrice, TextView tvSellerName, TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToWishList = btnAddToWishList;
    this.btnBuyItNow = btnBuyItNow;
    this.btnFindSimilar = btnFindSimilar;
    this.btnQuickBid = btnQuickBid;
    this.cbItem = cbItem;
    this.img1cent = img1cent;
    this.imgBuyNow = imgBuyNow;
    this.imgProduct = imgProduct;
    this.imgShareProduct = imgShareProduct;
    this.imgStar = imgStar;
    this.ivBidWinner = ivBidWinner;
    this.layoutForClosedItems = layoutForClosedItems;
    this.layoutForOpenItems = layoutForOpenItems;
    this.layoutMaxBid = layoutMaxBid;
    this.linrEndingTime = linrEndingTime;
    this.linrParent = linrParent;
    this.tvBidEndingIn = tvBidEndingIn;
    this.tvBidsHead = tvBidsHead;
    this.tvMaxBid = tvMaxBid;
    this.tvNoBids = tvNoBids;
    this.tvProductName = tvProductName;
    this.tvProductNotes = tvProductNotes;
    this.tvProductPrice = tvProductPrice;
    this.tvSellerName = tvSellerName;
    this.tvStock = tvStock;
  }

  /**
   * The subclass stores the product, marks it dirty and requests a rebind; passing null is
   * allowed.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns the last value passed to setProduct, or null if none has been set yet.
    return mProduct;
  }

  @NonNull
  public static VerticalProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates vertical_product_item into root, adding the view to root when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<VerticalProductItemBinding>inflateInternal(inflater, R.layout.vertical_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row, with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false attach, so the returned root is not part of any view group.
    return ViewDataBinding.<VerticalProductItemBinding>inflateInternal(inflater, R.layout.vertical_product_item, null, false, component);
  }

  public static VerticalProductItemBinding bind(@NonNull View view) {
    // Binds a view that already exists, for example one inflated elsewhere, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from vertical_product_item, because that
    // layout id decides which binding class is returned.
    return (VerticalProductItemBinding)bind(component, view, R.layout.vertical_product_item);
  }
}
