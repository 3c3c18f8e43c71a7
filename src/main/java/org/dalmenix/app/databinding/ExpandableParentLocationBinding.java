/*
 * Wraps the view tree of the expandable_parent_location layout, whose LinearLayout root holds a
 * TextView with id tvParentLocation. The inflate overloads create the tree and pass it to bind,
 * which looks up the TextView and constructs the wrapper, or throws naming the id it could not
 * find.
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

public final class ExpandableParentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same view as rootView, since bind passes the root view for both arguments.
   */
  @NonNull
  public final LinearLayout layoutParentLocation;

  @NonNull
  public final TextView tvParentLocation;

  private ExpandableParentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentLocation, @NonNull TextView tvParentLocation) {
    this.rootView = rootView;
    this.layoutParentLocation = layoutParentLocation;
    this.tvParentLocation = tvParentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, so parent only shapes its layout
    // parameters and addView attaches it below. If attachToParent is true and parent is null, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentLocationBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    LinearLayout layoutParentLocation = (LinearLayout) rootView;

    int id;
    // On break, id still holds the id that was not found, so the code after the block can name it.
    missingId: {
      id = R.id.tvParentLocation;
      TextView tvParentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvParentLocation == null) {
        break missingId;
      }

      return new ExpandableParentLocationBinding((LinearLayout) rootView, layoutParentLocation,
          tvParentLocation);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
