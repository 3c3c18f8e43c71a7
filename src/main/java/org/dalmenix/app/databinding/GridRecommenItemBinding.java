/*
 * Holds typed references to the four views of the grid_recommen_item layout: a card, an image and
 * two text views. The static inflate and bind overloads without a component pass DataBindingUtil's
 * default component along. The deprecated overloads hand the layout id to ViewDataBinding, which
 * returns the binding class registered for that layout and fills these fields through the
 * protected constructor.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public abstract class GridRecommenItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass decides which mapped view
   * fills each parameter.
   */
  protected GridRecommenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvProduct, ImageView imgProduct, TextView tvProductName, TextView tvProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProduct = cvProduct;
    this.imgProduct = imgProduct;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @NonNull
  public static GridRecommenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridRecommenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both what is inflated and which binding class is returned.
    return ViewDataBinding.<GridRecommenItemBinding>inflateInternal(inflater, R.layout.grid_recommen_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridRecommenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout parameters from a parent are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridRecommenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridRecommenItemBinding>inflateInternal(inflater, R.layout.grid_recommen_item, null, false, component);
  }

  public static GridRecommenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridRecommenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for a view already inflated from
    // this layout.
    return (GridRecommenItemBinding)bind(component, view, R.layout.grid_recommen_item);
  }
}
