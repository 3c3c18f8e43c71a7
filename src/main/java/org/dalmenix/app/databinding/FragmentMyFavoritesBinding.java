/*
 * Declares the binding type for the favorites layout: public final handles to its 18 views, plus
 * four bindable values (banner image, closed-item count, result count, selected tab) whose setters
 * a concrete subclass must provide. The static inflate and bind helpers all resolve to
 * R.layout.fragment_my_favorites through ViewDataBinding, using the default binding component
 * unless one is passed in. Callers reach views through the fields, and the getters return the last
 * values the setters stored.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.dalmenix.app.R;

public abstract class FragmentMyFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRemoveAllClosedItems;

  @NonNull
  public final AppCompatButton btnRemoveSelectedItems;

  @NonNull
  public final AppCompatCheckBox cbItem;

  @NonNull
  public final EditText etSearchWishlist;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final RelativeLayout layoutFavorites;

  @NonNull
  public final LinearLayout layoutSortBy;

  @NonNull
  public final LinearLayout llRemoveItems;

  @NonNull
  public final LinearLayout llSearchWishlist;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvMyFavorites;

  @NonNull
  public final TabLayout tlMyFavorites;

  @NonNull
  public final TextView tvNoOfResults;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvSortBy;

  /**
   * These four fields back the getters and are written only by the subclass setters. Each starts
   * null until a setter runs.
   */
  @Bindable
  protected String mBannerImage;

  @Bindable
  protected Integer mCloseItemCount;

  @Bindable
  protected Integer mResultCount;

  @Bindable
  protected String mSelectedTab;

  /**
   * Views arrive in the same order as the fields and are stored as given. _localFieldCount goes to
   * the base class, which uses it to size its tracking of observed fields.
   */
  protected FragmentMyFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRemoveAllClosedItems, AppCompatButton btnRemoveSelectedItems,
      AppCompatCheckBox cbItem, EditText etSearchWishlist, ImageView imgBanner, ImageView ivGrid,
      ImageView ivList, LinearLayout layoutBanner, RelativeLayout layoutFavorites,
      LinearLayout layoutSortBy, LinearLayout llRemoveItems, LinearLayout llSearchWishlist,
      LinearLayout llSelectAll, RecyclerView rvMyFavorites, TabLayout tlMyFavorites,
      TextView tvNoOfResults, TextView tvNoRecords, TextView tvSortBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAllClosedItems = btnRemoveAllClosedItems;
    this.btnRemoveSelectedItems = btnRemoveSelectedItems;
    this.cbItem = cbItem;
    this.etSearchWishlist = etSearchWishlist;
    this.imgBanner = imgBanner;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.layoutBanner = layoutBanner;
    this.layoutFavorites = layoutFavorites;
    this.layoutSortBy = layoutSortBy;
    this.llRemoveItems = llRemoveItems;
    this.llSearchWishlist = llSearchWishlist;
    this.llSelectAll = llSelectAll;
    this.rvMyFavorites = rvMyFavorites;
    this.tlMyFavorites = tlMyFavorites;
    this.tvNoOfResults = tvNoOfResults;
    this.tvNoRecords = tvNoRecords;
    this.tvSortBy = tvSortBy;
  }

  /**
   * The implementation must store the value in mBannerImage, or getBannerImage will not see it.
   */
  public abstract void setBannerImage(@Nullable String bannerImage);

  @Nullable
  public String getBannerImage() {
    return mBannerImage;
  }

  public abstract void setCloseItemCount(@Nullable Integer closeItemCount);

  @Nullable
  public Integer getCloseItemCount() {
    return mCloseItemCount;
  }

  public abstract void setResultCount(@Nullable Integer resultCount);

  @Nullable
  public Integer getResultCount() {
    return mResultCount;
  }

  public abstract void setSelectedTab(@Nullable String selectedTab);

  @Nullable
  public String getSelectedTab() {
    return mSelectedTab;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which may be null when none was
   * set.
   */
  @NonNull
  public static FragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_my_favorites into root, attaching it only when
    // attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<FragmentMyFavoritesBinding>inflateInternal(inflater, R.layout.fragment_my_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached and the caller
    // must add it.
    return ViewDataBinding.<FragmentMyFavoritesBinding>inflateInternal(inflater, R.layout.fragment_my_favorites, null, false, component);
  }

  /**
   * For a view already inflated from fragment_my_favorites, such as a fragment's root view.
   */
  @NonNull
  public static FragmentMyFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is told the expected layout id, and its result is cast to this type.
    return (FragmentMyFavoritesBinding)bind(component, view, R.layout.fragment_my_favorites);
  }
}
