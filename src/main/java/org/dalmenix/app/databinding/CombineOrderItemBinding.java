/*
 * Exposes the views of one combine order list row: a checkbox, a product image and eight
 * TextViews, including price, weight, date and carrier. The protected constructor stores each view
 * a subclass hands it, in a fixed parameter order. The inflate and bind overloads all go through
 * ViewDataBinding with R.layout.combine_order_item; those without a component argument supply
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class CombineOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbItem;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoQty;

  @NonNull
  public final TextView tvPickupOnly;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductID;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvWeight;

  /**
   * Eight of the parameters are TextViews, so the compiler cannot catch a misordered call. The
   * subclass must pass views in exactly this sequence.
   */
  protected CombineOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox cbItem, ImageView imgProduct, TextView tvCarrier, TextView tvDate, TextView tvNoQty, TextView tvPickupOnly, TextView tvPrice, TextView tvProductID, TextView tvProductName, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItem = cbItem;
    this.imgProduct = imgProduct;
    this.tvCarrier = tvCarrier;
    this.tvDate = tvDate;
    this.tvNoQty = tvNoQty;
    this.tvPickupOnly = tvPickupOnly;
    this.tvPrice = tvPrice;
    this.tvProductID = tvProductID;
    this.tvProductName = tvProductName;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static CombineOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false, so layout params come from the
    // parent while the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CombineOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component straight to inflateInternal; null is allowed.
    return ViewDataBinding.<CombineOrderItemBinding>inflateInternal(inflater, R.layout.combine_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static CombineOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CombineOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the row gets no layout params from a container until it is added
    // to one.
    return ViewDataBinding.<CombineOrderItemBinding>inflateInternal(inflater, R.layout.combine_order_item, null, false, component);
  }

  public static CombineOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CombineOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from combine_order_item. The layout id selects the binding class, and the
    // cast relies on that.
    return (CombineOrderItemBinding)bind(component, view, R.layout.combine_order_item);
  }
}
