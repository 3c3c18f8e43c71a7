/*
 * View-binding holder for item_seller_location, a LinearLayout root holding a CheckBox and a
 * TextView. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, and then hands off to bind. bind looks up the two children by id in a fixed order. On the
 * first one not found, it throws a NullPointerException carrying that id's resource name, so a
 * layout missing a view fails at bind time.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class ItemSellerLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckSellerLocation;

  @NonNull
  public final TextView tvSellerLocation;

  private ItemSellerLocationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckSellerLocation, @NonNull TextView tvSellerLocation) {
    this.rootView = rootView;
    this.ckSellerLocation = ckSellerLocation;
    this.tvSellerLocation = tvSellerLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below means the returned view is always the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_seller_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerLocationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.ckSellerLocation;
      CheckBox ckSellerLocation = ViewBindings.findChildViewById(rootView, id);
      if (ckSellerLocation == null) {
        break missingId;
      }

      id = R.id.tvSellerLocation;
      TextView tvSellerLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerLocation == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's LinearLayout root.
      return new ItemSellerLocationBinding((LinearLayout) rootView, ckSellerLocation,
          tvSellerLocation);
    }
    // For example, if the CheckBox is found but the TextView is not, id still holds
    // R.id.tvSellerLocation, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
