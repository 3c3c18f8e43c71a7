/*
 * Declares typed view fields for the save_search_item layout, two buttons and seven text views, on
 * top of ViewDataBinding. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.save_search_item. The
 * data-binding library builds the concrete object for that layout, and the result is cast to this
 * type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class SaveSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvKeywords;

  @NonNull
  public final TextView tvPriceRange;

  @NonNull
  public final TextView tvSearchOptions;

  @NonNull
  public final TextView tvSelectedGroup;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvSortBy;

  /**
   * A subclass passes in views it has already found in the inflated tree, in exactly this
   * parameter order. _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
   */
  protected SaveSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDelete, AppCompatButton btnEdit, TextView tvCategory, TextView tvKeywords,
      TextView tvPriceRange, TextView tvSearchOptions, TextView tvSelectedGroup, TextView tvSeller,
      TextView tvSortBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.tvCategory = tvCategory;
    this.tvKeywords = tvKeywords;
    this.tvPriceRange = tvPriceRange;
    this.tvSearchOptions = tvSearchOptions;
    this.tvSelectedGroup = tvSelectedGroup;
    this.tvSeller = tvSeller;
    this.tvSortBy = tvSortBy;
  }

  @NonNull
  public static SaveSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload uses the default component so that callers do not need one. It then delegates
    // to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout under parent and attaches the result only when
    // attachToParent is true. It returns the binding the library creates for this layout id.
    return ViewDataBinding.<SaveSearchItemBinding>inflateInternal(inflater, R.layout.save_search_item, parent, attachToParent, component);
  }

  @NonNull
  public static SaveSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the parent is null and attach is false, so the returned root has no parent and no
    // layout params from one. The caller must add it to a parent itself.
    return ViewDataBinding.<SaveSearchItemBinding>inflateInternal(inflater, R.layout.save_search_item, null, false, component);
  }

  @NonNull
  public static SaveSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from save_search_item, because the layout id passed here tells the
    // library which binding to build for it.
    return (SaveSearchItemBinding)bind(component, view, R.layout.save_search_item);
  }
}
