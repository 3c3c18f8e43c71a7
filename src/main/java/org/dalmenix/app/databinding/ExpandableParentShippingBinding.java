/*
 * Wraps the view tree of the expandable_parent_shipping layout: a LinearLayout root and a TextView
 * with id tvParentShipping under it. The inflate overloads create the tree and give it to bind,
 * which finds the TextView and builds the wrapper, or throws naming the id it could not find.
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

public final class ExpandableParentShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind supplies the root view for both.
   */
  @NonNull
  public final LinearLayout layoutParentShipping;

  @NonNull
  public final TextView tvParentShipping;

  private ExpandableParentShippingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentShipping, @NonNull TextView tvParentShipping) {
    this.rootView = rootView;
    this.layoutParentShipping = layoutParentShipping;
    this.tvParentShipping = tvParentShipping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view, so parent only shapes its layout
    // parameters and the addView below attaches it. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentShippingBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    LinearLayout layoutParentShipping = (LinearLayout) rootView;

    int id;
    // Leaving by break keeps id set to the id that was not found, so it can be named in the
    // exception after the block.
    missingId: {
      id = R.id.tvParentShipping;
      TextView tvParentShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvParentShipping == null) {
        break missingId;
      }

      return new ExpandableParentShippingBinding((LinearLayout) rootView, layoutParentShipping,
          tvParentShipping);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
