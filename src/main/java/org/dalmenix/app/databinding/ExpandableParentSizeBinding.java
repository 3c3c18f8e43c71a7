/*
 * Wraps the view tree of the expandable_parent_size layout: a LinearLayout root containing a
 * TextView with id tvParentSize. The inflate overloads build the tree and hand it to bind, which
 * finds the TextView and returns the wrapper, or throws naming the id it could not find.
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

public final class ExpandableParentSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same view as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layoutParentSize;

  @NonNull
  public final TextView tvParentSize;

  private ExpandableParentSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentSize, @NonNull TextView tvParentSize) {
    this.rootView = rootView;
    this.layoutParentSize = layoutParentSize;
    this.tvParentSize = tvParentSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent only supplies layout parameters. A true
    // attachToParent with a null parent makes that addView throw NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentSizeBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is any other view type.
    LinearLayout layoutParentSize = (LinearLayout) rootView;

    int id;
    // On break, id still holds the id that was not found, so the code after the block can name it.
    missingId: {
      id = R.id.tvParentSize;
      TextView tvParentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvParentSize == null) {
        break missingId;
      }

      return new ExpandableParentSizeBinding((LinearLayout) rootView, layoutParentSize,
          tvParentSize);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
