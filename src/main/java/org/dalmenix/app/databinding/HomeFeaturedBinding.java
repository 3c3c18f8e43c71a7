/*
 * Wraps the home_featured layout: inflate builds the view tree, and bind checks that the list and
 * the view-all text exist below a LinearLayout root before keeping references to them. llFeatured
 * and the root are the same object. A missing view ends binding with a NullPointerException naming
 * its resource id, so a layout change that drops or renames an id fails at bind time rather than
 * at first use.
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

public final class HomeFeaturedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeatured;

  @NonNull
  public final RecyclerView rvFeatured;

  @NonNull
  public final TextView tvFeaturedViewAll;

  private HomeFeaturedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFeatured,
      @NonNull RecyclerView rvFeatured, @NonNull TextView tvFeaturedViewAll) {
    this.rootView = rootView;
    this.llFeatured = llFeatured;
    this.rvFeatured = rvFeatured;
    this.tvFeaturedViewAll = tvFeaturedViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned view as
    // the layout root, which bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeaturedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    LinearLayout llFeatured = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvFeatured;
      RecyclerView rvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatured == null) {
        break missingId;
      }

      id = R.id.tvFeaturedViewAll;
      TextView tvFeaturedViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedViewAll == null) {
        break missingId;
      }

      return new HomeFeaturedBinding((LinearLayout) rootView, llFeatured, rvFeatured,
          tvFeaturedViewAll);
    }
    // getResourceName gives the full package:type/entry name of the id that was assigned just
    // before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
