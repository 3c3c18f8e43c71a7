/*
 * Wraps the customer service layout: a clear button, a search field, a tab strip, a list of
 * tickets and a no-records label, all reached through final fields. inflate creates the views from
 * R.layout.fragment_customer_service and delegates to bind, which finds each required child by id.
 * bind throws an exception naming the first missing view, so a returned binding has every field
 * set. The layout's root RelativeLayout also serves as rlCustomerService.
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

public final class FragmentCustomerServiceBinding implements ViewBinding {
  /**
   * The same object as rlCustomerService; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final EditText etSearchInbox;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RecyclerView rvTickets;

  /**
   * A Material Components TabLayout, found by id like the other children.
   */
  @NonNull
  public final TabLayout tlTickets;

  @NonNull
  public final TextView tvNoRecords;

  /**
   * Called only from bind, after each lookup has returned a non-null view.
   */
  private FragmentCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull EditText etSearchInbox,
      @NonNull RelativeLayout rlCustomerService, @NonNull RecyclerView rvTickets,
      @NonNull TabLayout tlTickets, @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etSearchInbox = etSearchInbox;
    this.rlCustomerService = rlCustomerService;
    this.rvTickets = rvTickets;
    this.tlTickets = tlTickets;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root
    // RelativeLayout, which bind needs. The parent, when given, still informs layout params.
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etSearchInbox;
      EditText etSearchInbox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInbox == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException. That happens only once btnClear and etSearchInbox have been found.
      RelativeLayout rlCustomerService = (RelativeLayout) rootView;

      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.tlTickets;
      TabLayout tlTickets = ViewBindings.findChildViewById(rootView, id);
      if (tlTickets == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      return new FragmentCustomerServiceBinding((RelativeLayout) rootView, btnClear, etSearchInbox,
          rlCustomerService, rvTickets, tlTickets, tvNoRecords);
    }
    // For example, if tlTickets is missing, id still holds R.id.tlTickets from its assignment, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
