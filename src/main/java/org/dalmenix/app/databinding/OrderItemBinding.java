/*
 * Declares the data-binding type for the order_item layout. It exposes fourteen child views as
 * final fields, set once by the protected constructor: three buttons, an image, a LinearLayout and
 * nine text views. The root view is not among them. Overloads that take no component fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those hand
 * R.layout.order_item to ViewDataBinding's inflateInternal or bind. The class is abstract, so what
 * they return is a subclass instance.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class OrderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnViewOrder;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvEndingIn;

  @NonNull
  public final TextView tvNoQty;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPastDueMessage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductID;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvStatus;

  /**
   * The argument order must match the order in which the subclass casts its slots. Parameters of
   * the same type, such as the nine TextViews, would swap silently if reordered, with no compile
   * error.
   */
  protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnDelete, AppCompatButton btnPay, AppCompatButton btnViewOrder, ImageView imgProduct, LinearLayout layoutStatus, TextView tvEndingIn, TextView tvNoQty, TextView tvOrderId, TextView tvPastDueMessage, TextView tvPrice, TextView tvProductID, TextView tvProductName, TextView tvSeller, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnPay = btnPay;
    this.btnViewOrder = btnViewOrder;
    this.imgProduct = imgProduct;
    this.layoutStatus = layoutStatus;
    this.tvEndingIn = tvEndingIn;
    this.tvNoQty = tvNoQty;
    this.tvOrderId = tvOrderId;
    this.tvPastDueMessage = tvPastDueMessage;
    this.tvPrice = tvPrice;
    this.tvProductID = tvProductID;
    this.tvProductName = tvProductName;
    this.tvSeller = tvSeller;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, and attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.order_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.order_item, null, false, component);
  }

  public static OrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by the order_item layout id and casts the ViewDataBinding result down to this type.
    return (OrderItemBinding)bind(component, view, R.layout.order_item);
  }
}
