/*
 * Wraps the notifications layout so callers get typed, non-null references to its button, search
 * field, list, tab strip and text view. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each required child once and is the only way to reach the private
 * constructor. Views are held in final fields, so an instance stays tied to the one view tree it
 * was built from.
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

import com.google.android.material.tabs.TabLayout;

import org.dalmenix.app.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlNotifications, since bind passes the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final EditText etSearchOrder;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TabLayout tlNotifications;

  @NonNull
  public final TextView tvNoRecords;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull EditText etSearchOrder,
      @NonNull RelativeLayout rlNotifications, @NonNull RecyclerView rvNotifications,
      @NonNull TabLayout tlNotifications, @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etSearchOrder = etSearchOrder;
    this.rlNotifications = rlNotifications;
    this.rvNotifications = rvNotifications;
    this.tlNotifications = tlNotifications;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and its layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. Attaching is done by hand
    // below so that bind always receives the inflated root, not the parent that inflate returns
    // when attaching.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etSearchOrder;
      EditText etSearchOrder = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOrder == null) {
        break missingId;
      }

      // This view is not looked up by id; the root itself is cast, which throws ClassCastException
      // if the view given to bind is not a RelativeLayout.
      RelativeLayout rlNotifications = (RelativeLayout) rootView;

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tlNotifications;
      TabLayout tlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tlNotifications == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, so every field is set to a non-null
      // reference.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, btnClear, etSearchOrder,
          rlNotifications, rvNotifications, tlNotifications, tvNoRecords);
    }
    // id still holds the last value assigned, so the message names the first missing view in
    // lookup order. If btnClear and tvNoRecords are both absent, only btnClear is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so the message shows a readable name
    // instead of the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
