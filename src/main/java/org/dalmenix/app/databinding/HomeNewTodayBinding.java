/*
 * Wraps the home_new_today layout: a LinearLayout root holding a RecyclerView and a view-all
 * TextView. inflate builds the tree without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind resolves rvNewToday first and tvNewTodayViewAll second, and builds the
 * holder only when both lookups succeed.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class HomeNewTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNewToday;

  @NonNull
  public final TextView tvNewTodayViewAll;

  private HomeNewTodayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNewToday,
      @NonNull TextView tvNewTodayViewAll) {
    this.rootView = rootView;
    this.rvNewToday = rvNewToday;
    this.tvNewTodayViewAll = tvNewTodayViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach is off, so the returned view is this layout's root rather than the
    // parent; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.home_new_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewTodayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rvNewToday;
      RecyclerView rvNewToday = ViewBindings.findChildViewById(rootView, id);
      if (rvNewToday == null) {
        break missingId;
      }

      id = R.id.tvNewTodayViewAll;
      TextView tvNewTodayViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTodayViewAll == null) {
        break missingId;
      }

      return new HomeNewTodayBinding((LinearLayout) rootView, rvNewToday, tvNewTodayViewAll);
    }
    // Reached only through a break, with id still holding the lookup that returned null, so the
    // message names that one view; if both are missing, only rvNewToday is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
