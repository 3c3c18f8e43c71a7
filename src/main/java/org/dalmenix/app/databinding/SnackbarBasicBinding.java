/*
 * Exposes the two text views of the snackbar_basic layout and static ways to get a binding for it,
 * by inflating the layout or by wrapping a view already inflated from it. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the component-taking version,
 * which calls ViewDataBinding with R.layout.snackbar_basic.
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

public abstract class SnackbarBasicBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSnackActionText;

  @NonNull
  public final TextView tvSnackSuccessText;

  protected SnackbarBasicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSnackActionText, TextView tvSnackSuccessText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSnackActionText = tvSnackActionText;
    this.tvSnackSuccessText = tvSnackSuccessText;
  }

  @NonNull
  public static SnackbarBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnackbarBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<SnackbarBasicBinding>inflateInternal(inflater, R.layout.snackbar_basic, root, attachToRoot, component);
  }

  @NonNull
  public static SnackbarBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnackbarBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Example: inflate(inflater) reaches this line as inflateInternal(inflater,
    // R.layout.snackbar_basic, null, false, default component).
    return ViewDataBinding.<SnackbarBasicBinding>inflateInternal(inflater, R.layout.snackbar_basic, null, false, component);
  }

  public static SnackbarBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackbarBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a snackbar_basic inflation, so that the library
    // hands back this layout's binding.
    return (SnackbarBasicBinding)bind(component, view, R.layout.snackbar_basic);
  }
}
