/*
 * Typed access to the toast_error layout. Each inflate and bind overload ends in ViewDataBinding
 * with R.layout.toast_error, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class declares no view fields, so callers reach the
 * layout only through the binding's root.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class ToastErrorBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches; ToastErrorBindingImpl
   * passes 0.
   */
  protected ToastErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ToastErrorBinding>inflateInternal(inflater, R.layout.toast_error, root, attachToRoot, component);
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's own layout_ attributes are not applied, as
    // LayoutInflater does for a null root.
    return ViewDataBinding.<ToastErrorBinding>inflateInternal(inflater, R.layout.toast_error, null, false, component);
  }

  public static ToastErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated toast_error layout; the layout id
    // tells the base bind which binding to build.
    return (ToastErrorBinding)bind(component, view, R.layout.toast_error);
  }
}
