/*
 * Gives typed, ready-made references to every view of the order-details layout, so callers reach
 * its buttons, sections, lists and text fields without their own lookups. Both inflate overloads
 * build the tree from R.layout.fragment_order_details and hand its root to bind. bind finds each
 * required child by id in a fixed order, then calls the private constructor with all of them. The
 * first absent child ends bind with an exception, so no instance exists with a partial set of
 * views. After construction nothing changes: every field points into the tree that getRoot
 * returns.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

/**
 * Only bind can create instances, since the constructor is private; holding an instance keeps the
 * whole view hierarchy reachable for as long as the instance lives.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGoToHome;

  @NonNull
  public final AppCompatButton btnSchedAppointment;

  /**
   * Each LinearLayout and TextView field is found as a descendant of the root by the id of the
   * same name; none is optional, so a layout lacking any of them cannot be bound at all.
   */
  @NonNull
  public final LinearLayout layoutDonation;

  @NonNull
  public final LinearLayout layoutPaymentPending;

  @NonNull
  public final LinearLayout layoutPaymentSuccess;

  @NonNull
  public final LinearLayout layoutPickup;

  @NonNull
  public final LinearLayout layoutSellerAdjustment;

  @NonNull
  public final LinearLayout layoutSellerInfo;

  @NonNull
  public final LinearLayout layoutShipping;

  @NonNull
  public final LinearLayout layoutShippingInfo;

  @NonNull
  public final LinearLayout layoutTrackingInfo;

  @NonNull
  public final LinearLayout llPickAppointmentTime;

  /**
   * A descendant found by id, not the root; the root is the RelativeLayout held in rootView.
   */
  @NonNull
  public final NestedScrollView nsvOrder;

  /**
   * bind only locates this RecyclerView and sets no adapter or layout manager on it, so both are
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rcvAdditionalCharges;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlOrderDetails;

  /**
   * Like rcvAdditionalCharges, handed over with no adapter or layout manager set.
   */
  @NonNull
  public final RecyclerView rvCheckoutItem;

  @NonNull
  public final TextView tvDonation;

  @NonNull
  public final TextView tvHandling;

  @NonNull
  public final TextView tvHandlingCharges;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderNotShipped;

  @NonNull
  public final TextView tvOrderShippingText;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPaymentPending;

  @NonNull
  public final TextView tvPaymentSuccess;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPickupAppointmentTime;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvSellerAdjustment;

  @NonNull
  public final TextView tvShipAddress;

  @NonNull
  public final TextView tvShipInfo;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShippingDate;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrackingNumber;

  private FragmentOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGoToHome, @NonNull AppCompatButton btnSchedAppointment,
      @NonNull LinearLayout layoutDonation, @NonNull LinearLayout layoutPaymentPending,
      @NonNull LinearLayout layoutPaymentSuccess, @NonNull LinearLayout layoutPickup,
      @NonNull LinearLayout layoutSellerAdjustment, @NonNull LinearLayout layoutSellerInfo,
      @NonNull LinearLayout layoutShipping, @NonNull LinearLayout layoutShippingInfo,
      @NonNull LinearLayout layoutTrackingInfo, @NonNull LinearLayout llPickAppointmentTime,
      @NonNull NestedScrollView nsvOrder, @NonNull RecyclerView rcvAdditionalCharges,
      @NonNull RelativeLayout rlOrderDetails, @NonNull RecyclerView rvCheckoutItem,
      @NonNull TextView tvDonation, @NonNull TextView tvHandling,
      @NonNull TextView tvHandlingCharges, @NonNull TextView tvOrderDesc,
      @NonNull TextView tvOrderNotShipped, @NonNull TextView tvOrderShippingText,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvPaymentPending,
      @NonNull TextView tvPaymentSuccess, @NonNull TextView tvPickupAddress,
      @NonNull TextView tvPickupAppointmentTime, @NonNull TextView tvSeller,
      @NonNull TextView tvSellerAdjustment, @NonNull TextView tvShipAddress,
      @NonNull TextView tvShipInfo, @NonNull TextView tvShipping,
      @NonNull TextView tvShippingDate, @NonNull TextView tvSubTotal, @NonNull TextView tvTax,
      @NonNull TextView tvTotal, @NonNull TextView tvTrackingNumber) {
    this.rootView = rootView;
    this.btnGoToHome = btnGoToHome;
    this.btnSchedAppointment = btnSchedAppointment;
    this.layoutDonation = layoutDonation;
    this.layoutPaymentPending = layoutPaymentPending;
    this.layoutPaymentSuccess = layoutPaymentSuccess;
    this.layoutPickup = layoutPickup;
    this.layoutSellerAdjustment = layoutSellerAdjustment;
    this.layoutSellerInfo = layoutSellerInfo;
    this.layoutShipping = layoutShipping;
    this.layoutShippingInfo = layoutShippingInfo;
    this.layoutTrackingInfo = layoutTrackingInfo;
    this.llPickAppointmentTime = llPickAppointmentTime;
    this.nsvOrder = nsvOrder;
    this.rcvAdditionalCharges = rcvAdditionalCharges;
    this.rlOrderDetails = rlOrderDetails;
    this.rvCheckoutItem = rvCheckoutItem;
    this.tvDonation = tvDonation;
    this.tvHandling = tvHandling;
    this.tvHandlingCharges = tvHandlingCharges;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderNotShipped = tvOrderNotShipped;
    this.tvOrderShippingText = tvOrderShippingText;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPaymentPending = tvPaymentPending;
    this.tvPaymentSuccess = tvPaymentSuccess;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupAppointmentTime = tvPickupAppointmentTime;
    this.tvSeller = tvSeller;
    this.tvSellerAdjustment = tvSellerAdjustment;
    this.tvShipAddress = tvShipAddress;
    this.tvShipInfo = tvShipInfo;
    this.tvShipping = tvShipping;
    this.tvShippingDate = tvShippingDate;
    this.tvSubTotal = tvSubTotal;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
    this.tvTrackingNumber = tvTrackingNumber;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
   * container to build LayoutParams from.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater and attaches by hand afterward; a non-null parent still
   * supplies LayoutParams during inflation either way. When attachToParent is true, parent must be
   * non-null, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attachToParent was true, the root stays added to parent, since no
    // step removes it.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed sequence and reports only the first one absent: if both tvSeller and
   * tvTax were missing, the message would name tvSeller, because it is looked up earlier.
   * ViewBindings.findChildViewById searches the root's descendants, so the root's own id is never
   * matched.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the missing view's id set.
    int id;
    missingId: {
      id = R.id.btnGoToHome;
      AppCompatButton btnGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHome == null) {
        break missingId;
      }

      id = R.id.btnSchedAppointment;
      AppCompatButton btnSchedAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedAppointment == null) {
        break missingId;
      }

      id = R.id.layoutDonation;
      // The generic lookup casts to the local's type, so a view with this id that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      LinearLayout layoutDonation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonation == null) {
        break missingId;
      }

      id = R.id.layoutPaymentPending;
      LinearLayout layoutPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentPending == null) {
        break missingId;
      }

      id = R.id.layoutPaymentSuccess;
      LinearLayout layoutPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.layoutPickup;
      LinearLayout layoutPickup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickup == null) {
        break missingId;
      }

      id = R.id.layoutSellerAdjustment;
      LinearLayout layoutSellerAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellerAdjustment == null) {
        break missingId;
      }

      id = R.id.layoutSellerInfo;
      LinearLayout layoutSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellerInfo == null) {
        break missingId;
      }

      id = R.id.layoutShipping;
      LinearLayout layoutShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipping == null) {
        break missingId;
      }

      id = R.id.layoutShippingInfo;
      LinearLayout layoutShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingInfo == null) {
        break missingId;
      }

      id = R.id.layoutTrackingInfo;
      LinearLayout layoutTrackingInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackingInfo == null) {
        break missingId;
      }

      id = R.id.llPickAppointmentTime;
      LinearLayout llPickAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (llPickAppointmentTime == null) {
        break missingId;
      }

      id = R.id.nsvOrder;
      NestedScrollView nsvOrder = ViewBindings.findChildViewById(rootView, id);
      if (nsvOrder == null) {
        break missingId;
      }

      id = R.id.rcvAdditionalCharges;
      RecyclerView rcvAdditionalCharges = ViewBindings.findChildViewById(rootView, id);
      if (rcvAdditionalCharges == null) {
        break missingId;
      }

      // The root becomes rlOrderDetails without a lookup. This cast throws ClassCastException when
      // the root is not a RelativeLayout, but only if all fourteen lookups above succeeded, since
      // any failure leaves the block first.
      RelativeLayout rlOrderDetails = (RelativeLayout) rootView;

      id = R.id.rvCheckoutItem;
      RecyclerView rvCheckoutItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckoutItem == null) {
        break missingId;
      }

      // The 21 TextView lookups below run in the same order as the constructor's parameters, and
      // that order decides which id an error reports.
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

      id = R.id.tvHandlingCharges;
      TextView tvHandlingCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlingCharges == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderNotShipped;
      TextView tvOrderNotShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotShipped == null) {
        break missingId;
      }

      id = R.id.tvOrderShippingText;
      TextView tvOrderShippingText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShippingText == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentPending;
      TextView tvPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPending == null) {
        break missingId;
      }

      id = R.id.tvPaymentSuccess;
      TextView tvPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.tvPickupAddress;
      TextView tvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      id = R.id.tvPickupAppointmentTime;
      TextView tvPickupAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tvSeller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tvSellerAdjustment;
      TextView tvSellerAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerAdjustment == null) {
        break missingId;
      }

      id = R.id.tvShipAddress;
      TextView tvShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipAddress == null) {
        break missingId;
      }

      id = R.id.tvShipInfo;
      TextView tvShipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShipInfo == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvShippingDate;
      TextView tvShippingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDate == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 36 views searched by id were found.
      id = R.id.tvTrackingNumber;
      TextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here for the rootView
      // argument.
      return new FragmentOrderDetailsBinding((RelativeLayout) rootView, btnGoToHome,
          btnSchedAppointment, layoutDonation, layoutPaymentPending, layoutPaymentSuccess,
          layoutPickup, layoutSellerAdjustment, layoutSellerInfo, layoutShipping, layoutShippingInfo,
          layoutTrackingInfo, llPickAppointmentTime, nsvOrder, rcvAdditionalCharges, rlOrderDetails,
          rvCheckoutItem, tvDonation, tvHandling, tvHandlingCharges, tvOrderDesc, tvOrderNotShipped,
          tvOrderShippingText, tvOrderTitle, tvPaymentPending, tvPaymentSuccess, tvPickupAddress,
          tvPickupAppointmentTime, tvSeller, tvSellerAdjustment, tvShipAddress, tvShipInfo,
          tvShipping, tvShippingDate, tvSubTotal, tvTax, tvTotal, tvTrackingNumber);
    }
    // Converts the recorded id to its full resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id with no name, which would then surface instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and the message names just the first
    // absent id, not any later ones that were never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
