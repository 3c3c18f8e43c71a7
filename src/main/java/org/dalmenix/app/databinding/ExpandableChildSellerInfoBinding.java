/*
 * Binds the expandable_child_seller_info layout: one contact button and seven TextViews for seller
 * details under a root LinearLayout. The inflate overloads create the view tree and call bind,
 * which resolves all eight children by ID in declaration order and builds the instance. bind can
 * also wrap a view tree that is already inflated. If the layout lacks any of the eight views, bind
 * throws and no partly filled binding is ever returned.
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

public final class ExpandableChildSellerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContactUs;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvCustService;

  @NonNull
  public final TextView tvEmergencyUpdate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMissionStat;

  @NonNull
  public final TextView tvRetPolicy;

  @NonNull
  public final TextView tvSellerName;

  /**
   * Private, so every instance comes from bind, which has already checked all eight child
   * references for null.
   */
  private ExpandableChildSellerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContactUs, @NonNull TextView tvContactInfo,
      @NonNull TextView tvCustService, @NonNull TextView tvEmergencyUpdate,
      @NonNull TextView tvLocation, @NonNull TextView tvMissionStat,
      @NonNull TextView tvRetPolicy, @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.tvContactInfo = tvContactInfo;
    this.tvCustService = tvCustService;
    this.tvEmergencyUpdate = tvEmergencyUpdate;
    this.tvLocation = tvLocation;
    this.tvMissionStat = tvMissionStat;
    this.tvRetPolicy = tvRetPolicy;
    this.tvSellerName = tvSellerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and calling addView afterwards means the method returns a binding
    // for the inflated root, not for parent. The parent, when given, still supplies layout params
    // during inflation. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.expandable_child_seller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildSellerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if btnContactUs is present but tvContactInfo is absent, id holds
    // tvContactInfo and the lookups after it are skipped.
    missingId: {
      id = R.id.btnContactUs;
      AppCompatButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tvCustService;
      TextView tvCustService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustService == null) {
        break missingId;
      }

      id = R.id.tvEmergencyUpdate;
      TextView tvEmergencyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyUpdate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMissionStat;
      TextView tvMissionStat = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionStat == null) {
        break missingId;
      }

      id = R.id.tvRetPolicy;
      TextView tvRetPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRetPolicy == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after all eight lookups have succeeded.
      return new ExpandableChildSellerInfoBinding((LinearLayout) rootView, btnContactUs,
          tvContactInfo, tvCustService, tvEmergencyUpdate, tvLocation, tvMissionStat, tvRetPolicy,
          tvSellerName);
    }
    // Only a break reaches this line, so a missing view is reported as a NullPointerException that
    // names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
