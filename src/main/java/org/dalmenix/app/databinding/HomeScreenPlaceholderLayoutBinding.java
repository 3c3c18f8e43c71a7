/*
 * Wraps the home_screen_placeholder_layout layout, which has a LinearLayout root and one required
 * TextView reached as tvFeaturedViewAll. inflate builds the tree and delegates to bind, which
 * finds that TextView by id and throws a NullPointerException naming the id when it is absent.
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

public final class HomeScreenPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeaturedViewAll;

  private HomeScreenPlaceholderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeaturedViewAll) {
    this.rootView = rootView;
    this.tvFeaturedViewAll = tvFeaturedViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own view because the inflater never attaches; addView then attaches it
    // by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_screen_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Only one id is checked, so any failure message names tvFeaturedViewAll.
      id = R.id.tvFeaturedViewAll;
      TextView tvFeaturedViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedViewAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeScreenPlaceholderLayoutBinding((LinearLayout) rootView, tvFeaturedViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
