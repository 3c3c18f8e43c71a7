/*
 * Declares the data-binding class for the vertical_selection_item row, exposing its checkbox and
 * its clickable layout. It declares no bindable variable, so it only gives access to views and
 * holds no row data. Every inflate and bind overload passes this layout's id to ViewDataBinding,
 * and the forms without a component use the default component.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class VerticalSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbItem;

  @NonNull
  public final LinearLayout layoutClickItem;

  /**
   * Receives the two views already resolved; the subclass fills them from fixed slots of its
   * bindings array.
   */
  protected VerticalSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbItem, LinearLayout layoutClickItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItem = cbItem;
    this.layoutClickItem = layoutClickItem;
  }

  @NonNull
  public static VerticalSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<VerticalSelectionItemBinding>inflateInternal(inflater, R.layout.vertical_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always creates the row detached, with no parent.
    return ViewDataBinding.<VerticalSelectionItemBinding>inflateInternal(inflater, R.layout.vertical_selection_item, null, false, component);
  }

  public static VerticalSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from vertical_selection_item.
    return (VerticalSelectionItemBinding)bind(component, view, R.layout.vertical_selection_item);
  }
}
