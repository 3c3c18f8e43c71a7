/*
 * Abstract data-binding holder for the item_select_appoinment layout that exposes its single
 * TextView, tvTime. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.item_select_appoinment. The overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent(). A subclass supplies the view mapping
 * and rebinding logic.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class ItemSelectAppoinmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * Subclasses pass in the TextView they have already located, and _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ItemSelectAppoinmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemSelectAppoinmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers never need the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectAppoinmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured here; the parentless overload below always passes null and false.
    return ViewDataBinding.<ItemSelectAppoinmentBinding>inflateInternal(inflater, R.layout.item_select_appoinment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectAppoinmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectAppoinmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<ItemSelectAppoinmentBinding>inflateInternal(inflater, R.layout.item_select_appoinment, null, false, component);
  }

  public static ItemSelectAppoinmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectAppoinmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_select_appoinment, because
    // ViewDataBinding.bind selects the binding by that layout id.
    return (ItemSelectAppoinmentBinding)bind(component, view, R.layout.item_select_appoinment);
  }
}
