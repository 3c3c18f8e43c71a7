/*
 * Wraps the home_recommanded layout, holding a view-more TextView, a RecyclerView and the
 * LinearLayout root, which is stored twice: as rootView and as llRecommended. bind looks up
 * btnViewMoreRecommended, then takes the root as llRecommended, then looks up rvRecommended; the
 * first null lookup stops binding with a NullPointerException naming that id.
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

public final class HomeRecommandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnViewMoreRecommended;

  @NonNull
  public final LinearLayout llRecommended;

  @NonNull
  public final RecyclerView rvRecommended;

  private HomeRecommandedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnViewMoreRecommended, @NonNull LinearLayout llRecommended,
      @NonNull RecyclerView rvRecommended) {
    this.rootView = rootView;
    this.btnViewMoreRecommended = btnViewMoreRecommended;
    this.llRecommended = llRecommended;
    this.rvRecommended = rvRecommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root stays the layout's LinearLayout; when attachToParent
    // is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recommanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommandedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnViewMoreRecommended;
      TextView btnViewMoreRecommended = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMoreRecommended == null) {
        break missingId;
      }

      // Taken from the root by casting rather than searched for, so no id is assigned here and a
      // failure cannot name it; a root that is not a LinearLayout throws ClassCastException
      // instead.
      LinearLayout llRecommended = (LinearLayout) rootView;

      id = R.id.rvRecommended;
      RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommended == null) {
        break missingId;
      }

      // The root is cast twice, giving rootView and llRecommended the same object.
      return new HomeRecommandedBinding((LinearLayout) rootView, btnViewMoreRecommended,
          llRecommended, rvRecommended);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
