/*
 * Wraps the product details screen layout and gives typed, non-null access to its views by id. A
 * caller gets an instance from inflate, which builds the tree from
 * R.layout.fragment_product_details and then binds it, or from bind, given a tree that is already
 * inflated. bind looks up each required view in a fixed sequence and wraps the three included
 * sub-layouts in their own binding types. It fails with a NullPointerException that names the
 * first id it cannot find. Once built, the object holds only view references and has no other
 * state.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.like.LikeButton;

import me.relex.circleindicator.CircleIndicator;

import org.apmem.tools.layouts.FlowLayout;
import org.dalmenix.app.R;

/**
 * Because the class implements ViewBinding, code that holds it only as a ViewBinding can still
 * reach the root through getRoot. Its only constructor is private, so instances come only from
 * inflate or bind.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, kept as a LinearLayout because bind casts it to that
   * type. It is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LikeButton from the com.like library. bind checks this id first, so if it is missing the
   * error names it even when later ids are missing too.
   */
  @NonNull
  public final LikeButton btnAddToWishList;

  @NonNull
  public final AppCompatButton btnBuyItNow;

  @NonNull
  public final AppCompatButton btnContactSeller;

  @NonNull
  public final AppCompatButton btnPlaceMyBid;

  @NonNull
  public final EditText etBid;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final FlowLayout flCrumbs;

  /**
   * A ConstraintLayout Flow helper, which arranges the views it references. bind finds it by id
   * like any real child view.
   */
  @NonNull
  public final Flow flowRemainingTime;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View grayLine1;

  /**
   * This field and iMission and iMoreItems hold bindings of included layouts, not views. bind
   * finds each included root by id and hands it to that layout's own bind, so its inner views are
   * reached through the nested binding's fields.
   */
  @NonNull
  public final ProductDetailsExpandableBinding iDetailExp;

  @NonNull
  public final MissionImpactBinding iMission;

  @NonNull
  public final MoreItemsBinding iMoreItems;

  /**
   * The layout id behind this field is img_bottom_banner, not a camelCase id like the other
   * fields. An error for it therefore prints that id rather than the field name.
   */
  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final ImageView imgDetailBanner;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgShareProduct;

  @NonNull
  public final CircleIndicator indicatroProductDetails;

  @NonNull
  public final ImageView ivHelpSupport;

  @NonNull
  public final ImageView ivPath;

  @NonNull
  public final ImageView ivPayPal;

  @NonNull
  public final ImageView ivShareEmail;

  @NonNull
  public final ImageView ivShareFB;

  @NonNull
  public final ImageView ivShareInsta;

  @NonNull
  public final ImageView ivShareTweet;

  @NonNull
  public final FlowLayout layoutBuyNow;

  @NonNull
  public final LinearLayout layoutMaxBid;

  @NonNull
  public final LinearLayout layoutMinBid;

  @NonNull
  public final LinearLayout layoutNoBids;

  @NonNull
  public final LinearLayout layoutPlaceBid;

  @NonNull
  public final LinearLayout layoutProdDetails;

  @NonNull
  public final LinearLayout layoutQty;

  @NonNull
  public final ConstraintLayout linrRemainingTime;

  @NonNull
  public final NestedScrollView nsvDetail;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvAlsoLike;

  @NonNull
  public final AppCompatTextView tvBidError;

  @NonNull
  public final AppCompatTextView tvBuyError;

  /**
   * Declared as a plain TextView, unlike every other tv field, which is an AppCompatTextView. Only
   * the TextView API is available on it without a cast.
   */
  @NonNull
  public final TextView tvBuyNowPrice;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvItemPurchase;

  @NonNull
  public final AppCompatTextView tvMinBid;

  @NonNull
  public final AppCompatTextView tvNoBids;

  @NonNull
  public final AppCompatTextView tvPickupOnlyMsg;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvReserve;

  @NonNull
  public final AppCompatTextView tvSoldOut;

  @NonNull
  public final AppCompatTextView tvSoldOut2;

  @NonNull
  public final AppCompatTextView tvStockInfo;

  @NonNull
  public final AppCompatTextView tvStockItem;

  @NonNull
  public final AppCompatTextView tvTimeLeft;

  @NonNull
  public final AppCompatTextView tvTimeLeftHead;

  @NonNull
  public final AppCompatTextView tvTimeUpdate;

  @NonNull
  public final AppCompatTextView tvYouMayAlsoLike;

  @NonNull
  public final ViewPager viewPagerCarousel;

  /**
   * Only bind calls this, and only after it has null-checked every view, so every field is
   * non-null. The arguments are positional and many share a type (ImageView, LinearLayout,
   * AppCompatTextView). Swapping two of the same type in the call would still compile but would
   * tie a field to the wrong view, so the call in bind must follow this parameter order exactly.
   */
  private FragmentProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LikeButton btnAddToWishList, @NonNull AppCompatButton btnBuyItNow,
      @NonNull AppCompatButton btnContactSeller, @NonNull AppCompatButton btnPlaceMyBid,
      @NonNull EditText etBid, @NonNull EditText etQty, @NonNull FlowLayout flCrumbs,
      @NonNull Flow flowRemainingTime, @NonNull View grayLine1,
      @NonNull ProductDetailsExpandableBinding iDetailExp, @NonNull MissionImpactBinding iMission,
      @NonNull MoreItemsBinding iMoreItems, @NonNull ImageView imgBottomBanner,
      @NonNull ImageView imgDetailBanner, @NonNull ImageView imgMain,
      @NonNull ImageView imgShareProduct, @NonNull CircleIndicator indicatroProductDetails,
      @NonNull ImageView ivHelpSupport, @NonNull ImageView ivPath, @NonNull ImageView ivPayPal,
      @NonNull ImageView ivShareEmail, @NonNull ImageView ivShareFB, @NonNull ImageView ivShareInsta,
      @NonNull ImageView ivShareTweet, @NonNull FlowLayout layoutBuyNow,
      @NonNull LinearLayout layoutMaxBid, @NonNull LinearLayout layoutMinBid,
      @NonNull LinearLayout layoutNoBids, @NonNull LinearLayout layoutPlaceBid,
      @NonNull LinearLayout layoutProdDetails, @NonNull LinearLayout layoutQty,
      @NonNull ConstraintLayout linrRemainingTime, @NonNull NestedScrollView nsvDetail,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvAlsoLike,
      @NonNull AppCompatTextView tvBidError, @NonNull AppCompatTextView tvBuyError,
      @NonNull TextView tvBuyNowPrice, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull AppCompatTextView tvItemPurchase, @NonNull AppCompatTextView tvMinBid,
      @NonNull AppCompatTextView tvNoBids, @NonNull AppCompatTextView tvPickupOnlyMsg,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvReserve,
      @NonNull AppCompatTextView tvSoldOut, @NonNull AppCompatTextView tvSoldOut2,
      @NonNull AppCompatTextView tvStockInfo, @NonNull AppCompatTextView tvStockItem,
      @NonNull AppCompatTextView tvTimeLeft, @NonNull AppCompatTextView tvTimeLeftHead,
      @NonNull AppCompatTextView tvTimeUpdate, @NonNull AppCompatTextView tvYouMayAlsoLike,
      @NonNull ViewPager viewPagerCarousel) {
    // Each assignment stores a reference, not a copy. Changes made through a field show up in the
    // on-screen tree, and holding the binding keeps the whole tree reachable from rootView.
    this.rootView = rootView;
    this.btnAddToWishList = btnAddToWishList;
    this.btnBuyItNow = btnBuyItNow;
    this.btnContactSeller = btnContactSeller;
    this.btnPlaceMyBid = btnPlaceMyBid;
    this.etBid = etBid;
    this.etQty = etQty;
    this.flCrumbs = flCrumbs;
    this.flowRemainingTime = flowRemainingTime;
    this.grayLine1 = grayLine1;
    this.iDetailExp = iDetailExp;
    this.iMission = iMission;
    this.iMoreItems = iMoreItems;
    this.imgBottomBanner = imgBottomBanner;
    this.imgDetailBanner = imgDetailBanner;
    this.imgMain = imgMain;
    this.imgShareProduct = imgShareProduct;
    this.indicatroProductDetails = indicatroProductDetails;
    this.ivHelpSupport = ivHelpSupport;
    this.ivPath = ivPath;
    this.ivPayPal = ivPayPal;
    this.ivShareEmail = ivShareEmail;
    this.ivShareFB = ivShareFB;
    this.ivShareInsta = ivShareInsta;
    this.ivShareTweet = ivShareTweet;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutMaxBid = layoutMaxBid;
    this.layoutMinBid = layoutMinBid;
    this.layoutNoBids = layoutNoBids;
    this.layoutPlaceBid = layoutPlaceBid;
    this.layoutProdDetails = layoutProdDetails;
    this.layoutQty = layoutQty;
    this.linrRemainingTime = linrRemainingTime;
    this.nsvDetail = nsvDetail;
    this.pullToRefresh = pullToRefresh;
    this.rvAlsoLike = rvAlsoLike;
    this.tvBidError = tvBidError;
    this.tvBuyError = tvBuyError;
    this.tvBuyNowPrice = tvBuyNowPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvItemPurchase = tvItemPurchase;
    this.tvMinBid = tvMinBid;
    this.tvNoBids = tvNoBids;
    this.tvPickupOnlyMsg = tvPickupOnlyMsg;
    this.tvProductName = tvProductName;
    this.tvReserve = tvReserve;
    this.tvSoldOut = tvSoldOut;
    this.tvSoldOut2 = tvSoldOut2;
    this.tvStockInfo = tvStockInfo;
    this.tvStockItem = tvStockItem;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeLeftHead = tvTimeLeftHead;
    this.tvTimeUpdate = tvTimeUpdate;
    this.tvYouMayAlsoLike = tvYouMayAlsoLike;
    this.viewPagerCarousel = viewPagerCarousel;
  }

  /**
   * Returns LinearLayout rather than the View that ViewBinding declares. Java allows this narrower
   * return type, so callers can use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. LayoutInflater then has no parent to build the root's layout
    // params from, so the root's layout attributes take effect only once the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView. When false,
   * a non-null parent still supplies layout params for the root, but the root is not added to it.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when the caller asked to attach. With true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then search and cast the wrong view.
    // Inflating detached keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    // For example, inflate(inflater, container, true) appends root as the last child of container
    // before binding. With false, the caller must add root somewhere itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, root is already in parent by this point. If bind then throws
    // for a missing view, parent still holds the new child.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated and checks the ids in a fixed order. Each lookup's
   * generic result is cast to the local's declared type. If a view of an incompatible class
   * carries one of these ids, the result is a ClassCastException, not the NullPointerException
   * below.
   */
  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the block it still holds the id of the
    // view that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with a single
    // break. The label missingId and the String missingId below live in separate Java namespaces,
    // so they don't clash.
    missingId: {
      id = R.id.btnAddToWishList;
      // findChildViewById searches the tree under rootView and returns null when no view carries
      // the id. Every check below tests for that null.
      LikeButton btnAddToWishList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWishList == null) {
        // Breaking instead of throwing here keeps one shared error path, so the message is built
        // in a single place for all ids.
        break missingId;
      }

      id = R.id.btnBuyItNow;
      AppCompatButton btnBuyItNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyItNow == null) {
        break missingId;
      }

      id = R.id.btnContactSeller;
      AppCompatButton btnContactSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSeller == null) {
        break missingId;
      }

      id = R.id.btnPlaceMyBid;
      AppCompatButton btnPlaceMyBid = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceMyBid == null) {
        break missingId;
      }

      id = R.id.etBid;
      EditText etBid = ViewBindings.findChildViewById(rootView, id);
      if (etBid == null) {
        break missingId;
      }

      id = R.id.etQty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.flCrumbs;
      FlowLayout flCrumbs = ViewBindings.findChildViewById(rootView, id);
      if (flCrumbs == null) {
        break missingId;
      }

      id = R.id.flowRemainingTime;
      Flow flowRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (flowRemainingTime == null) {
        break missingId;
      }

      id = R.id.grayLine1;
      View grayLine1 = ViewBindings.findChildViewById(rootView, id);
      if (grayLine1 == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View, because the nested binding decides the type
      // of its own root. The null check comes first, so the nested bind is never handed null.
      id = R.id.iDetailExp;
      View iDetailExp = ViewBindings.findChildViewById(rootView, id);
      if (iDetailExp == null) {
        break missingId;
      }
      // The nested binding's bind runs here, in the middle of the sequence. Any exception it
      // throws leaves this bind before the remaining ids are checked.
      ProductDetailsExpandableBinding binding_iDetailExp = ProductDetailsExpandableBinding.bind(iDetailExp);

      id = R.id.iMission;
      View iMission = ViewBindings.findChildViewById(rootView, id);
      if (iMission == null) {
        break missingId;
      }
      // Same pattern as iDetailExp: the view is found, null-checked, then bound by its own binding
      // type.
      MissionImpactBinding binding_iMission = MissionImpactBinding.bind(iMission);

      id = R.id.iMoreItems;
      View iMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (iMoreItems == null) {
        break missingId;
      }
      MoreItemsBinding binding_iMoreItems = MoreItemsBinding.bind(iMoreItems);

      // Example: if img_bottom_banner is absent, id stays R.id.img_bottom_banner and the break
      // skips every check below. The exception message then ends in id/img_bottom_banner.
      id = R.id.img_bottom_banner;
      ImageView imgBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBanner == null) {
        break missingId;
      }

      id = R.id.imgDetailBanner;
      ImageView imgDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailBanner == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.imgShareProduct;
      ImageView imgShareProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgShareProduct == null) {
        break missingId;
      }

      id = R.id.indicatroProductDetails;
      CircleIndicator indicatroProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (indicatroProductDetails == null) {
        break missingId;
      }

      id = R.id.ivHelpSupport;
      ImageView ivHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpSupport == null) {
        break missingId;
      }

      id = R.id.ivPath;
      ImageView ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.ivPayPal;
      ImageView ivPayPal = ViewBindings.findChildViewById(rootView, id);
      if (ivPayPal == null) {
        break missingId;
      }

      id = R.id.ivShareEmail;
      ImageView ivShareEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivShareEmail == null) {
        break missingId;
      }

      id = R.id.ivShareFB;
      ImageView ivShareFB = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFB == null) {
        break missingId;
      }

      id = R.id.ivShareInsta;
      ImageView ivShareInsta = ViewBindings.findChildViewById(rootView, id);
      if (ivShareInsta == null) {
        break missingId;
      }

      id = R.id.ivShareTweet;
      ImageView ivShareTweet = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTweet == null) {
        break missingId;
      }

      id = R.id.layoutBuyNow;
      FlowLayout layoutBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyNow == null) {
        break missingId;
      }

      id = R.id.layoutMaxBid;
      LinearLayout layoutMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxBid == null) {
        break missingId;
      }

      id = R.id.layoutMinBid;
      LinearLayout layoutMinBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinBid == null) {
        break missingId;
      }

      id = R.id.layoutNoBids;
      LinearLayout layoutNoBids = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoBids == null) {
        break missingId;
      }

      id = R.id.layoutPlaceBid;
      LinearLayout layoutPlaceBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceBid == null) {
        break missingId;
      }

      id = R.id.layoutProdDetails;
      LinearLayout layoutProdDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutProdDetails == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      LinearLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.linrRemainingTime;
      ConstraintLayout linrRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (linrRemainingTime == null) {
        break missingId;
      }

      id = R.id.nsvDetail;
      NestedScrollView nsvDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvDetail == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rvAlsoLike;
      RecyclerView rvAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (rvAlsoLike == null) {
        break missingId;
      }

      id = R.id.tvBidError;
      AppCompatTextView tvBidError = ViewBindings.findChildViewById(rootView, id);
      if (tvBidError == null) {
        break missingId;
      }

      id = R.id.tvBuyError;
      AppCompatTextView tvBuyError = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyError == null) {
        break missingId;
      }

      // The lookup only needs a TextView, so an AppCompatTextView or any other TextView subclass
      // under this id satisfies it.
      id = R.id.tvBuyNowPrice;
      TextView tvBuyNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPurchase;
      AppCompatTextView tvItemPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPurchase == null) {
        break missingId;
      }

      id = R.id.tvMinBid;
      AppCompatTextView tvMinBid = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBid == null) {
        break missingId;
      }

      id = R.id.tvNoBids;
      AppCompatTextView tvNoBids = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBids == null) {
        break missingId;
      }

      id = R.id.tvPickupOnlyMsg;
      AppCompatTextView tvPickupOnlyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupOnlyMsg == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvReserve;
      AppCompatTextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      AppCompatTextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tvSoldOut2;
      AppCompatTextView tvSoldOut2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut2 == null) {
        break missingId;
      }

      id = R.id.tvStockInfo;
      AppCompatTextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      id = R.id.tvStockItem;
      AppCompatTextView tvStockItem = ViewBindings.findChildViewById(rootView, id);
      if (tvStockItem == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      AppCompatTextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTimeLeftHead;
      AppCompatTextView tvTimeLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeftHead == null) {
        break missingId;
      }

      id = R.id.tvTimeUpdate;
      AppCompatTextView tvTimeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUpdate == null) {
        break missingId;
      }

      id = R.id.tvYouMayAlsoLike;
      AppCompatTextView tvYouMayAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvYouMayAlsoLike == null) {
        break missingId;
      }

      // This is the last check. Control reaches the constructor only if every lookup above found
      // its view.
      id = R.id.viewPagerCarousel;
      ViewPager viewPagerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCarousel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, for
      // instance a child of the layout instead of its root. All other arguments are non-null by
      // this point.
      return new FragmentProductDetailsBinding((LinearLayout) rootView, btnAddToWishList,
          btnBuyItNow, btnContactSeller, btnPlaceMyBid, etBid, etQty, flCrumbs, flowRemainingTime,
          grayLine1, binding_iDetailExp, binding_iMission, binding_iMoreItems, imgBottomBanner,
          imgDetailBanner, imgMain, imgShareProduct, indicatroProductDetails, ivHelpSupport, ivPath,
          ivPayPal, ivShareEmail, ivShareFB, ivShareInsta, ivShareTweet, layoutBuyNow, layoutMaxBid,
          layoutMinBid, layoutNoBids, layoutPlaceBid, layoutProdDetails, layoutQty, linrRemainingTime,
          nsvDetail, pullToRefresh, rvAlsoLike, tvBidError, tvBuyError, tvBuyNowPrice,
          tvCurrentPrice, tvItemPurchase, tvMinBid, tvNoBids, tvPickupOnlyMsg, tvProductName,
          tvReserve, tvSoldOut, tvSoldOut2, tvStockInfo, tvStockItem, tvTimeLeft, tvTimeLeftHead,
          tvTimeUpdate, tvYouMayAlsoLike, viewPagerCarousel);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException carrying the fixed prefix plus the
    // resource name, for example one ending in id/tvTimeLeft.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
