/*
 * Provides typed references to the views of the service_ticket_item layout through a
 * ViewDataBinding subclass: one button, an image, four LinearLayouts and eight text views. The
 * static inflate and bind overloads all lead to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.service_ticket_item. The library creates the concrete binding
 * for that layout, and the result is cast to this type. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ServiceTicketItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnViewTicket;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout layoutTicketItem;

  @NonNull
  public final LinearLayout linrItem;

  @NonNull
  public final LinearLayout linrOrder;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvItemID;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the fourteen views in this exact order, because each argument is stored
   * in the field of the same position. The first three parameters are forwarded to ViewDataBinding
   * untouched.
   */
  protected ServiceTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnViewTicket, ImageView imgProduct, LinearLayout layoutTicketItem,
      LinearLayout linrItem, LinearLayout linrOrder, LinearLayout llMain, TextView tvCount,
      TextView tvDate, TextView tvDesc, TextView tvItemID, TextView tvOrderId,
      TextView tvSellerName, TextView tvTicketId, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewTicket = btnViewTicket;
    this.imgProduct = imgProduct;
    this.layoutTicketItem = layoutTicketItem;
    this.linrItem = linrItem;
    this.linrOrder = linrOrder;
    this.llMain = llMain;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvItemID = tvItemID;
    this.tvOrderId = tvOrderId;
    this.tvSellerName = tvSellerName;
    this.tvTicketId = tvTicketId;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ServiceTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers without a component get the default one, and the call then delegates to the
    // four-argument inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout under parent and adds it to parent only if
    // attachToParent is true. A null parent with attachToParent true cannot be attached.
    return ViewDataBinding.<ServiceTicketItemBinding>inflateInternal(inflater, R.layout.service_ticket_item, parent, attachToParent, component);
  }

  @NonNull
  public static ServiceTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form inflates with no parent, and attaching is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached and without layout params from a parent.
    return ViewDataBinding.<ServiceTicketItemBinding>inflateInternal(inflater, R.layout.service_ticket_item, null, false, component);
  }

  @NonNull
  public static ServiceTicketItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceTicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to construct, so the view must be a
    // service_ticket_item root for the cast to succeed.
    return (ServiceTicketItemBinding)bind(component, view, R.layout.service_ticket_item);
  }
}
