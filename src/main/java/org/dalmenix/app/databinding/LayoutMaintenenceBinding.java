/*
 * Abstract data-binding holder for layout_maintenence, exposing the TextView tvMaintenanceMessage
 * and one bindable nullable Boolean, isUnderMaintenance. The setter is abstract, so a subclass
 * determines how a new value reaches the views; the getter returns the stored field as is. Every
 * static inflate and bind overload goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_maintenence. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class LayoutMaintenenceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMaintenanceMessage;

  /**
   * Null until a value is set, so getIsUnderMaintenance can return null rather than false.
   */
  @Bindable
  protected Boolean mIsUnderMaintenance;

  protected LayoutMaintenenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMaintenanceMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMaintenanceMessage = tvMaintenanceMessage;
  }

  /**
   * Subclasses store the value here; getIsUnderMaintenance reads the same field.
   */
  public abstract void setIsUnderMaintenance(@Nullable Boolean isUnderMaintenance);

  @Nullable
  public Boolean getIsUnderMaintenance() {
    return mIsUnderMaintenance;
  }

  @NonNull
  public static LayoutMaintenenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping callers off the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMaintenenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the view is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutMaintenenceBinding>inflateInternal(inflater, R.layout.layout_maintenence, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMaintenenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMaintenenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to null and false, so the caller receives a detached view and must place it.
    return ViewDataBinding.<LayoutMaintenenceBinding>inflateInternal(inflater, R.layout.layout_maintenence, null, false, component);
  }

  public static LayoutMaintenenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMaintenenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from layout_maintenence, since
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (LayoutMaintenenceBinding)bind(component, view, R.layout.layout_maintenence);
  }
}
