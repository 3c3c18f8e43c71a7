/*
 * An abstract data binding for the dashboard layout. It exposes the layout's views and several
 * nested binding objects as final fields, and holds six Banner variables marked @Bindable for the
 * layout to use. The getters here only return the stored fields; the setters are abstract, so a
 * concrete subclass writes the fields and does any further work. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_dashboard, and both bind overloads end in
 * ViewDataBinding.bind with that same layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.dalmenix.app.R;
import org.dalmenix.app.model.dashboard.Banner;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  /**
   * This field holds a nested binding object, not a view; the views inside it are reached through
   * that binding's own fields.
   */
  @NonNull
  public final HomeJalsalinLayoutBinding adContainer;

  @NonNull
  public final LinearLayout homeViewContainer;

  @NonNull
  public final HomeAboutGoodwillBinding iAboutG;

  @NonNull
  public final HomeFeaturedBinding iFeatured;

  @NonNull
  public final HomeStatTilesBinding iHomeStat;

  @NonNull
  public final HomeRecommandedBinding iRecommended;

  @NonNull
  public final HomeTopCategoriesBinding iShopTop;

  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final ImageView imgMiddleBanner;

  @NonNull
  public final ImageView imgTile1Banner;

  @NonNull
  public final ImageView imgTile2Banner;

  @NonNull
  public final ImageView imgTile3Banner;

  @NonNull
  public final LinearLayout layoutDashboard;

  @NonNull
  public final LinearLayout layoutDashboardMain;

  @NonNull
  public final MainBannerLayoutBinding lytMainBanner;

  @NonNull
  public final BtnLearnMoreBinding lytMiddleBannerButton;

  @NonNull
  public final NestedScrollView nestedScrollViewMain;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Protected, so the subclass's setter can write it. It stays null until setMainBanner runs,
   * because the constructor never sets it.
   */
  @Bindable
  protected Banner mMainBanner;

  @Bindable
  protected Banner mMiddleBanner;

  @Bindable
  protected Banner mTile1Banner;

  @Bindable
  protected Banner mTile2Banner;

  @Bindable
  protected Banner mTile3Banner;

  @Bindable
  protected Banner mBottomBanner;

  /**
   * Called only by a subclass. The first three arguments go straight to ViewDataBinding, and each
   * view or nested binding is stored as given.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeJalsalinLayoutBinding adContainer, LinearLayout homeViewContainer,
      HomeAboutGoodwillBinding iAboutG, HomeFeaturedBinding iFeatured,
      HomeStatTilesBinding iHomeStat, HomeRecommandedBinding iRecommended,
      HomeTopCategoriesBinding iShopTop, ImageView imgBottomBanner, ImageView imgMiddleBanner,
      ImageView imgTile1Banner, ImageView imgTile2Banner, ImageView imgTile3Banner,
      LinearLayout layoutDashboard, LinearLayout layoutDashboardMain,
      MainBannerLayoutBinding lytMainBanner, BtnLearnMoreBinding lytMiddleBannerButton,
      NestedScrollView nestedScrollViewMain, ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.homeViewContainer = homeViewContainer;
    this.iAboutG = iAboutG;
    this.iFeatured = iFeatured;
    this.iHomeStat = iHomeStat;
    this.iRecommended = iRecommended;
    this.iShopTop = iShopTop;
    this.imgBottomBanner = imgBottomBanner;
    this.imgMiddleBanner = imgMiddleBanner;
    this.imgTile1Banner = imgTile1Banner;
    this.imgTile2Banner = imgTile2Banner;
    this.imgTile3Banner = imgTile3Banner;
    this.layoutDashboard = layoutDashboard;
    this.layoutDashboardMain = layoutDashboardMain;
    this.lytMainBanner = lytMainBanner;
    this.lytMiddleBannerButton = lytMiddleBannerButton;
    this.nestedScrollViewMain = nestedScrollViewMain;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  /**
   * Abstract, so storing the banner and any view refresh depend on the subclass. getMainBanner
   * only reads mMainBanner back and returns null if nothing was set.
   */
  public abstract void setMainBanner(@Nullable Banner mainBanner);

  @Nullable
  public Banner getMainBanner() {
    return mMainBanner;
  }

  public abstract void setMiddleBanner(@Nullable Banner middleBanner);

  @Nullable
  public Banner getMiddleBanner() {
    return mMiddleBanner;
  }

  public abstract void setTile1Banner(@Nullable Banner tile1Banner);

  @Nullable
  public Banner getTile1Banner() {
    return mTile1Banner;
  }

  public abstract void setTile2Banner(@Nullable Banner tile2Banner);

  @Nullable
  public Banner getTile2Banner() {
    return mTile2Banner;
  }

  public abstract void setTile3Banner(@Nullable Banner tile3Banner);

  @Nullable
  public Banner getTile3Banner() {
    return mTile3Banner;
  }

  /**
   * Follows the same pattern as the other five banner properties: an abstract setter paired with a
   * getter that returns the protected field.
   */
  public abstract void setBottomBanner(@Nullable Banner bottomBanner);

  @Nullable
  public Banner getBottomBanner() {
    return mBottomBanner;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set on DataBindingUtil, which may be null, and forwards
    // to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the result type, and the layout id fixed here is what ties
    // this class to fragment_dashboard.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form always passes a null parent and no attach, through the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding type from the layout id, so this cast relies on the
    // view being a fragment_dashboard root.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
