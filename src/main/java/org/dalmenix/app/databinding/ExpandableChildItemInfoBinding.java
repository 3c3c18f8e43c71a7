/*
 * Gives typed access to twenty views of an expandable item-info row: two AppCompatButtons, three
 * LinearLayouts and fifteen TextViews. Inflating R.layout.expandable_child_item_info passes the
 * root to bind, which resolves every child by id in field declaration order. bind constructs the
 * instance only if all twenty are present. The first absent id stops binding with an exception
 * that names it.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ExpandableChildItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatButton, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDescViewMore;

  @NonNull
  public final AppCompatButton btnProfileViewMore;

  @NonNull
  public final LinearLayout layoutEndsOn;

  @NonNull
  public final LinearLayout layoutHandlingPrice;

  @NonNull
  public final LinearLayout lytNoBids;

  /**
   * tvBidIncrement through tvShippingPrice are plain TextView references, each with its own lookup
   * in bind, so adding a view means a new field, constructor parameter, lookup and argument.
   */
  @NonNull
  public final TextView tvBidIncrement;

  @NonNull
  public final TextView tvEndsOn;

  @NonNull
  public final TextView tvEndsOnHead;

  @NonNull
  public final TextView tvEstShipping;

  @NonNull
  public final TextView tvHandlingPrice;

  @NonNull
  public final TextView tvItemDesc;

  /**
   * Bound from id tvItemDesc_length; the field drops the underscore, so searching the layout for
   * tvItemDescLength finds nothing.
   */
  @NonNull
  public final TextView tvItemDescLength;

  @NonNull
  public final TextView tvItemDescTitle;

  @NonNull
  public final TextView tvItemProfile;

  /**
   * Likewise bound from id tvItemProfile_length.
   */
  @NonNull
  public final TextView tvItemProfileLength;

  @NonNull
  public final TextView tvItemProfileTitle;

  @NonNull
  public final TextView tvNoBidsInner;

  @NonNull
  public final TextView tvProductID;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvShippingPrice;

  /**
   * Arguments are positional and eighteen of them share the TextView or LinearLayout types, so
   * bind must pass them in exactly this order. Swapping tvEndsOn and tvEndsOnHead would compile
   * yet bind each field to the other view.
   */
  private ExpandableChildItemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDescViewMore, @NonNull AppCompatButton btnProfileViewMore,
      @NonNull LinearLayout layoutEndsOn, @NonNull LinearLayout layoutHandlingPrice,
      @NonNull LinearLayout lytNoBids, @NonNull TextView tvBidIncrement, @NonNull TextView tvEndsOn,
      @NonNull TextView tvEndsOnHead, @NonNull TextView tvEstShipping,
      @NonNull TextView tvHandlingPrice, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemDescLength, @NonNull TextView tvItemDescTitle,
      @NonNull TextView tvItemProfile, @NonNull TextView tvItemProfileLength,
      @NonNull TextView tvItemProfileTitle, @NonNull TextView tvNoBidsInner,
      @NonNull TextView tvProductID, @NonNull TextView tvSeller, @NonNull TextView tvShippingPrice) {
    // Every field is final, so a binding keeps pointing at the same views for its whole life.
    this.rootView = rootView;
    this.btnDescViewMore = btnDescViewMore;
    this.btnProfileViewMore = btnProfileViewMore;
    this.layoutEndsOn = layoutEndsOn;
    this.layoutHandlingPrice = layoutHandlingPrice;
    this.lytNoBids = lytNoBids;
    this.tvBidIncrement = tvBidIncrement;
    this.tvEndsOn = tvEndsOn;
    this.tvEndsOnHead = tvEndsOnHead;
    this.tvEstShipping = tvEstShipping;
    this.tvHandlingPrice = tvHandlingPrice;
    this.tvItemDesc = tvItemDesc;
    this.tvItemDescLength = tvItemDescLength;
    this.tvItemDescTitle = tvItemDescTitle;
    this.tvItemProfile = tvItemProfile;
    this.tvItemProfileLength = tvItemProfileLength;
    this.tvItemProfileTitle = tvItemProfileTitle;
    this.tvNoBidsInner = tvNoBidsInner;
    this.tvProductID = tvProductID;
    this.tvSeller = tvSeller;
    this.tvShippingPrice = tvShippingPrice;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ExpandableChildItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater keeps attachToRoot false, so the parent only supplies layout parameters. The
   * explicit addView attaches on request, and then parent must be non-null.
   */
  @NonNull
  public static ExpandableChildItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_child_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildItemInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Twenty lookups run in field order, each only after the previous one succeeded, so if
    // tvSeller and tvShippingPrice are both gone the error names tvSeller.
    missingId: {
      id = R.id.btnDescViewMore;
      AppCompatButton btnDescViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnDescViewMore == null) {
        break missingId;
      }

      id = R.id.btnProfileViewMore;
      AppCompatButton btnProfileViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileViewMore == null) {
        break missingId;
      }

      id = R.id.layoutEndsOn;
      LinearLayout layoutEndsOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndsOn == null) {
        break missingId;
      }

      id = R.id.layoutHandlingPrice;
      LinearLayout layoutHandlingPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandlingPrice == null) {
        break missingId;
      }

      id = R.id.lytNoBids;
      LinearLayout lytNoBids = ViewBindings.findChildViewById(rootView, id);
      if (lytNoBids == null) {
        break missingId;
      }

      id = R.id.tvBidIncrement;
      TextView tvBidIncrement = ViewBindings.findChildViewById(rootView, id);
      if (tvBidIncrement == null) {
        break missingId;
      }

      id = R.id.tvEndsOn;
      TextView tvEndsOn = ViewBindings.findChildViewById(rootView, id);
      if (tvEndsOn == null) {
        break missingId;
      }

      id = R.id.tvEndsOnHead;
      TextView tvEndsOnHead = ViewBindings.findChildViewById(rootView, id);
      if (tvEndsOnHead == null) {
        break missingId;
      }

      id = R.id.tvEstShipping;
      TextView tvEstShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvEstShipping == null) {
        break missingId;
      }

      id = R.id.tvHandlingPrice;
      TextView tvHandlingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlingPrice == null) {
        break missingId;
      }

      id = R.id.tvItemDesc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      // If this view is absent, the error text ends in id/tvItemDesc_length, the resource name,
      // not the field name.
      id = R.id.tvItemDesc_length;
      TextView tvItemDescLength = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescLength == null) {
        break missingId;
      }

      id = R.id.tvItemDescTitle;
      TextView tvItemDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescTitle == null) {
        break missingId;
      }

      id = R.id.tvItemProfile;
      TextView tvItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProfile == null) {
        break missingId;
      }

      id = R.id.tvItemProfile_length;
      TextView tvItemProfileLength = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProfileLength == null) {
        break missingId;
      }

      id = R.id.tvItemProfileTitle;
      TextView tvItemProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProfileTitle == null) {
        break missingId;
      }

      id = R.id.tvNoBidsInner;
      TextView tvNoBidsInner = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBidsInner == null) {
        break missingId;
      }

      id = R.id.tvProductID;
      TextView tvProductID = ViewBindings.findChildViewById(rootView, id);
      if (tvProductID == null) {
        break missingId;
      }

      id = R.id.tvSeller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tvShippingPrice;
      TextView tvShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPrice == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order one for one.
      return new ExpandableChildItemInfoBinding((LinearLayout) rootView, btnDescViewMore,
          btnProfileViewMore, layoutEndsOn, layoutHandlingPrice, lytNoBids, tvBidIncrement,
          tvEndsOn, tvEndsOnHead, tvEstShipping, tvHandlingPrice, tvItemDesc, tvItemDescLength,
          tvItemDescTitle, tvItemProfile, tvItemProfileLength, tvItemProfileTitle, tvNoBidsInner,
          tvProductID, tvSeller, tvShippingPrice);
    }
    // getResourceName yields the package:type/entry name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
