/*
 * Declares the data-binding type for a message row with separate received and sent containers,
 * each holding a text view. A subclass constructor supplies the views, which are kept as public
 * final fields. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * for the inner_item_message layout; the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

@SuppressWarnings("unchecked")
public abstract class InnerItemMessageBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; the four views must
   * already have been found in the inflated layout.
   */
  protected InnerItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReceived, LinearLayout llSent, TextView tvMessageReceive, TextView tvMessageSent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReceived = llReceived;
    this.llSent = llSent;
    this.tvMessageReceive = tvMessageReceive;
    this.tvMessageSent = tvMessageSent;
  }

  public final LinearLayout llReceived;

  public final LinearLayout llSent;

  public final TextView tvMessageReceive;

  public final TextView tvMessageSent;

  @NonNull
  public static InnerItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InnerItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates inner_item_message and returns the binding type it has registered for
    // that layout id.
    return ViewDataBinding.<InnerItemMessageBinding>inflateInternal(inflater, R.layout.inner_item_message, root, attachToRoot, component);
  }

  @NonNull
  public static InnerItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InnerItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<InnerItemMessageBinding>inflateInternal(inflater, R.layout.inner_item_message, null, false, component);
  }

  public static InnerItemMessageBinding bind(@NonNull View view) {
    // Uses the default component, the same choice the non-deprecated inflate overloads make.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InnerItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's mapping for the inner_item_message id decides which binding is built for the
    // view; the result is cast to this type.
    return (InnerItemMessageBinding)bind(component, view, R.layout.inner_item_message);
  }
}
