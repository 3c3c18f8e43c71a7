/*
 * Holds the root FrameLayout and a tag LinearLayout of the sub_category_item layout, plus the
 * Category those views show. setCategory is left to the subclass, which stores the value in
 * mCategory and schedules a rebind. getCategory returns that field, which is null until a category
 * is set. The static inflate and bind overloads use DataBindingUtil's default component when none
 * is given and pass R.layout.sub_category_item to ViewDataBinding.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;
import org.dalmenix.app.model.category.Category;

public abstract class SubCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * Written only through setCategory and read by the subclass when it rebinds the views.
   */
  @Bindable
  protected Category mCategory;

  protected SubCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flItem, LinearLayout layoutTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItem = flItem;
    this.layoutTag = layoutTag;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @NonNull
  public static SubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot matters only with a non-null root.
    return ViewDataBinding.<SubCategoryItemBinding>inflateInternal(inflater, R.layout.sub_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach; the caller adds the returned root itself.
    return ViewDataBinding.<SubCategoryItemBinding>inflateInternal(inflater, R.layout.sub_category_item, null, false, component);
  }

  public static SubCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sub_category_item inflation for the returned binding to be of
    // this type.
    return (SubCategoryItemBinding)bind(component, view, R.layout.sub_category_item);
  }
}
