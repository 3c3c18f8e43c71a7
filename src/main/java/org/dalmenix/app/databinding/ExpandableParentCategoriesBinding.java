/*
 * Binds the expandable_parent_categories layout. Its LinearLayout root is also exposed as
 * layoutParentCategories, and bind searches below it only for tvParentCategories. If that view is
 * absent, a NullPointerException names its id; otherwise both fields are filled.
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

public final class ExpandableParentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParentCategories;

  @NonNull
  public final TextView tvParentCategories;

  private ExpandableParentCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParentCategories, @NonNull TextView tvParentCategories) {
    this.rootView = rootView;
    this.layoutParentCategories = layoutParentCategories;
    this.tvParentCategories = tvParentCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_parent_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentCategoriesBinding bind(@NonNull View rootView) {
    // Cast rather than looked up because this view is the root itself; any other root type throws
    // ClassCastException before tvParentCategories is searched for.
    LinearLayout layoutParentCategories = (LinearLayout) rootView;
    TextView tvParentCategories = ViewBindings.findChildViewById(rootView, R.id.tvParentCategories);
    if (tvParentCategories == null) {
      // With a single lookup the failed id is known, so it is named directly; the message ends in
      // id/tvParentCategories.
      String missingId = rootView.getResources().getResourceName(R.id.tvParentCategories);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same rootView fills both the root and layoutParentCategories, so getRoot and that field
    // return one object.
    return new ExpandableParentCategoriesBinding((LinearLayout) rootView, layoutParentCategories,
        tvParentCategories);
  }
}
