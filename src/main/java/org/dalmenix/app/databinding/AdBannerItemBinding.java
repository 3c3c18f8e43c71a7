/*
 * Gives typed access to the ad banner item layout, whose root ConstraintLayout is exposed as
 * adContainer. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.ad_banner_item. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so most callers never handle a component.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class AdBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adContainer;

  /**
   * Subclasses call this constructor. _localFieldCount is the number of observable fields the
   * binding tracks, and it is passed unchanged to ViewDataBinding.
   */
  protected AdBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static AdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With a null root and false, the
    // caller must add getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdBannerItemBinding>inflateInternal(inflater, R.layout.ad_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. LayoutInflater then ignores the layout_* attributes of the root
    // element until a container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdBannerItemBinding>inflateInternal(inflater, R.layout.ad_banner_item, null, false, component);
  }

  public static AdBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ad_banner_item. The layout id lets the library pick the matching
    // binding class before this cast.
    return (AdBannerItemBinding)bind(component, view, R.layout.ad_banner_item);
  }
}
