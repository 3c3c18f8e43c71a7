/*
 * Binds the product_details_expandable layout: a LinearLayout root holding four ExpandableLayout
 * views, one LinearLayout and eight sub-layouts, each handled by its own binding class. bind finds
 * each view by id in a fixed order. For a sub-layout it first finds that sub-layout's root view
 * and passes it to the matching binding's bind, so each nested binding is complete before this one
 * is built. A missing id at this level stops binding with an exception naming it. The constructor
 * only stores what bind collected.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.dalmenix.app.R;

public final class ProductDetailsExpandableBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout elBidHistory;

  @NonNull
  public final ExpandableLayout elItemInfo;

  @NonNull
  public final ExpandableLayout elSellerInfo;

  @NonNull
  public final ExpandableLayout elShipping;

  /**
   * Typed as a nested binding object rather than a view; bind builds it from the view found at the
   * matching id.
   */
  @NonNull
  public final ExpandableChildBidInfoBinding iChildBid;

  @NonNull
  public final ExpandableChildItemInfoBinding iChildItem;

  @NonNull
  public final ExpandableChildSellerInfoBinding iChildSeller;

  @NonNull
  public final ExpandableChildShippingBinding iChildShip;

  @NonNull
  public final ExpandableParentBidHistoryBinding iParentBid;

  @NonNull
  public final ExpandableParentItemInfoBinding iParentItem;

  @NonNull
  public final ExpandableParentSellerInfoBinding iParentSeller;

  @NonNull
  public final ExpandableParentShippingBinding iParentShip;

  @NonNull
  public final LinearLayout layoutBidHistoryMain;

  /**
   * Private so that only bind, after all of its null checks, can create an instance.
   */
  private ProductDetailsExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout elBidHistory, @NonNull ExpandableLayout elItemInfo,
      @NonNull ExpandableLayout elSellerInfo, @NonNull ExpandableLayout elShipping,
      @NonNull ExpandableChildBidInfoBinding iChildBid,
      @NonNull ExpandableChildItemInfoBinding iChildItem,
      @NonNull ExpandableChildSellerInfoBinding iChildSeller,
      @NonNull ExpandableChildShippingBinding iChildShip,
      @NonNull ExpandableParentBidHistoryBinding iParentBid,
      @NonNull ExpandableParentItemInfoBinding iParentItem,
      @NonNull ExpandableParentSellerInfoBinding iParentSeller,
      @NonNull ExpandableParentShippingBinding iParentShip,
      @NonNull LinearLayout layoutBidHistoryMain) {
    this.rootView = rootView;
    this.elBidHistory = elBidHistory;
    this.elItemInfo = elItemInfo;
    this.elSellerInfo = elSellerInfo;
    this.elShipping = elShipping;
    this.iChildBid = iChildBid;
    this.iChildItem = iChildItem;
    this.iChildSeller = iChildSeller;
    this.iChildShip = iChildShip;
    this.iParentBid = iParentBid;
    this.iParentItem = iParentItem;
    this.iParentSeller = iParentSeller;
    this.iParentShip = iParentShip;
    this.layoutBidHistoryMain = layoutBidHistoryMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate layout params for the root; attachToRoot stays
    // false and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.product_details_expandable, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsExpandableBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing,
    // and the block is left without building the binding.
    missingId: {
      id = R.id.elBidHistory;
      // A null result means no descendant carries this id; a view of another class at the id
      // throws ClassCastException from the generic cast instead.
      ExpandableLayout elBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (elBidHistory == null) {
        break missingId;
      }

      id = R.id.elItemInfo;
      ExpandableLayout elItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (elItemInfo == null) {
        break missingId;
      }

      id = R.id.elSellerInfo;
      ExpandableLayout elSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (elSellerInfo == null) {
        break missingId;
      }

      id = R.id.elShipping;
      ExpandableLayout elShipping = ViewBindings.findChildViewById(rootView, id);
      if (elShipping == null) {
        break missingId;
      }

      id = R.id.iChildBid;
      // Looked up as a plain View because the concrete type is left to the nested binding, which
      // takes this view as its root.
      View iChildBid = ViewBindings.findChildViewById(rootView, id);
      if (iChildBid == null) {
        break missingId;
      }
      // Runs only after the null check because the nested bind takes a @NonNull root. An exception
      // thrown inside it propagates from here before any later id of this layout is checked.
      ExpandableChildBidInfoBinding binding_iChildBid = ExpandableChildBidInfoBinding.bind(iChildBid);

      id = R.id.iChildItem;
      View iChildItem = ViewBindings.findChildViewById(rootView, id);
      if (iChildItem == null) {
        break missingId;
      }
      ExpandableChildItemInfoBinding binding_iChildItem = ExpandableChildItemInfoBinding.bind(iChildItem);

      id = R.id.iChildSeller;
      View iChildSeller = ViewBindings.findChildViewById(rootView, id);
      if (iChildSeller == null) {
        break missingId;
      }
      ExpandableChildSellerInfoBinding binding_iChildSeller = ExpandableChildSellerInfoBinding.bind(iChildSeller);

      id = R.id.iChildShip;
      View iChildShip = ViewBindings.findChildViewById(rootView, id);
      if (iChildShip == null) {
        break missingId;
      }
      ExpandableChildShippingBinding binding_iChildShip = ExpandableChildShippingBinding.bind(iChildShip);

      id = R.id.iParentBid;
      View iParentBid = ViewBindings.findChildViewById(rootView, id);
      if (iParentBid == null) {
        break missingId;
      }
      ExpandableParentBidHistoryBinding binding_iParentBid = ExpandableParentBidHistoryBinding.bind(iParentBid);

      id = R.id.iParentItem;
      View iParentItem = ViewBindings.findChildViewById(rootView, id);
      if (iParentItem == null) {
        break missingId;
      }
      ExpandableParentItemInfoBinding binding_iParentItem = ExpandableParentItemInfoBinding.bind(iParentItem);

      id = R.id.iParentSeller;
      View iParentSeller = ViewBindings.findChildViewById(rootView, id);
      if (iParentSeller == null) {
        break missingId;
      }
      ExpandableParentSellerInfoBinding binding_iParentSeller = ExpandableParentSellerInfoBinding.bind(iParentSeller);

      id = R.id.iParentShip;
      View iParentShip = ViewBindings.findChildViewById(rootView, id);
      if (iParentShip == null) {
        break missingId;
      }
      ExpandableParentShippingBinding binding_iParentShip = ExpandableParentShippingBinding.bind(iParentShip);

      id = R.id.layoutBidHistoryMain;
      LinearLayout layoutBidHistoryMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutBidHistoryMain == null) {
        break missingId;
      }

      // Casting the root happens last, so a non-LinearLayout root fails only after every child and
      // nested binding was resolved.
      return new ProductDetailsExpandableBinding((LinearLayout) rootView, elBidHistory, elItemInfo,
          elSellerInfo, elShipping, binding_iChildBid, binding_iChildItem, binding_iChildSeller,
          binding_iChildShip, binding_iParentBid, binding_iParentItem, binding_iParentSeller,
          binding_iParentShip, layoutBidHistoryMain);
    }
    // getResourceName converts the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
