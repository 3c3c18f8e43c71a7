/*
 * Binds the expandable_parent_bid_history layout. The LinearLayout root doubles as
 * layoutParentBidHistory, and bind looks up only tvParentBidHist by id below it. A missing text
 * view raises a NullPointerException naming its id; otherwise both fields are set.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ExpandableParentBidHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParentBidHistory;

  @NonNull
  public final TextView tvParentBidHist;

  private ExpandableParentBidHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentBidHistory, @NonNull TextView tvParentBidHist) {
    this.rootView = rootView;
    this.layoutParentBidHistory = layoutParentBidHistory;
    this.tvParentBidHist = tvParentBidHist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_parent_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentBidHistoryBinding bind(@NonNull View rootView) {
    // The root is the layoutParentBidHistory view itself, so it is cast instead of looked up; a
    // root that is not a LinearLayout throws ClassCastException before the child lookup runs.
    LinearLayout layoutParentBidHistory = (LinearLayout) rootView;
    TextView tvParentBidHist = ViewBindings.findChildViewById(rootView, R.id.tvParentBidHist);
    if (tvParentBidHist == null) {
      // Only one lookup can fail here, so the id is named directly with no labelled block; the
      // message ends in id/tvParentBidHist.
      String missingId = rootView.getResources().getResourceName(R.id.tvParentBidHist);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, once as the root and once as layoutParentBidHistory, so both
    // fields refer to one view.
    return new ExpandableParentBidHistoryBinding((LinearLayout) rootView, layoutParentBidHistory,
        tvParentBidHist);
  }
}
