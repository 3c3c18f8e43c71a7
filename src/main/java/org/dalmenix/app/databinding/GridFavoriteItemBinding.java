/*
 * Data-binding class for the grid_favorite_item layout, which shows a product card with wishlist,
 * buy, bid, share and similar-item controls. It is abstract: a concrete subclass supplies
 * setProduct, and the static methods obtain instances through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using the layout ID. The view fields are final and are set once in the
 * constructor, while the bound Product sits in mProduct and is read back by getProduct.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;

import org.dalmenix.app.R;
import org.dalmenix.app.model.product.Product;

/**
 * Unlike the plain ViewBinding classes in this package, this class extends ViewDataBinding, so
 * lookups and missing-view handling happen in the ViewDataBinding helpers, not in a bind method
 * written out here.
 */
public abstract class GridFavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final LikeButton btnAddToWishList;

  @NonNull
  public final TextView btnBuyItNow;

  @NonNull
  public final AppCompatButton btnFindSimilar;

  @NonNull
  public final TextView btnQuickBid;

  @NonNull
  public final AppCompatCheckBox cbItem;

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
  public final ImageView ivBidWinner;

  @NonNull
  public final LinearLayout layoutForClosedItems;

  @NonNull
  public final LinearLayout layoutForOpenItems;

  @NonNull
  public final LinearLayout layoutMaxBid;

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
   * The first three parameters are passed straight to ViewDataBinding; the remaining twenty-five
   * views are only stored, so their order must match the subclass that calls this constructor.
   */
  protected GridFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton btnAddToWishList, TextView btnBuyItNow, AppCompatButton btnFindSimilar,
      TextView btnQuickBid, AppCompatCheckBox cbItem, CardView cvProduct, ImageView img1cent,
      ImageView imgBuyNow, ImageView imgProduct, ImageView imgShareProduct, ImageView imgStar,
      ImageView ivBidWinner, LinearLayout layoutForClosedItems, LinearLayout layoutForOpenItems,
      LinearLayout layoutMaxBid, LinearLayout linrParent, TextView tvBidEndingIn,
      TextView tvBidsHead, TextView tvMaxBid, TextView tvNoBids, TextView tvProductName,
      TextView tvProductNotes, TextView tvProductPrice, TextView tvSellerName, TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToWishList = btnAddToWishList;
    this.btnBuyItNow = btnBuyItNow;
    this.btnFindSimilar = btnFindSimilar;
    this.btnQuickBid = btnQuickBid;
    this.cbItem = cbItem;
    this.cvProduct = cvProduct;
    this.img1cent = img1cent;
    this.imgBuyNow = imgBuyNow;
    this.imgProduct = imgProduct;
    this.imgShareProduct = imgShareProduct;
    this.imgStar = imgStar;
    this.ivBidWinner = ivBidWinner;
    this.layoutForClosedItems = layoutForClosedItems;
    this.layoutForOpenItems = layoutForOpenItems;
    this.layoutMaxBid = layoutMaxBid;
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
   * Abstract here; what setting a product does, including for null, depends on the concrete
   * subclass.
   */
  public abstract void setProduct(@Nullable Product product);

  /**
   * Reads mProduct directly and does no lookup or copying; it returns null before any product is
   * set.
   */
  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent, so callers that have no binding component can avoid
   * the deprecated overload below.
   */
  @NonNull
  public static GridFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The form that the other inflate methods delegate to; root and attachToRoot are passed
   * unchanged to inflateInternal, together with the grid_favorite_item layout ID.
   */
  @Deprecated
  @NonNull
  public static GridFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridFavoriteItemBinding>inflateInternal(inflater, R.layout.grid_favorite_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the card is neither attached to a parent nor given
    // LayoutParams from one.
    return ViewDataBinding.<GridFavoriteItemBinding>inflateInternal(inflater, R.layout.grid_favorite_item, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads do; the view should come from the
   * grid_favorite_item layout, whose ID is passed to ViewDataBinding.bind.
   */
  @NonNull
  public static GridFavoriteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridFavoriteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for R.layout.grid_favorite_item,
    // which the layout ID argument requests.
    return (GridFavoriteItemBinding)bind(component, view, R.layout.grid_favorite_item);
  }
}
