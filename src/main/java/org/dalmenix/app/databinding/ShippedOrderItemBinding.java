/*
 * Declares typed fields for the views of the shipped_order_item layout on top of ViewDataBinding:
 * a button, a product image and ten text views for order details. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.shipped_order_item. The library creates the binding for that layout, and it is cast to
 * this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class ShippedOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHandling;

  @NonNull
  public final TextView tvItemID;

  @NonNull
  public final TextView tvNoQty;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTracking;

  /**
   * A subclass supplies the twelve views it has already found, and each is stored in the field at
   * the same position. The first three arguments are passed to ViewDataBinding unchanged.
   */
  protected ShippedOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnView, ImageView imgProduct, TextView tvDate, TextView tvHandling,
      TextView tvItemID, TextView tvNoQty, TextView tvOrderId, TextView tvPrice,
      TextView tvProductName, TextView tvShipping, TextView tvTax, TextView tvTracking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.imgProduct = imgProduct;
    this.tvDate = tvDate;
    this.tvHandling = tvHandling;
    this.tvItemID = tvItemID;
    this.tvNoQty = tvNoQty;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvShipping = tvShipping;
    this.tvTax = tvTax;
    this.tvTracking = tvTracking;
  }

  @NonNull
  public static ShippedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is filled in, and the call continues to the four-argument inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout is inflated under parent and attached there only when attachToParent is true. The
    // returned object is the library's binding for this layout id.
    return ViewDataBinding.<ShippedOrderItemBinding>inflateInternal(inflater, R.layout.shipped_order_item, parent, attachToParent, component);
  }

  @NonNull
  public static ShippedOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the caller decides where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, with no parent layout params.
    return ViewDataBinding.<ShippedOrderItemBinding>inflateInternal(inflater, R.layout.shipped_order_item, null, false, component);
  }

  @NonNull
  public static ShippedOrderItemBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippedOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the layout id selects the binding to build, view must be the root of
    // shipped_order_item, or the cast to this type fails.
    return (ShippedOrderItemBinding)bind(component, view, R.layout.shipped_order_item);
  }
}
