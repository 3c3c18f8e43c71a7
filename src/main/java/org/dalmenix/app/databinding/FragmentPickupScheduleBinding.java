/*
 * Binds the pickup-schedule layout: each inflate overload builds R.layout.fragment_pickup_schedule
 * and sends its root to bind. bind looks up the clear button, the search EditText, the
 * RecyclerView and the no-records TextView by id before calling the private constructor. Any
 * missing view makes bind throw instead of returning. rlPickupSched is the root itself, so it and
 * getRoot() are one object.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class FragmentPickupScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final EditText etSearchPickup;

  @NonNull
  public final RelativeLayout rlPickupSched;

  @NonNull
  public final RecyclerView rvPickupScheds;

  @NonNull
  public final TextView tvNoRecords;

  /**
   * Stores the arguments unchecked; bind, the only caller, has already rejected nulls.
   */
  private FragmentPickupScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull EditText etSearchPickup,
      @NonNull RelativeLayout rlPickupSched, @NonNull RecyclerView rvPickupScheds,
      @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etSearchPickup = etSearchPickup;
    this.rlPickupSched = rlPickupSched;
    this.rvPickupScheds = rvPickupScheds;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pickup_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupScheduleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the missing view's id set.
    int id;
    missingId: {
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etSearchPickup;
      EditText etSearchPickup = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPickup == null) {
        break missingId;
      }

      // Taken from the root rather than by id; throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlPickupSched = (RelativeLayout) rootView;

      id = R.id.rvPickupScheds;
      RecyclerView rvPickupScheds = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupScheds == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      return new FragmentPickupScheduleBinding((RelativeLayout) rootView, btnClear, etSearchPickup,
          rlPickupSched, rvPickupScheds, tvNoRecords);
    }
    // If etSearchPickup is absent, id is still R.id.etSearchPickup here, so the message names that
    // view and skips the later views, which were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
