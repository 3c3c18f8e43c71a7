/*
 * Gives typed access to the bid section of an expandable child row: a bid history button, a bid
 * container layout, a bid history RecyclerView, a no-bids message and reserve text. Inflating
 * R.layout.expandable_child_bid_info hands the root to bind. bind resolves the five children by id
 * and builds the instance only when all are found. Otherwise it throws, naming the first missing
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ExpandableChildBidInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBidHistory;

  @NonNull
  public final LinearLayout layoutBid;

  /**
   * Only found here; no adapter or layout manager is set in this class, so the caller must attach
   * them before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvBidHistory;

  @NonNull
  public final TextView tvNoBidsMessage;

  @NonNull
  public final TextView tvReserve;

  private ExpandableChildBidInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBidHistory, @NonNull LinearLayout layoutBid,
      @NonNull RecyclerView rvBidHistory, @NonNull TextView tvNoBidsMessage,
      @NonNull TextView tvReserve) {
    this.rootView = rootView;
    this.btnBidHistory = btnBidHistory;
    this.layoutBid = layoutBid;
    this.rvBidHistory = rvBidHistory;
    this.tvNoBidsMessage = tvNoBidsMessage;
    this.tvReserve = tvReserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildBidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the returned root stays detached, as from the single-argument
   * overload; true requires a non-null parent.
   */
  @NonNull
  public static ExpandableChildBidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_child_bid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildBidInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Checks follow field order; if layoutBid and tvReserve are both absent, the error names
    // layoutBid.
    missingId: {
      id = R.id.btnBidHistory;
      AppCompatButton btnBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnBidHistory == null) {
        break missingId;
      }

      id = R.id.layoutBid;
      LinearLayout layoutBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutBid == null) {
        break missingId;
      }

      id = R.id.rvBidHistory;
      RecyclerView rvBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBidHistory == null) {
        break missingId;
      }

      id = R.id.tvNoBidsMessage;
      TextView tvNoBidsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBidsMessage == null) {
        break missingId;
      }

      id = R.id.tvReserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ExpandableChildBidInfoBinding((LinearLayout) rootView, btnBidHistory, layoutBid,
          rvBidHistory, tvNoBidsMessage, tvReserve);
    }
    // getResourceName gives the package:type/entry form, e.g. ending in id/tvReserve when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
