/*
 * Wraps the home_jalsalin_layout layout, whose LinearLayout root also serves as adContainer and
 * which must contain the fuseAdView1 ad view. bind casts the root, looks the ad view up by its id,
 * and throws a NullPointerException with the id's resource name when it is absent; inflate only
 * creates the tree and delegates to bind.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsalin.fuseappsdk.ads.FuseAdView;

import org.dalmenix.app.R;

public final class HomeJalsalinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final FuseAdView fuseAdView1;

  private HomeJalsalinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull FuseAdView fuseAdView1) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.fuseAdView1 = fuseAdView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeJalsalinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeJalsalinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view even when a parent is given, so bind
    // receives the LinearLayout it casts; adding it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.home_jalsalin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeJalsalinLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    LinearLayout adContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.fuse_ad_view_1;
      FuseAdView fuseAdView1 = ViewBindings.findChildViewById(rootView, id);
      if (fuseAdView1 == null) {
        break missingId;
      }

      // rootView and adContainer are the same object, so either field reaches the container.
      return new HomeJalsalinLayoutBinding((LinearLayout) rootView, adContainer, fuseAdView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
