/*
 * Declares the data-binding type for a message row with many parts: received and sent containers
 * and texts, a date, a user name, an image container, and two RecyclerViews. A subclass
 * constructor passes in all nine views, which are kept as public final fields. Each inflate and
 * bind overload reaches ViewDataBinding's inflateInternal or bind for the item_message layout; the
 * overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import org.dalmenix.app.R;

@SuppressWarnings("unchecked")
public abstract class ItemMessageBinding extends ViewDataBinding {
  /**
   * The subclass gives its watched-field count and the nine views found in item_message, in this
   * parameter order.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView innerRecyclerView, LinearLayout llImageView, LinearLayout llReceived, LinearLayout llSent,
      RecyclerView recyclerView, TextView tvDate, TextView tvMessageReceive, TextView tvMessageSent,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerRecyclerView = innerRecyclerView;
    this.llImageView = llImageView;
    this.llReceived = llReceived;
    this.llSent = llSent;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvMessageReceive = tvMessageReceive;
    this.tvMessageSent = tvMessageSent;
    this.tvUserName = tvUserName;
  }

  public final RecyclerView innerRecyclerView;

  public final LinearLayout llImageView;

  public final LinearLayout llReceived;

  public final LinearLayout llSent;

  public final RecyclerView recyclerView;

  public final TextView tvDate;

  public final TextView tvMessageReceive;

  public final TextView tvMessageSent;

  public final TextView tvUserName;

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_message and returns the binding it has registered for that layout
    // id.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the root view itself.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's mapping for item_message builds or finds the binding for this view, which is
    // then cast to this type.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
