/*
 * Abstract data-binding holder for layout_api_err, exposing a retry button, the RelativeLayout
 * container and one bindable nullable Boolean, isApiErr. The setter is abstract, so the subclass
 * decides how a new value triggers a rebind; the getter only returns the stored field. The static
 * inflate and bind overloads route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_api_err. They substitute DataBindingUtil.getDefaultComponent() when no component
 * is given.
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

public abstract class LayoutApiErrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnTryAgainAPIError;

  @NonNull
  public final RelativeLayout rlAPIError;

  /**
   * Null until a value is set; the boxed type lets getIsApiErr report "unset" as distinct from
   * false.
   */
  @Bindable
  protected Boolean mIsApiErr;

  protected LayoutApiErrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnTryAgainAPIError, RelativeLayout rlAPIError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgainAPIError = btnTryAgainAPIError;
    this.rlAPIError = rlAPIError;
  }

  /**
   * LayoutApiErrBindingImpl stores the value, sets dirty bit 0x1L, notifies property 8 and
   * requests a rebind.
   */
  public abstract void setIsApiErr(@Nullable Boolean isApiErr);

  @Nullable
  public Boolean getIsApiErr() {
    return mIsApiErr;
  }

  @NonNull
  public static LayoutApiErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutApiErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the view can be added to root during inflation.
    return ViewDataBinding.<LayoutApiErrBinding>inflateInternal(inflater, R.layout.layout_api_err, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutApiErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutApiErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached (null parent, false), leaving placement to the caller.
    return ViewDataBinding.<LayoutApiErrBinding>inflateInternal(inflater, R.layout.layout_api_err, null, false, component);
  }

  public static LayoutApiErrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutApiErrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_api_err, because the binding is
    // chosen by that layout id.
    return (LayoutApiErrBinding)bind(component, view, R.layout.layout_api_err);
  }
}
