/*
 * Binds the additional charge item layout and exposes a title TextView and a value TextView. Every
 * inflate and bind overload ends at ViewDataBinding with R.layout.additional_charge_item. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class AdditionalChargeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * tvTitle and tvValue are both TextViews, so swapping them at the call site would compile
   * silently. The subclass must pass them in this order.
   */
  protected AdditionalChargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static AdditionalChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root; a null root with false leaves it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdditionalChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdditionalChargeItemBinding>inflateInternal(inflater, R.layout.additional_charge_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdditionalChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_* attributes are ignored until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdditionalChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller's component reaches the binding unchanged, and null is accepted.
    return ViewDataBinding.<AdditionalChargeItemBinding>inflateInternal(inflater, R.layout.additional_charge_item, null, false, component);
  }

  public static AdditionalChargeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdditionalChargeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an additional_charge_item layout. The id picks the binding
    // class, and the cast relies on that choice.
    return (AdditionalChargeItemBinding)bind(component, view, R.layout.additional_charge_item);
  }
}
