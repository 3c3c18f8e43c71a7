/*
 * Binds the pickup_bottom_sheet_dialog layout through view binding. bind looks up each required
 * child by id under the root LinearLayout and builds the object only when every one is found. The
 * root itself doubles as layoutPickupDialog, so it is both getRoot's result and a public field.
 * Both inflate overloads go through bind. A layout missing any of these ids therefore fails at
 * inflate time with a NullPointerException that names the id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;

import org.dalmenix.app.R;

public final class PickupBottomSheetDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAppointment;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCancelAppointment;

  @NonNull
  public final AppCompatButton btnUpdateAppointment;

  @NonNull
  public final CalendarView cvPickup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutPickupDialog;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvNoTimeSlotAvailable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and every field holds a view that bind
   * found.
   */
  private PickupBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAddAppointment, @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnCancelAppointment, @NonNull AppCompatButton btnUpdateAppointment, @NonNull CalendarView cvPickup, @NonNull ImageView ivClose, @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutPickupDialog, @NonNull RecyclerView rvTimes, @NonNull TextView tvAppointmentDate, @NonNull TextView tvNoTimeSlotAvailable, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddAppointment = btnAddAppointment;
    this.btnCancel = btnCancel;
    this.btnCancelAppointment = btnCancelAppointment;
    this.btnUpdateAppointment = btnUpdateAppointment;
    this.cvPickup = cvPickup;
    this.ivClose = ivClose;
    this.layoutActions = layoutActions;
    this.layoutPickupDialog = layoutPickupDialog;
    this.rvTimes = rvTimes;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvNoTimeSlotAvailable = tvNoTimeSlotAvailable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, addView below attaches the view
    // instead, so the method still returns the layout root.
    View root = inflater.inflate(R.layout.pickup_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before it searches, so when a break leaves the block, id names the
    // view that was missing. Lookups run in a fixed order and the first miss stops them. For
    // example, with rvTimes absent, the error names rvTimes even if later views are also absent.
    int id;
    missingId: {
      id = R.id.btnAddAppointment;
      // findChildViewById searches below rootView but not rootView itself, which is why the root
      // is never looked up by id.
      AppCompatButton btnAddAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAppointment == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelAppointment;
      AppCompatButton btnCancelAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAppointment == null) {
        break missingId;
      }

      id = R.id.btnUpdateAppointment;
      AppCompatButton btnUpdateAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAppointment == null) {
        break missingId;
      }

      id = R.id.cvPickup;
      CalendarView cvPickup = ViewBindings.findChildViewById(rootView, id);
      if (cvPickup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      // No lookup is made here because the root is this view. The cast throws ClassCastException
      // if the layout root is not a LinearLayout. id stays at the layoutActions value, which was
      // already found.
      LinearLayout layoutPickupDialog = (LinearLayout) rootView;

      id = R.id.rvTimes;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDate;
      TextView tvAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tvNoTimeSlotAvailable;
      TextView tvNoTimeSlotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTimeSlotAvailable == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new PickupBottomSheetDialogBinding((LinearLayout) rootView, btnAddAppointment, btnCancel, btnCancelAppointment, btnUpdateAppointment, cvPickup, ivClose, layoutActions, layoutPickupDialog, rvTimes, tvAppointmentDate, tvNoTimeSlotAvailable, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/tvTitle, so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
