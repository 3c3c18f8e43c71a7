/*
 * Holds typed references to the three buttons and three text views of the pickup_item layout, and
 * offers static ways to get a binding for it: inflate the layout, or wrap a view already inflated
 * from it. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its component-taking twin. That twin
 * passes R.layout.pickup_item to ViewDataBinding, and the subclass supplies the view references
 * through the protected constructor.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class PickupItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSchedAppointment;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPickupDate;

  @NonNull
  public final TextView tvPickupLocation;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0, so no observable
   * fields are tracked for this layout.
   */
  protected PickupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnSchedAppointment, AppCompatButton btnUpdate, TextView tvOrderId, TextView tvPickupDate, TextView tvPickupLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSchedAppointment = btnSchedAppointment;
    this.btnUpdate = btnUpdate;
    this.tvOrderId = tvOrderId;
    this.tvPickupDate = tvPickupDate;
    this.tvPickupLocation = tvPickupLocation;
  }

  @NonNull
  public static PickupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root; with a null root the inflated view
    // comes back unattached.
    return ViewDataBinding.<PickupItemBinding>inflateInternal(inflater, R.layout.pickup_item, root, attachToRoot, component);
  }

  @NonNull
  public static PickupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false, so the caller must add the
    // returned root to a parent itself.
    return ViewDataBinding.<PickupItemBinding>inflateInternal(inflater, R.layout.pickup_item, null, false, component);
  }

  public static PickupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a pickup_item inflation, so that the library
    // returns this layout's binding type.
    return (PickupItemBinding)bind(component, view, R.layout.pickup_item);
  }
}
