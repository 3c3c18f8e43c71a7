/*
 * Wraps the open orders layout, giving callers its two buttons, search field, list and text view
 * as typed, non-null fields. The inflate overloads produce the view tree and delegate to bind.
 * bind finds each child by id and constructs the instance, so a binding exists only when every
 * required view is present. The root is exposed both by getRoot and as rlOpenOrders.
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

public final class FragmentOpenOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to rlOpenOrders, as bind passes the same root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnExport;

  @NonNull
  public final EditText etSearchOrder;

  @NonNull
  public final RelativeLayout rlOpenOrders;

  @NonNull
  public final RecyclerView rvOpenOrders;

  @NonNull
  public final TextView tvNoRecords;

  private FragmentOpenOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnExport,
      @NonNull EditText etSearchOrder, @NonNull RelativeLayout rlOpenOrders,
      @NonNull RecyclerView rvOpenOrders, @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnExport = btnExport;
    this.etSearchOrder = etSearchOrder;
    this.rlOpenOrders = rlOpenOrders;
    this.rvOpenOrders = rvOpenOrders;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any container, so the root's layout attributes are not applied until
   * the caller adds it to a parent.
   */
  @NonNull
  public static FragmentOpenOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but never letting inflate attach keeps the return value as the layout
    // root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_open_orders, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // Taken from the root by casting instead of a lookup; this throws ClassCastException if bind
      // receives a view that is not a RelativeLayout.
      RelativeLayout rlOpenOrders = (RelativeLayout) rootView;

      id = R.id.rvOpenOrders;
      RecyclerView rvOpenOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenOrders == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      // All five lookups have succeeded here, so every public field is non-null.
      return new FragmentOpenOrdersBinding((RelativeLayout) rootView, btnClear, btnExport,
          etSearchOrder, rlOpenOrders, rvOpenOrders, tvNoRecords);
    }
    // Lookups run in a fixed order and stop at the first failure, so id names that view. If
    // rvOpenOrders and tvNoRecords are both missing, the message reports rvOpenOrders.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
