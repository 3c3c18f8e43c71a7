/*
 * Declares the typed view fields of the order_detail_item data-binding layout and the static
 * factories that build a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads go through
 * ViewDataBinding's static bind, so the concrete instance is produced by the data binding library
 * rather than by a constructor call here. Overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class OrderDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQty;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout linrDiscount;

  @NonNull
  public final LinearLayout linrDiscountedPrice;

  @NonNull
  public final LinearLayout linrTotalPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountedPrice;

  @NonNull
  public final TextView tvItemId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only subclasses call this; _localFieldCount tells ViewDataBinding how many observed local
   * fields to track, and the view arguments must arrive in exactly this order, since several share
   * a type and a swap would not fail to compile.
   */
  protected OrderDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQty, ImageView ivProduct, LinearLayout linrDiscount,
      LinearLayout linrDiscountedPrice, LinearLayout linrTotalPrice, TextView tvDiscount,
      TextView tvDiscountedPrice, TextView tvItemId, TextView tvPrice, TextView tvProductName,
      TextView tvQty, TextView tvRemove, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQty = etQty;
    this.ivProduct = ivProduct;
    this.linrDiscount = linrDiscount;
    this.linrDiscountedPrice = linrDiscountedPrice;
    this.linrTotalPrice = linrTotalPrice;
    this.tvDiscount = tvDiscount;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvItemId = tvItemId;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.tvRemove = tvRemove;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is passed straight to the library, so true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDetailItemBinding>inflateInternal(inflater, R.layout.order_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the resulting root carries no parent layout
    // params.
    return ViewDataBinding.<OrderDetailItemBinding>inflateInternal(inflater, R.layout.order_detail_item, null, false, component);
  }

  public static OrderDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to ViewDataBinding's static bind and casts the returned
    // binding to this type.
    return (OrderDetailItemBinding)bind(component, view, R.layout.order_detail_item);
  }
}
