/*
 * Declares the typed view handle for the home screen layout. It holds a final field for each
 * widget and included sub-layout binding, five nullable Boolean state flags, and static factories
 * that inflate or bind the activity_home layout. The subclass supplies the flag setters, which
 * carry each new value to the views; the getters here only return the stored field. The factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, and those call ViewDataBinding to build the concrete instance.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import org.dalmenix.app.R;

/**
 * Every view field is final and set once in the constructor. Adding a view means extending both
 * the field list and the constructor parameter order that the subclass relies on.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout dlHome;

    @NonNull
    public final FragmentContainerView fcvMainContainer;

    @NonNull
    public final FragmentDashboardBinding iDashboard;

    @Nullable
    public final HomeSearchLayoutBinding iGlbSearch;

    @Nullable
    public final MainMenuBinding iMainMenu;

    @Nullable
    public final CategoriesMenuBinding iMenuCat;

    @Nullable
    public final MyGoodwillMenuBinding iMenuMyG;

    @Nullable
    public final HomeUserInfoBinding iUserInfo;

    @NonNull
    public final ImageButton imgBtnLogo;

    @NonNull
    public final LinearLayout layoutHomeContent;

    @NonNull
    public final LinearLayout layoutHomeLogo;

    @NonNull
    public final LinearLayout layoutMainContent;

    @NonNull
    public final LinearLayout layoutMenuContainer;

    @NonNull
    public final LinearLayout layoutProgress;

    @NonNull
    public final LayoutNoInternetBinding lytNoInternet;

    @NonNull
    public final NavigationView nvDashboard;

    @NonNull
    public final LayoutApiErrBinding rlApiError;

    @NonNull
    public final LayoutApiNotFoundErrBinding rlApiNotFoundErr;

    @NonNull
    public final LayoutMaintenenceBinding rlMaintenance;

    @NonNull
    public final ProgressLoaderBinding rlProgressLoader;

    @NonNull
    public final SwipeRefreshLayout srlHome;

    @NonNull
    public final Toolbar toolbarHome;

    @NonNull
    public final TextView tvPTTime;

    @NonNull
    public final TextView tvVersion;

    /**
     * Backing fields for the five screen-state flags. They are boxed and start as null. Each has
     * an abstract setter and a getter below that returns the stored value unchanged, null
     * included.
     */
    @Bindable
    protected Boolean mIsShowLoader;
    @Bindable
    protected Boolean mIsUnderMaintenance;
    @Bindable
    protected Boolean mIsApiNotFound;
    @Bindable
    protected Boolean mIsApiErr;
    @Bindable
    protected Boolean mIsNoInternet;

    /**
     * Stores every view and sub-binding that the subclass has already resolved. _localFieldCount
     * goes to ViewDataBinding to size its tracking of observed local fields.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout dlHome, FragmentContainerView fcvMainContainer,
        FragmentDashboardBinding iDashboard, HomeSearchLayoutBinding iGlbSearch,
        MainMenuBinding iMainMenu, CategoriesMenuBinding iMenuCat,
        MyGoodwillMenuBinding iMenuMyG, HomeUserInfoBinding iUserInfo, ImageButton imgBtnLogo,
        LinearLayout layoutHomeContent, LinearLayout layoutHomeLogo,
        LinearLayout layoutMainContent, LinearLayout layoutMenuContainer,
        LinearLayout layoutProgress, LayoutNoInternetBinding lytNoInternet,
        NavigationView nvDashboard, LayoutApiErrBinding rlApiError,
        LayoutApiNotFoundErrBinding rlApiNotFoundErr, LayoutMaintenenceBinding rlMaintenance,
        ProgressLoaderBinding rlProgressLoader, SwipeRefreshLayout srlHome, Toolbar toolbarHome,
        TextView tvPTTime, TextView tvVersion) {
        // The super call must come first, so the base binding is ready before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dlHome = dlHome;
        this.fcvMainContainer = fcvMainContainer;
        this.iDashboard = iDashboard;
        this.iGlbSearch = iGlbSearch;
        this.iMainMenu = iMainMenu;
        this.iMenuCat = iMenuCat;
        this.iMenuMyG = iMenuMyG;
        this.iUserInfo = iUserInfo;
        this.imgBtnLogo = imgBtnLogo;
        this.layoutHomeContent = layoutHomeContent;
        this.layoutHomeLogo = layoutHomeLogo;
        this.layoutMainContent = layoutMainContent;
        this.layoutMenuContainer = layoutMenuContainer;
        this.layoutProgress = layoutProgress;
        this.lytNoInternet = lytNoInternet;
        this.nvDashboard = nvDashboard;
        this.rlApiError = rlApiError;
        this.rlApiNotFoundErr = rlApiNotFoundErr;
        this.rlMaintenance = rlMaintenance;
        this.rlProgressLoader = rlProgressLoader;
        this.srlHome = srlHome;
        this.toolbarHome = toolbarHome;
        this.tvPTTime = tvPTTime;
        this.tvVersion = tvVersion;
    }

    /**
     * Implementations store the value and schedule a rebind. The getter returns the new value at
     * once, but the views change only when the pending binding runs.
     */
    public abstract void setIsShowLoader(@Nullable Boolean IsShowLoader);

    @Nullable
    public Boolean getIsShowLoader() {
        return mIsShowLoader;
    }

    public abstract void setIsUnderMaintenance(@Nullable Boolean IsUnderMaintenance);

    @Nullable
    public Boolean getIsUnderMaintenance() {
        return mIsUnderMaintenance;
    }

    public abstract void setIsApiNotFound(@Nullable Boolean IsApiNotFound);

    @Nullable
    public Boolean getIsApiNotFound() {
        return mIsApiNotFound;
    }

    public abstract void setIsApiErr(@Nullable Boolean IsApiErr);

    @Nullable
    public Boolean getIsApiErr() {
        return mIsApiErr;
    }

    public abstract void setIsNoInternet(@Nullable Boolean IsNoInternet);

    @Nullable
    public Boolean getIsNoInternet() {
        return mIsNoInternet;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters, and the caller must add the returned root view itself.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_home and returns the binding that ViewDataBinding builds for
        // it, cast to this type.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied to
     * the root.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_home, using the default component.
     */
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the binding is looked up for activity_home, then casts the
        // result to this type.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
