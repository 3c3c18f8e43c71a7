/*
 * Exposes typed view fields for the selection_bottom_sheet layout as a ViewDataBinding subclass: a
 * close icon, two RelativeLayouts, a header LinearLayout, a RecyclerView and two text views. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.selection_bottom_sheet.
 * Each bind overload ends in ViewDataBinding.bind with the same id, and the resulting binding is
 * cast to this type. Forms without a component use DataBindingUtil.getDefaultComponent().
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.dalmenix.app.R;

public abstract class SelectionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutAddressBottomSheet;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RelativeLayout rlProgressSelection;

  @NonNull
  public final RecyclerView rvSelection;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSelectionTitle;

  /**
   * Receives views already located by a subclass, assigned in parameter order. The first three
   * arguments are forwarded unchanged to ViewDataBinding.
   */
  protected SelectionBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RelativeLayout layoutAddressBottomSheet, LinearLayout layoutHeader,
      RelativeLayout rlProgressSelection, RecyclerView rvSelection, TextView tvDone,
      TextView tvSelectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutAddressBottomSheet = layoutAddressBottomSheet;
    this.layoutHeader = layoutHeader;
    this.rlProgressSelection = rlProgressSelection;
    this.rvSelection = rvSelection;
    this.tvDone = tvDone;
    this.tvSelectionTitle = tvSelectionTitle;
  }

  @NonNull
  public static SelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload supplies the default component and defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates the layout under parent and adds it only when attachToParent is true,
    // then returns the layout's binding.
    return ViewDataBinding.<SelectionBottomSheetBinding>inflateInternal(inflater, R.layout.selection_bottom_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static SelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attach false, the inflated root has no parent layout params.
    return ViewDataBinding.<SelectionBottomSheetBinding>inflateInternal(inflater, R.layout.selection_bottom_sheet, null, false, component);
  }

  @NonNull
  public static SelectionBottomSheetBinding bind(@NonNull View view) {
    // The default component is used when binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The passed layout id decides which binding is created, so view must be a
    // selection_bottom_sheet root for the cast to hold.
    return (SelectionBottomSheetBinding)bind(component, view, R.layout.selection_bottom_sheet);
  }
}
