/*
 * Binds the shipped-orders screen to typed fields: two buttons, a search EditText, a RecyclerView
 * and a no-records TextView, plus the root RelativeLayout. inflate loads the layout and passes its
 * root to bind, which finds each child in turn. If any child is missing, bind throws a
 * NullPointerException that names its resource instead of returning a binding.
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

public final class FragmentShippedOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnExport;

  @NonNull
  public final EditText etSearchOrder;

  /**
   * The root view itself, not a child; getRoot returns the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlShippedOrders;

  @NonNull
  public final RecyclerView rvShippedOrders;

  @NonNull
  public final TextView tvNoRecords;

  private FragmentShippedOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnExport,
      @NonNull EditText etSearchOrder, @NonNull RelativeLayout rlShippedOrders,
      @NonNull RecyclerView rvShippedOrders, @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnExport = btnExport;
    this.etSearchOrder = etSearchOrder;
    this.rlShippedOrders = rlShippedOrders;
    this.rvShippedOrders = rvShippedOrders;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the sibling bindings, parent only supplies LayoutParams here, and attaching happens
    // afterwards; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_shipped_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException when rootView is not a RelativeLayout, and with
   * NullPointerException when any of the five looked-up children is missing.
   */
  @NonNull
  public static FragmentShippedOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the first child
    // that was not found.
    missingId: {
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnExport;
      AppCompatButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.etSearchOrder;
      EditText etSearchOrder = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOrder == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than a lookup, so it cannot be missing, and it is
      // placed between lookups without changing which ID gets reported.
      RelativeLayout rlShippedOrders = (RelativeLayout) rootView;

      id = R.id.rvShippedOrders;
      RecyclerView rvShippedOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvShippedOrders == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      return new FragmentShippedOrdersBinding((RelativeLayout) rootView, btnClear, btnExport,
          etSearchOrder, rlShippedOrders, rvShippedOrders, tvNoRecords);
    }
    // For example, if tvNoRecords is the only missing view, id still holds R.id.tvNoRecords and
    // the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
