/*
 * Binds the personal-shopper layout: both inflate overloads build
 * R.layout.fragment_personal_shopper and pass its root to bind. bind finds the two buttons, the
 * search EditText, the RecyclerView and the no-records TextView by id, then stores them with the
 * root. A missing view ends bind with an exception naming its id, so an instance always holds
 * every view. rlPersonalShopper is the root itself, not a lookup.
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

public final class FragmentPersonalShopperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnNew;

  @NonNull
  public final EditText etSearchKeywords;

  @NonNull
  public final RelativeLayout rlPersonalShopper;

  @NonNull
  public final RecyclerView rvShopperItems;

  @NonNull
  public final TextView tvNoRecords;

  private FragmentPersonalShopperBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnNew,
      @NonNull EditText etSearchKeywords, @NonNull RelativeLayout rlPersonalShopper,
      @NonNull RecyclerView rvShopperItems, @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNew = btnNew;
    this.etSearchKeywords = etSearchKeywords;
    this.rlPersonalShopper = rlPersonalShopper;
    this.rvShopperItems = rvShopperItems;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalShopperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalShopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed to the inflater only for LayoutParams; attaching happens separately below
    // and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_shopper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalShopperBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the missing view's id set.
    int id;
    missingId: {
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnNew;
      AppCompatButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.etSearchKeywords;
      EditText etSearchKeywords = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeywords == null) {
        break missingId;
      }

      // The cast comes after the first three lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException only when btnClear, btnNew and etSearchKeywords are all present.
      RelativeLayout rlPersonalShopper = (RelativeLayout) rootView;

      id = R.id.rvShopperItems;
      RecyclerView rvShopperItems = ViewBindings.findChildViewById(rootView, id);
      if (rvShopperItems == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      return new FragmentPersonalShopperBinding((RelativeLayout) rootView, btnClear, btnNew,
          etSearchKeywords, rlPersonalShopper, rvShopperItems, tvNoRecords);
    }
    // id still holds the last attempted lookup, for example R.id.rvShopperItems if that view is
    // absent, and getResourceName turns it into the readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
