/*
 * Wraps the view tree of the expandable_parent_listing_type layout: a LinearLayout root and a
 * TextView with id tvParentListType beneath it. Each inflate overload creates the tree and hands
 * it to bind, which finds the TextView and returns the wrapper, or throws naming the id that could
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

public final class ExpandableParentListingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and rootView hold the same LinearLayout, because bind supplies the root view for
   * both.
   */
  @NonNull
  public final LinearLayout layoutParentListType;

  @NonNull
  public final TextView tvParentListType;

  private ExpandableParentListingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentListType, @NonNull TextView tvParentListType) {
    this.rootView = rootView;
    this.layoutParentListType = layoutParentListType;
    this.tvParentListType = tvParentListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentListingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentListingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; parent is used only to build layout parameters, and the
    // addView below does the attaching. With attachToParent true and parent null, the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_listing_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentListingTypeBinding bind(@NonNull View rootView) {
    // If the root is not a LinearLayout, this cast throws ClassCastException.
    LinearLayout layoutParentListType = (LinearLayout) rootView;

    int id;
    // Breaking out leaves id holding the id of the failed lookup, which the code after the block
    // puts in the exception.
    missingId: {
      id = R.id.tvParentListType;
      TextView tvParentListType = ViewBindings.findChildViewById(rootView, id);
      if (tvParentListType == null) {
        break missingId;
      }

      return new ExpandableParentListingTypeBinding((LinearLayout) rootView, layoutParentListType,
          tvParentListType);
    }
    // Looks up the resource name of the id so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
