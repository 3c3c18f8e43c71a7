/*
 * Binding for the filter child item layout, whose only exposed view is a radio button. The inflate
 * and bind factories supply DataBindingUtil's default component when none is given and pass
 * R.layout.filter_child_item to ViewDataBinding's shared helpers.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class FilterChildItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rbFilterItem;

  /**
   * Stores the radio button after ViewDataBinding has recorded the root; the implementation passes
   * 0 for _localFieldCount.
   */
  protected FilterChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton rbFilterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbFilterItem = rbFilterItem;
  }

  /**
   * Inflates into root, which supplies layout params; the new view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FilterChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterChildItemBinding>inflateInternal(inflater, R.layout.filter_child_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller has to add the root to a container itself.
   */
  @NonNull
  public static FilterChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterChildItemBinding>inflateInternal(inflater, R.layout.filter_child_item, null, false, component);
  }

  /**
   * Binds a view already inflated from filter_child_item; the cast in the overload below assumes
   * the view matches that layout.
   */
  public static FilterChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterChildItemBinding)bind(component, view, R.layout.filter_child_item);
  }
}
