/*
 * Wraps the open auctions layout and exposes its two buttons, search field, image, list and text
 * view as typed, non-null fields. Each inflate overload inflates the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind resolves every required child by id
 * in a fixed order and builds the instance through the private constructor. It fails with the name
 * of the first view it cannot find.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class FragmentOpenAuctionsBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object stored in rlOpenAuctions, since bind uses the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnExport;

  @NonNull
  public final EditText etSearchAuction;

  @NonNull
  public final ImageView ivBidWinner;

  @NonNull
  public final RelativeLayout rlOpenAuctions;

  @NonNull
  public final RecyclerView rvOpenAuc;

  @NonNull
  public final TextView tvNoRecords;

  private FragmentOpenAuctionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnExport,
      @NonNull EditText etSearchAuction, @NonNull ImageView ivBidWinner,
      @NonNull RelativeLayout rlOpenAuctions, @NonNull RecyclerView rvOpenAuc,
      @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnExport = btnExport;
    this.etSearchAuction = etSearchAuction;
    this.ivBidWinner = ivBidWinner;
    this.rlOpenAuctions = rlOpenAuctions;
    this.rvOpenAuc = rvOpenAuc;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to resolve against, and the
   * caller must add the view itself.
   */
  @NonNull
  public static FragmentOpenAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout's own root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_open_auctions, parent, false);
    // Calling this with true and a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenAuctionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Six children are looked up, in the same order as the fields. That order decides which id is
    // reported when several are absent.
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

      id = R.id.etSearchAuction;
      EditText etSearchAuction = ViewBindings.findChildViewById(rootView, id);
      if (etSearchAuction == null) {
        break missingId;
      }

      id = R.id.ivBidWinner;
      ImageView ivBidWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivBidWinner == null) {
        break missingId;
      }

      // The root doubles as rlOpenAuctions, so there is no id lookup. A root that is not a
      // RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout rlOpenAuctions = (RelativeLayout) rootView;

      id = R.id.rvOpenAuc;
      RecyclerView rvOpenAuc = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenAuc == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed, so no field can be null.
      return new FragmentOpenAuctionsBinding((RelativeLayout) rootView, btnClear, btnExport,
          etSearchAuction, ivBidWinner, rlOpenAuctions, rvOpenAuc, tvNoRecords);
    }
    // Example: with btnClear and btnExport present but etSearchAuction absent, id was last set to
    // R.id.etSearchAuction, so that name appears in the message and ivBidWinner is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the full resource name, not a checked
    // exception, so callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
