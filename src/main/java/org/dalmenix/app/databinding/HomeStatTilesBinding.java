/*
 * Wraps the home_stat_tiles layout: four required CardView tiles under a LinearLayout root that is
 * also exposed as layoutStatTiles. inflate builds the tree unattached, optionally adds it to the
 * parent, and passes it to bind. bind looks the cards up in a fixed order and creates the holder
 * only when all four are found; the first missing card ends binding with a NullPointerException
 * naming its id.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class HomeStatTilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAlerts;

  @NonNull
  public final CardView cvMyFavorites;

  @NonNull
  public final CardView cvOpenAuction;

  @NonNull
  public final CardView cvPaymentDue;

  @NonNull
  public final LinearLayout layoutStatTiles;

  private HomeStatTilesBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAlerts,
      @NonNull CardView cvMyFavorites, @NonNull CardView cvOpenAuction,
      @NonNull CardView cvPaymentDue, @NonNull LinearLayout layoutStatTiles) {
    this.rootView = rootView;
    this.cvAlerts = cvAlerts;
    this.cvMyFavorites = cvMyFavorites;
    this.cvOpenAuction = cvOpenAuction;
    this.cvPaymentDue = cvPaymentDue;
    this.layoutStatTiles = layoutStatTiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStatTilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStatTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means root is the layout's own view, not the parent; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_stat_tiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStatTilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order matters for reporting: with cvOpenAuction and cvPaymentDue both absent, id is left
      // at cvOpenAuction when the break happens, so only that id is named.
      id = R.id.cvAlerts;
      CardView cvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (cvAlerts == null) {
        break missingId;
      }

      id = R.id.cvMyFavorites;
      CardView cvMyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (cvMyFavorites == null) {
        break missingId;
      }

      id = R.id.cvOpenAuction;
      CardView cvOpenAuction = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenAuction == null) {
        break missingId;
      }

      id = R.id.cvPaymentDue;
      CardView cvPaymentDue = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentDue == null) {
        break missingId;
      }

      // Cast from the root after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout layoutStatTiles = (LinearLayout) rootView;

      return new HomeStatTilesBinding((LinearLayout) rootView, cvAlerts, cvMyFavorites,
          cvOpenAuction, cvPaymentDue, layoutStatTiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
