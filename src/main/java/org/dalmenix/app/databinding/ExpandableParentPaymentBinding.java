/*
 * Wraps the view tree of the expandable_parent_payment layout: a LinearLayout root containing a
 * TextView with id tvParentPayment. Both inflate overloads create the tree and give it to bind,
 * which finds the TextView and builds the wrapper, or throws with the name of the id that was not
 * found.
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

public final class ExpandableParentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; bind supplies the root view for both.
   */
  @NonNull
  public final LinearLayout layoutParentPayment;

  @NonNull
  public final TextView tvParentPayment;

  private ExpandableParentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentPayment, @NonNull TextView tvParentPayment) {
    this.rootView = rootView;
    this.layoutParentPayment = layoutParentPayment;
    this.tvParentPayment = tvParentPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater uses parent only to build layout
    // parameters. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentPaymentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not a LinearLayout.
    LinearLayout layoutParentPayment = (LinearLayout) rootView;

    int id;
    // A break keeps id set to the id of the lookup that failed, so the exception after the block
    // can report it.
    missingId: {
      id = R.id.tvParentPayment;
      TextView tvParentPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvParentPayment == null) {
        break missingId;
      }

      return new ExpandableParentPaymentBinding((LinearLayout) rootView, layoutParentPayment,
          tvParentPayment);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
