/*
 * Wraps the view tree of the expandable_parent_category layout: a LinearLayout root holding a
 * TextView with id tvCategory. Both inflate overloads build the tree and pass it to bind, which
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

public final class ExpandableParentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout layoutParentCategory;

  @NonNull
  public final TextView tvCategory;

  private ExpandableParentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentCategory, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.layoutParentCategory = layoutParentCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater uses parent only to build layout parameters, and the
    // addView below does the attaching. If attachToParent is true and parent is null, that addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.expandable_parent_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentCategoryBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout layoutParentCategory = (LinearLayout) rootView;

    int id;
    // A break leaves id holding the id whose lookup failed, so the code after the block can name
    // it in the exception.
    missingId: {
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ExpandableParentCategoryBinding((LinearLayout) rootView, layoutParentCategory,
          tvCategory);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
