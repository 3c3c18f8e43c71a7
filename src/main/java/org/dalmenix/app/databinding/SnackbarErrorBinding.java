/*
 * Exposes the action and error text views of the snackbar_error layout, with static factories that
 * either inflate that layout or wrap a view already inflated from it. Each overload missing a
 * component uses DataBindingUtil.getDefaultComponent() and forwards, so every path reaches
 * ViewDataBinding with R.layout.snackbar_error.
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

public abstract class SnackbarErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSnackActionText;

  @NonNull
  public final TextView tvSnackErrorText;

  /**
   * Views arrive from the subclass, already cast from the mapped binding slots.
   */
  protected SnackbarErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSnackActionText, TextView tvSnackErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSnackActionText = tvSnackActionText;
    this.tvSnackErrorText = tvSnackErrorText;
  }

  @NonNull
  public static SnackbarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnackbarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured only when root is non-null.
    return ViewDataBinding.<SnackbarErrorBinding>inflateInternal(inflater, R.layout.snackbar_error, root, attachToRoot, component);
  }

  @NonNull
  public static SnackbarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnackbarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach false, so the caller owns adding the returned root to a view
    // group.
    return ViewDataBinding.<SnackbarErrorBinding>inflateInternal(inflater, R.layout.snackbar_error, null, false, component);
  }

  public static SnackbarErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackbarErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Works when view is the root of a snackbar_error inflation, so the library hands back this
    // layout's binding type for the cast.
    return (SnackbarErrorBinding)bind(component, view, R.layout.snackbar_error);
  }
}
