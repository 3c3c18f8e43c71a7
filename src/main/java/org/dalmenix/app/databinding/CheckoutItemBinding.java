/*
 * Declares the binding for checkout_item, exposing thirteen views of the row as public fields: an
 * EditText, an ImageView, three LinearLayouts and eight TextViews. No bindable variable is
 * declared, so callers fill these views directly through the fields. The static inflate and bind
 * overloads name the layout checkout_item and hand the work to ViewDataBinding. The non-deprecated
 * ones use DataBindingUtil's default component, and the deprecated ones take a component from the
 * caller.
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

public abstract class CheckoutItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQty;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutTotalPrice;

  @NonNull
  public final LinearLayout llProductId;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The parameters follow alphabetical order of the field names, not the views' order in the
   * layout. A subclass must pass views in exactly this order, because swapped TextViews would
   * still compile.
   */
  protected CheckoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQty, ImageView ivProduct, LinearLayout layoutDiscount,
      LinearLayout layoutTotalPrice, LinearLayout llProductId, TextView tvDiscount,
      TextView tvDiscountPrice, TextView tvPrice, TextView tvProductId, TextView tvProductName,
      TextView tvQty, TextView tvRemove, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQty = etQty;
    this.ivProduct = ivProduct;
    this.layoutDiscount = layoutDiscount;
    this.layoutTotalPrice = layoutTotalPrice;
    this.llProductId = llProductId;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvProductId = tvProductId;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.tvRemove = tvRemove;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static CheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. The deprecated four-argument overload accepts
    // a component from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent, and attachToRoot decides whether the row is added to it. The
    // returned binding still wraps the row itself.
    return ViewDataBinding.<CheckoutItemBinding>inflateInternal(inflater, R.layout.checkout_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached and the caller must add it to a container.
    return ViewDataBinding.<CheckoutItemBinding>inflateInternal(inflater, R.layout.checkout_item, null, false, component);
  }

  @NonNull
  public static CheckoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from checkout_item.
    return (CheckoutItemBinding)bind(component, view, R.layout.checkout_item);
  }
}
