/*
 * Wraps a layout whose only bound view is its own root, a NoScrollExListView. bind does no child
 * lookup and casts the root itself, so rootView and elvCategoryList are one object and getRoot
 * returns that list.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.dalmenix.app.R;

public final class ExpandableChildCategoriesBinding implements ViewBinding {
  @NonNull
  private final org.dalmenix.app.utils.ui.NoScrollExListView rootView;

  @NonNull
  public final org.dalmenix.app.utils.ui.NoScrollExListView elvCategoryList;

  private ExpandableChildCategoriesBinding(
      @NonNull org.dalmenix.app.utils.ui.NoScrollExListView rootView,
      @NonNull org.dalmenix.app.utils.ui.NoScrollExListView elvCategoryList) {
    this.rootView = rootView;
    this.elvCategoryList = elvCategoryList;
  }

  @Override
  @NonNull
  public org.dalmenix.app.utils.ui.NoScrollExListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; otherwise the root stays detached and only
   * takes the parent's layout parameters.
   */
  @NonNull
  public static ExpandableChildCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_child_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildCategoriesBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the root is any other view type.
    org.dalmenix.app.utils.ui.NoScrollExListView elvCategoryList = 
        (org.dalmenix.app.utils.ui.NoScrollExListView) rootView;

    return new ExpandableChildCategoriesBinding((org.dalmenix.app.utils.ui.NoScrollExListView) rootView, elvCategoryList);
  }
}
