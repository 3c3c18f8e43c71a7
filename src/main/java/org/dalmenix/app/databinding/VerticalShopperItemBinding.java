/*
 * Typed access to the vertical_shopper_item layout and its nine views with ids: three
 * AppCompatButtons (btnPSDelete, btnPSEdit, btnPSPreview) and six TextViews (tvCategory,
 * tvEmailDuration, tvEmailFreq, tvKeywords, tvPriceRange, tvSearchScope). Every inflate and bind
 * overload resolves the binding through ViewDataBinding for R.layout.vertical_shopper_item. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 * VerticalShopperItemBindingImpl locates the views and passes them to the protected constructor,
 * which stores them in final fields once.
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

public abstract class VerticalShopperItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPSDelete;

  @NonNull
  public final AppCompatButton btnPSEdit;

  @NonNull
  public final AppCompatButton btnPSPreview;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEmailDuration;

  @NonNull
  public final TextView tvEmailFreq;

  @NonNull
  public final TextView tvKeywords;

  @NonNull
  public final TextView tvPriceRange;

  @NonNull
  public final TextView tvSearchScope;

  /**
   * Parameters follow the slot order of VerticalShopperItemBindingImpl: the buttons in slots 1 to
   * 3, then the text views in slots 4 to 9. Adjacent TextView parameters share a type, so swapping
   * two would compile and bind the wrong view.
   */
  protected VerticalShopperItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnPSDelete, AppCompatButton btnPSEdit, AppCompatButton btnPSPreview, TextView tvCategory, TextView tvEmailDuration, TextView tvEmailFreq, TextView tvKeywords, TextView tvPriceRange, TextView tvSearchScope) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPSDelete = btnPSDelete;
    this.btnPSEdit = btnPSEdit;
    this.btnPSPreview = btnPSPreview;
    this.tvCategory = tvCategory;
    this.tvEmailDuration = tvEmailDuration;
    this.tvEmailFreq = tvEmailFreq;
    this.tvKeywords = tvKeywords;
    this.tvPriceRange = tvPriceRange;
    this.tvSearchScope = tvSearchScope;
  }

  @NonNull
  public static VerticalShopperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers pass none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalShopperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters; with attachToRoot false, the inflated view is returned
    // unattached and the caller adds it.
    return ViewDataBinding.<VerticalShopperItemBinding>inflateInternal(inflater, R.layout.vertical_shopper_item, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalShopperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalShopperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root's layout_ attributes are not applied.
    return ViewDataBinding.<VerticalShopperItemBinding>inflateInternal(inflater, R.layout.vertical_shopper_item, null, false, component);
  }

  public static VerticalShopperItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalShopperItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated vertical_shopper_item; the cast relies on the base
    // bind building the binding for that layout id.
    return (VerticalShopperItemBinding)bind(component, view, R.layout.vertical_shopper_item);
  }
}
