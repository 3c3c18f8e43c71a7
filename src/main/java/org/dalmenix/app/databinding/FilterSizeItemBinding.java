/*
 * Declares the data-binding type for the filter_size_item layout, whose only exposed view is the
 * checkbox cbFilterItem. The overloads that take no component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call ViewDataBinding's inflateInternal
 * or bind with this layout id. Because this class is abstract, every object they return is a
 * subclass instance.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class FilterSizeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbFilterItem;

  /**
   * Protected, so only a subclass can pass the checkbox in, after it has found the view in the
   * inflated tree.
   */
  protected FilterSizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox cbFilterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFilterItem = cbFilterItem;
  }

  @NonNull
  public static FilterSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterSizeItemBinding>inflateInternal(inflater, R.layout.filter_size_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view is inflated detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FilterSizeItemBinding>inflateInternal(inflater, R.layout.filter_size_item, null, false, component);
  }

  public static FilterSizeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSizeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by the filter_size_item layout id and casts the result, which is typed as
    // ViewDataBinding, down to this type.
    return (FilterSizeItemBinding)bind(component, view, R.layout.filter_size_item);
  }
}
