/*
 * Wraps the view tree of the expandable_parent_price layout, with a LinearLayout root and a
 * TextView with id tvParentPrice inside it. The inflate overloads build the tree and pass it to
 * bind, which looks up the TextView and creates the wrapper, or throws naming the id that could
 * not be found.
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

public final class ExpandableParentPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout layoutParentPrice;

  @NonNull
  public final TextView tvParentPrice;

  private ExpandableParentPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentPrice, @NonNull TextView tvParentPrice) {
    this.rootView = rootView;
    this.layoutParentPrice = layoutParentPrice;
    this.tvParentPrice = tvParentPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters, and the addView below does the
    // attaching. When attachToParent is true but parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentPriceBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is some other view type.
    LinearLayout layoutParentPrice = (LinearLayout) rootView;

    int id;
    // Breaking out leaves id holding the id that failed, so the code after the block can name it.
    missingId: {
      id = R.id.tvParentPrice;
      TextView tvParentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvParentPrice == null) {
        break missingId;
      }

      return new ExpandableParentPriceBinding((LinearLayout) rootView, layoutParentPrice,
          tvParentPrice);
    }
    // Turns the numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
