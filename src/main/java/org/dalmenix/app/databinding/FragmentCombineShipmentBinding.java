/*
 * Binds the combine shipment layout to typed fields: a continue button, a combine-all checkbox, a
 * recycler view and a set of message and info TextViews. inflate builds the view tree from
 * R.layout.fragment_combine_shipment and hands it to bind; bind can also be called on a tree
 * inflated elsewhere. bind resolves every view by id and builds the binding only when all of them
 * are present. Otherwise it throws an exception naming the first missing id. The root view doubles
 * as rlCombineShipment, so the layout's root must be a RelativeLayout.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class FragmentCombineShipmentBinding implements ViewBinding {
  /**
   * Shares its object with rlCombineShipment: bind hands the root in for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor and never reassigned, so a binding always
   * points at the views of the tree it was bound to.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatCheckBox cbCombineAll;

  @NonNull
  public final RelativeLayout rlCombineShipment;

  @NonNull
  public final RecyclerView rvCombineItems;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoCombineNoPickupMessage;

  @NonNull
  public final TextView tvNoCombinePickupMessage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSellerInfo;

  @NonNull
  public final TextView tvShippingSellerOffMessage;

  @NonNull
  public final TextView tvShippingSellerOnMessage;

  @NonNull
  public final TextView tvWeightMessage;

  @NonNull
  public final TextView tvWeightSellerMessage;

  @NonNull
  public final TextView tvWeightTotal;

  /**
   * Reachable only through bind, which passes in views it has already found; the constructor just
   * stores them.
   */
  private FragmentCombineShipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatCheckBox cbCombineAll,
      @NonNull RelativeLayout rlCombineShipment, @NonNull RecyclerView rvCombineItems,
      @NonNull TextView tvInfo, @NonNull TextView tvMessage,
      @NonNull TextView tvNoCombineNoPickupMessage, @NonNull TextView tvNoCombinePickupMessage,
      @NonNull TextView tvNote, @NonNull TextView tvSellerInfo,
      @NonNull TextView tvShippingSellerOffMessage, @NonNull TextView tvShippingSellerOnMessage,
      @NonNull TextView tvWeightMessage, @NonNull TextView tvWeightSellerMessage,
      @NonNull TextView tvWeightTotal) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbCombineAll = cbCombineAll;
    this.rlCombineShipment = rlCombineShipment;
    this.rvCombineItems = rvCombineItems;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvNoCombineNoPickupMessage = tvNoCombineNoPickupMessage;
    this.tvNoCombinePickupMessage = tvNoCombinePickupMessage;
    this.tvNote = tvNote;
    this.tvSellerInfo = tvSellerInfo;
    this.tvShippingSellerOffMessage = tvShippingSellerOffMessage;
    this.tvShippingSellerOnMessage = tvShippingSellerOnMessage;
    this.tvWeightMessage = tvWeightMessage;
    this.tvWeightSellerMessage = tvWeightSellerMessage;
    this.tvWeightTotal = tvWeightTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombineShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the returned root is not yet in
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can size the root for it, while attachToRoot stays
    // false. Inflating that way returns the layout's own RelativeLayout root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_combine_shipment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported only after the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCombineShipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Reaching the return at the end of this block means all fourteen id lookups succeeded. Each
    // failed lookup skips the remaining ones and goes straight to the exception below.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbCombineAll;
      AppCompatCheckBox cbCombineAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCombineAll == null) {
        break missingId;
      }

      // This view is not looked up; it is the root itself. A root of another type fails here with
      // ClassCastException, but only after btnContinue and cbCombineAll were found.
      RelativeLayout rlCombineShipment = (RelativeLayout) rootView;

      id = R.id.rvCombineItems;
      RecyclerView rvCombineItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCombineItems == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Lookups follow the same order as the constructor's parameters. Changing the order changes
      // which id is reported when several views are missing at once, but not whether binding
      // succeeds.
      id = R.id.tvNoCombineNoPickupMessage;
      TextView tvNoCombineNoPickupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCombineNoPickupMessage == null) {
        break missingId;
      }

      id = R.id.tvNoCombinePickupMessage;
      TextView tvNoCombinePickupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCombinePickupMessage == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSellerInfo;
      TextView tvSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerInfo == null) {
        break missingId;
      }

      id = R.id.tvShippingSellerOffMessage;
      TextView tvShippingSellerOffMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingSellerOffMessage == null) {
        break missingId;
      }

      id = R.id.tvShippingSellerOnMessage;
      TextView tvShippingSellerOnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingSellerOnMessage == null) {
        break missingId;
      }

      id = R.id.tvWeightMessage;
      TextView tvWeightMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightMessage == null) {
        break missingId;
      }

      id = R.id.tvWeightSellerMessage;
      TextView tvWeightSellerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightSellerMessage == null) {
        break missingId;
      }

      id = R.id.tvWeightTotal;
      TextView tvWeightTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTotal == null) {
        break missingId;
      }

      // The first argument is the root cast again, so rootView and rlCombineShipment are the same
      // view.
      return new FragmentCombineShipmentBinding((RelativeLayout) rootView, btnContinue, cbCombineAll,
          rlCombineShipment, rvCombineItems, tvInfo, tvMessage, tvNoCombineNoPickupMessage,
          tvNoCombinePickupMessage, tvNote, tvSellerInfo, tvShippingSellerOffMessage,
          tvShippingSellerOnMessage, tvWeightMessage, tvWeightSellerMessage, tvWeightTotal);
    }
    // id holds the last id assigned before the break. For example, if every view up to tvNote
    // exists but tvSellerInfo is missing, id equals R.id.tvSellerInfo, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the missing view's resource name
    // appended, not as a null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
