/*
 * Wraps the view tree of the expandable_parent_shipping_options layout, with a LinearLayout root
 * holding a TextView with id tvParentShippingOp. Both inflate overloads create the tree and pass
 * it to bind, which looks up the TextView and constructs the wrapper, or throws with the name of
 * the id that could not be found.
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

public final class ExpandableParentShippingOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout layoutParentShippingOp;

  @NonNull
  public final TextView tvParentShippingOp;

  private ExpandableParentShippingOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentShippingOp, @NonNull TextView tvParentShippingOp) {
    this.rootView = rootView;
    this.layoutParentShippingOp = layoutParentShippingOp;
    this.tvParentShippingOp = tvParentShippingOp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentShippingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentShippingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters, and the addView below does the
    // attaching. If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_shipping_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentShippingOptionsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout layoutParentShippingOp = (LinearLayout) rootView;

    int id;
    // A break leaves id holding the id of the failed lookup, so the code after the block can
    // report it.
    missingId: {
      id = R.id.tvParentShippingOp;
      TextView tvParentShippingOp = ViewBindings.findChildViewById(rootView, id);
      if (tvParentShippingOp == null) {
        break missingId;
      }

      return new ExpandableParentShippingOptionsBinding((LinearLayout) rootView,
          layoutParentShippingOp, tvParentShippingOp);
    }
    // Resolves the numeric id to a resource name so the message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
