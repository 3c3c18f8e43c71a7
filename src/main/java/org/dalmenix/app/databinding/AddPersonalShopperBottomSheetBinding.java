/*
 * Exposes the views of the personal shopper bottom sheet layout as public final fields: two
 * buttons, two checkboxes, six EditTexts, a close ImageView, two TextInputLayouts and a title
 * TextView. The subclass passes each view to the constructor exactly once, and the fields never
 * change after that. The static inflate and bind overloads all resolve to ViewDataBinding with
 * R.layout.add_personal_shopper_bottom_sheet. The overloads without a component add
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public abstract class AddPersonalShopperBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatCheckBox cbTitle;

  @NonNull
  public final AppCompatCheckBox cbTitleDesc;

  @NonNull
  public final EditText etCategory;

  @NonNull
  public final EditText etEmailDuration;

  @NonNull
  public final EditText etEmailFreq;

  @NonNull
  public final EditText etKeywords;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tilKeywords;

  @NonNull
  public final TextInputLayout tilMaxPrice;

  @NonNull
  public final TextView tvShopperTitle;

  /**
   * Argument order must match the order in which the subclass casts its bindings array. Swapping
   * two views of the same type, such as etMaxPrice and etMinPrice, would still compile but would
   * point each field at the wrong widget.
   */
  protected AddPersonalShopperBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnClose, AppCompatButton btnSave, AppCompatCheckBox cbTitle, AppCompatCheckBox cbTitleDesc, EditText etCategory, EditText etEmailDuration, EditText etEmailFreq, EditText etKeywords, EditText etMaxPrice, EditText etMinPrice, ImageView ivClose, TextInputLayout tilKeywords, TextInputLayout tilMaxPrice, TextView tvShopperTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.cbTitle = cbTitle;
    this.cbTitleDesc = cbTitleDesc;
    this.etCategory = etCategory;
    this.etEmailDuration = etEmailDuration;
    this.etEmailFreq = etEmailFreq;
    this.etKeywords = etKeywords;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.ivClose = ivClose;
    this.tilKeywords = tilKeywords;
    this.tilMaxPrice = tilMaxPrice;
    this.tvShopperTitle = tvShopperTitle;
  }

  @NonNull
  public static AddPersonalShopperBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. Otherwise root, if given, only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPersonalShopperBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component goes to the binding for any adapters that need one; the non-deprecated
    // overloads supply the default component instead.
    return ViewDataBinding.<AddPersonalShopperBottomSheetBinding>inflateInternal(inflater, R.layout.add_personal_shopper_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static AddPersonalShopperBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPersonalShopperBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<AddPersonalShopperBottomSheetBinding>inflateInternal(inflater, R.layout.add_personal_shopper_bottom_sheet, null, false, component);
  }

  public static AddPersonalShopperBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPersonalShopperBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout. The layout id lets the library choose the
    // matching binding class before the cast.
    return (AddPersonalShopperBottomSheetBinding)bind(component, view, R.layout.add_personal_shopper_bottom_sheet);
  }
}
