/*
 * View-binding holder for layout_cost_to_you, a LinearLayoutCompat root with two LinearLayout
 * rows, one RecyclerView and eight TextViews. inflate inflates without attaching, optionally adds
 * the root to the parent, and calls bind. bind resolves the eleven children by id in a fixed
 * sequence, exiting its labelled block at the first one not found. In that case it throws a
 * NullPointerException naming the missing id's resource. When every lookup succeeds, it calls the
 * private constructor, so every public field of a returned binding is non-null.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class LayoutCostToYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout layoutSellerAdjustment;

  @NonNull
  public final LinearLayout lytRetailDeliveryFee;

  @NonNull
  public final RecyclerView rcvAdditionalCharges;

  @NonNull
  public final TextView tvDonation;

  @NonNull
  public final TextView tvHandling;

  @NonNull
  public final TextView tvItemTotal;

  @NonNull
  public final TextView tvRetailDeliveryFee;

  @NonNull
  public final TextView tvSellerAdjustment;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotalBTax;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private LayoutCostToYouBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout layoutSellerAdjustment, @NonNull LinearLayout lytRetailDeliveryFee,
      @NonNull RecyclerView rcvAdditionalCharges, @NonNull TextView tvDonation,
      @NonNull TextView tvHandling, @NonNull TextView tvItemTotal,
      @NonNull TextView tvRetailDeliveryFee, @NonNull TextView tvSellerAdjustment,
      @NonNull TextView tvShipping, @NonNull TextView tvTax, @NonNull TextView tvTotalBTax) {
    this.rootView = rootView;
    this.layoutSellerAdjustment = layoutSellerAdjustment;
    this.lytRetailDeliveryFee = lytRetailDeliveryFee;
    this.rcvAdditionalCharges = rcvAdditionalCharges;
    this.tvDonation = tvDonation;
    this.tvHandling = tvHandling;
    this.tvItemTotal = tvItemTotal;
    this.tvRetailDeliveryFee = tvRetailDeliveryFee;
    this.tvSellerAdjustment = tvSellerAdjustment;
    this.tvShipping = tvShipping;
    this.tvTax = tvTax;
    this.tvTotalBTax = tvTotalBTax;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static LayoutCostToYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCostToYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind then needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.layout_cost_to_you, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so callers must pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCostToYouBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several views are missing; only the first
    // missing one in this sequence is named.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // failed.
      id = R.id.layoutSellerAdjustment;
      LinearLayout layoutSellerAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellerAdjustment == null) {
        break missingId;
      }

      id = R.id.lytRetailDeliveryFee;
      LinearLayout lytRetailDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (lytRetailDeliveryFee == null) {
        break missingId;
      }

      id = R.id.rcvAdditionalCharges;
      // The RecyclerView is only located here; no adapter or layout manager is set on it.
      RecyclerView rcvAdditionalCharges = ViewBindings.findChildViewById(rootView, id);
      if (rcvAdditionalCharges == null) {
        break missingId;
      }

      id = R.id.tvDonation;
      TextView tvDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvDonation == null) {
        break missingId;
      }

      id = R.id.tvHandling;
      TextView tvHandling = ViewBindings.findChildViewById(rootView, id);
      if (tvHandling == null) {
        break missingId;
      }

      id = R.id.tvItemTotal;
      TextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      id = R.id.tvRetailDeliveryFee;
      TextView tvRetailDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvSellerAdjustment;
      TextView tvSellerAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerAdjustment == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTotalBTax;
      TextView tvTotalBTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBTax == null) {
        break missingId;
      }

      // The cast requires the root view to be the layout's LinearLayoutCompat; another root type
      // throws ClassCastException.
      return new LayoutCostToYouBinding((LinearLayoutCompat) rootView, layoutSellerAdjustment,
          lytRetailDeliveryFee, rcvAdditionalCharges, tvDonation, tvHandling, tvItemTotal,
          tvRetailDeliveryFee, tvSellerAdjustment, tvShipping, tvTax, tvTotalBTax);
    }
    // For example, if all views up to tvShipping are found but tvTax is absent, id still equals
    // R.id.tvTax, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
