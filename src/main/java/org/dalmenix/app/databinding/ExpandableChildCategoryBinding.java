/*
 * Wraps a layout whose root is itself a RecyclerView, so bind casts the given view instead of
 * searching its children, and both fields point to that one list.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.dalmenix.app.R;

public final class ExpandableChildCategoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvChildCategory;

  private ExpandableChildCategoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvChildCategory) {
    this.rootView = rootView;
    this.rvChildCategory = rvChildCategory;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.expandable_child_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildCategoryBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a null argument from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView rvChildCategory = (RecyclerView) rootView;

    return new ExpandableChildCategoryBinding((RecyclerView) rootView, rvChildCategory);
  }
}
