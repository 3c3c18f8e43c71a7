/*
 * Declares the data-binding base for the progress_loader layout: two typed view fields, a nullable
 * Boolean isShowLoader variable and static factories. Each factory without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and forwards to the matching deprecated overload.
 * Those overloads call ViewDataBinding to inflate or bind the layout. The subclass implements
 * setIsShowLoader, while this class only keeps the value for getIsShowLoader.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class ProgressLoaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutHomeLogo2;

  @NonNull
  public final RelativeLayout rlProgressMain2;

  /**
   * Written by the subclass's setter; null means no value has been set, and getIsShowLoader
   * returns it as is.
   */
  @Bindable
  protected Boolean mIsShowLoader;

  protected ProgressLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutHomeLogo2, RelativeLayout rlProgressMain2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHomeLogo2 = layoutHomeLogo2;
    this.rlProgressMain2 = rlProgressMain2;
  }

  public abstract void setIsShowLoader(@Nullable Boolean isShowLoader);

  @Nullable
  public Boolean getIsShowLoader() {
    return mIsShowLoader;
  }

  @NonNull
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.progress_loader and builds its binding; the type argument
    // only fixes the return type.
    return ViewDataBinding.<ProgressLoaderBinding>inflateInternal(inflater, R.layout.progress_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached.
    return ViewDataBinding.<ProgressLoaderBinding>inflateInternal(inflater, R.layout.progress_loader, null, false, component);
  }

  public static ProgressLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for the given layout id; the cast assumes it
    // was built for progress_loader.
    return (ProgressLoaderBinding)bind(component, view, R.layout.progress_loader);
  }
}
