/*
 * Wraps the home_hot50 layout, exposing its RecyclerView and view-all TextView under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which looks each view up by id
 * in a fixed order and builds the holder only when both are found; otherwise it throws a
 * NullPointerException naming the first id that was absent.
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

public final class HomeHot50Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHot50;

  @NonNull
  public final TextView tvHot50ViewAll;

  private HomeHot50Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHot50,
      @NonNull TextView tvHot50ViewAll) {
    this.rootView = rootView;
    this.rvHot50 = rvHot50;
    this.tvHot50ViewAll = tvHot50ViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHot50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHot50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout's own root; when attachToParent
    // is true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_hot50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHot50Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rvHot50;
      RecyclerView rvHot50 = ViewBindings.findChildViewById(rootView, id);
      if (rvHot50 == null) {
        break missingId;
      }

      id = R.id.tvHot50ViewAll;
      TextView tvHot50ViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHot50ViewAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new HomeHot50Binding((LinearLayout) rootView, rvHot50, tvHot50ViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
