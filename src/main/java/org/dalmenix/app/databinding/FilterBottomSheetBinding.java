/*
 * Gives typed access to every view in the filter bottom sheet layout, so callers can reach
 * buttons, text fields, section containers and the bindings of included sections without looking
 * up ids themselves. The static inflate methods either build the layout fresh or, through bind,
 * wrap a view that was already inflated from it. The overloads without a component argument fill
 * in DataBindingUtil's default component and delegate to the deprecated ones. All references are
 * final and are set once by the protected constructor, which only a subclass can call.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

/**
 * Declared abstract: the instance that inflate or bind returns is a concrete subclass, which
 * locates the views and passes them to the constructor below.
 */
public abstract class FilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final LinearLayout elCategories;

  @NonNull
  public final LinearLayout elCategory;

  @NonNull
  public final LinearLayout elListType;

  @NonNull
  public final LinearLayout elPrice;

  @NonNull
  public final LinearLayout elSellerLocation;

  @NonNull
  public final LinearLayout elShippingOption;

  @NonNull
  public final LinearLayout elSize;

  @NonNull
  public final EditText etKeyword;

  /**
   * From here down, the iChild and iParent fields hold bindings of included layouts rather than
   * plain views, two for each filter section (categories, category, listing type, price, seller
   * location, shipping options, size), so the views inside a section are reached through these
   * objects.
   */
  @NonNull
  public final ExpandableChildCategoryBinding iChildCat;

  @NonNull
  public final ExpandableChildCategoriesBinding iChildCats;

  @NonNull
  public final ExpandableChildListingTypeBinding iChildListType;

  @NonNull
  public final ExpandableChildPriceBinding iChildPrice;

  @NonNull
  public final ExpandableChildLocationBinding iChildSeller;

  @NonNull
  public final ExpandableChildShippingOptionsBinding iChildShip;

  @NonNull
  public final ExpandableChildSizeBinding iChildSize;

  @NonNull
  public final ExpandableParentCategoryBinding iParentCat;

  @NonNull
  public final ExpandableParentCategoriesBinding iParentCats;

  @NonNull
  public final ExpandableParentListingTypeBinding iParentListType;

  @NonNull
  public final ExpandableParentPriceBinding iParentPrice;

  @NonNull
  public final ExpandableParentLocationBinding iParentSeller;

  @NonNull
  public final ExpandableParentShippingOptionsBinding iParentShip;

  @NonNull
  public final ExpandableParentSizeBinding iParentSize;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutELCategories;

  @NonNull
  public final LinearLayout layoutELCategory;

  @NonNull
  public final LinearLayout layoutELSize;

  @NonNull
  public final RelativeLayout layoutFilterBottomSheet;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final NestedScrollView svFilter;

  @NonNull
  public final TextInputLayout tilKeyword;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Arguments arrive in the same order as the fields are declared, and each is stored unchanged.
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, where the last one sizes
   * its table of observed fields; the implementation passes 0 for this layout.
   */
  protected FilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnApply, AppCompatButton btnClear, LinearLayout elCategories,
      LinearLayout elCategory, LinearLayout elListType, LinearLayout elPrice,
      LinearLayout elSellerLocation, LinearLayout elShippingOption, LinearLayout elSize,
      EditText etKeyword, ExpandableChildCategoryBinding iChildCat,
      ExpandableChildCategoriesBinding iChildCats, ExpandableChildListingTypeBinding iChildListType,
      ExpandableChildPriceBinding iChildPrice, ExpandableChildLocationBinding iChildSeller,
      ExpandableChildShippingOptionsBinding iChildShip, ExpandableChildSizeBinding iChildSize,
      ExpandableParentCategoryBinding iParentCat, ExpandableParentCategoriesBinding iParentCats,
      ExpandableParentListingTypeBinding iParentListType, ExpandableParentPriceBinding iParentPrice,
      ExpandableParentLocationBinding iParentSeller,
      ExpandableParentShippingOptionsBinding iParentShip, ExpandableParentSizeBinding iParentSize,
      ImageView ivClose, LinearLayout layoutELCategories, LinearLayout layoutELCategory,
      LinearLayout layoutELSize, RelativeLayout layoutFilterBottomSheet, LinearLayout layoutHeader,
      NestedScrollView svFilter, TextInputLayout tilKeyword, TextView tvBack, TextView tvFilterTitle,
      TextView tvViewAll, TextView tvViewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.elCategories = elCategories;
    this.elCategory = elCategory;
    this.elListType = elListType;
    this.elPrice = elPrice;
    this.elSellerLocation = elSellerLocation;
    this.elShippingOption = elShippingOption;
    this.elSize = elSize;
    this.etKeyword = etKeyword;
    this.iChildCat = iChildCat;
    this.iChildCats = iChildCats;
    this.iChildListType = iChildListType;
    this.iChildPrice = iChildPrice;
    this.iChildSeller = iChildSeller;
    this.iChildShip = iChildShip;
    this.iChildSize = iChildSize;
    this.iParentCat = iParentCat;
    this.iParentCats = iParentCats;
    this.iParentListType = iParentListType;
    this.iParentPrice = iParentPrice;
    this.iParentSeller = iParentSeller;
    this.iParentShip = iParentShip;
    this.iParentSize = iParentSize;
    this.ivClose = ivClose;
    this.layoutELCategories = layoutELCategories;
    this.layoutELCategory = layoutELCategory;
    this.layoutELSize = layoutELSize;
    this.layoutFilterBottomSheet = layoutFilterBottomSheet;
    this.layoutHeader = layoutHeader;
    this.svFilter = svFilter;
    this.tilKeyword = tilKeyword;
    this.tvBack = tvBack;
    this.tvFilterTitle = tvFilterTitle;
    this.tvViewAll = tvViewAll;
    this.tvViewMore = tvViewMore;
  }

  /**
   * Usual entry point when a parent is known: the parent supplies layout params, and attachToRoot
   * decides whether the inflated root is also added to it.
   */
  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.filter_bottom_sheet through ViewDataBinding.inflateInternal, which returns
   * the binding for the new hierarchy. component is handed through and may be null.
   */
  @NonNull
  @Deprecated
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterBottomSheetBinding>inflateInternal(inflater, R.layout.filter_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component; root is passed as null and
   * attachToRoot as false.
   */
  @NonNull
  @Deprecated
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterBottomSheetBinding>inflateInternal(inflater, R.layout.filter_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from filter_bottom_sheet, using the default component,
   * instead of inflating a new one.
   */
  public static FilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast of ViewDataBinding.bind's result relies on the view having come from the layout id
   * passed alongside it.
   */
  @Deprecated
  public static FilterBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterBottomSheetBinding)bind(component, view, R.layout.filter_bottom_sheet);
  }
}
