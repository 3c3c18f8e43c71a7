/*
 * Typed access to the vertical_dialog_item layout, exposing its two views with ids,
 * layoutClickItem and tvItemName. As in the other binding bases beside it, the inflate and bind
 * overloads all route to ViewDataBinding with R.layout.vertical_dialog_item. The overloads without
 * a component use DataBindingUtil.getDefaultComponent(). The view fields are final and filled once
 * by the subclass constructor.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class VerticalDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutClickItem;

  @NonNull
  public final TextView tvItemName;

  /**
   * Receives the two views already located and cast by VerticalDialogItemBindingImpl; the base
   * class keeps the root and the component.
   */
  protected VerticalDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutClickItem, TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutClickItem = layoutClickItem;
    this.tvItemName = tvItemName;
  }

  @NonNull
  public static VerticalDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root at once; false only borrows root's layout parameters
    // and leaves adding to the caller.
    return ViewDataBinding.<VerticalDialogItemBinding>inflateInternal(inflater, R.layout.vertical_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's own layout_ attributes are not applied.
    return ViewDataBinding.<VerticalDialogItemBinding>inflateInternal(inflater, R.layout.vertical_dialog_item, null, false, component);
  }

  public static VerticalDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated vertical_dialog_item; the cast assumes the base
    // bind built a binding for that layout id.
    return (VerticalDialogItemBinding)bind(component, view, R.layout.vertical_dialog_item);
  }
}
