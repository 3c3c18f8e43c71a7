/*
 * Abstract data-binding holder for layout_api_not_found_err, exposing a home button, the
 * RelativeLayout container and one bindable nullable Boolean, isApiNotFound. The abstract setter
 * leaves it to the subclass how a new value triggers a rebind, and the getter returns the stored
 * field. All static inflate and bind overloads pass R.layout.layout_api_not_found_err to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class LayoutApiNotFoundErrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnHomeAPIError;

  @NonNull
  public final RelativeLayout rlAPINotFoundError;

  /**
   * Stays null until set, so getIsApiNotFound can return null, which differs from an explicit
   * false.
   */
  @Bindable
  protected Boolean mIsApiNotFound;

  protected LayoutApiNotFoundErrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnHomeAPIError, RelativeLayout rlAPINotFoundError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomeAPIError = btnHomeAPIError;
    this.rlAPINotFoundError = rlAPINotFoundError;
  }

  /**
   * LayoutApiNotFoundErrBindingImpl stores the value, sets dirty bit 0x1L, notifies property 9 and
   * requests a rebind.
   */
  public abstract void setIsApiNotFound(@Nullable Boolean isApiNotFound);

  @Nullable
  public Boolean getIsApiNotFound() {
    return mIsApiNotFound;
  }

  @NonNull
  public static LayoutApiNotFoundErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutApiNotFoundErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so root receives the view only when it is true.
    return ViewDataBinding.<LayoutApiNotFoundErrBinding>inflateInternal(inflater, R.layout.layout_api_not_found_err, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutApiNotFoundErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutApiNotFoundErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is detached.
    return ViewDataBinding.<LayoutApiNotFoundErrBinding>inflateInternal(inflater, R.layout.layout_api_not_found_err, null, false, component);
  }

  public static LayoutApiNotFoundErrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutApiNotFoundErrBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the view came from layout_api_not_found_err, the layout id used
    // to pick the binding.
    return (LayoutApiNotFoundErrBinding)bind(component, view, R.layout.layout_api_not_found_err);
  }
}
