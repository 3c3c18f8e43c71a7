/*
 * Holds the three views of the home_category_item layout and the Category bound to them, and
 * offers static inflate and bind factories that all pass that layout id to the data-binding base
 * class. The abstract setCategory is where a subclass stores the model and schedules a rebind;
 * getCategory only reads back whatever that setter stored. Overloads without a component argument
 * pass DataBindingUtil's default component, so the two kinds of overload differ only in which
 * component reaches the base class.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;
import org.dalmenix.app.model.category.Category;

public abstract class HomeCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final LinearLayout layoutShopTopCat;

  @NonNull
  public final TextView tvCategoryName;

  @Bindable
  protected Category mCategory;

  protected HomeCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCategory, LinearLayout layoutShopTopCat, TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCategory = imgCategory;
    this.layoutShopTopCat = layoutShopTopCat;
    this.tvCategoryName = tvCategoryName;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates home_category_item and returns the binding for its root;
    // attachToRoot is passed through as given rather than handled by an explicit addView.
    return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, null, false, component);
  }

  public static HomeCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from home_category_item; the layout id tells
    // the base class which binding to build.
    return (HomeCategoryItemBinding)bind(component, view, R.layout.home_category_item);
  }
}
