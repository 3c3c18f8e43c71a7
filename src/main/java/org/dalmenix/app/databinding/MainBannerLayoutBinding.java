/*
 * Typed handle for main_banner_layout. It holds the banner image, the search bar views (EditText,
 * search icon, button, error text and advanced-search text) and two BtnLearnMoreBinding children.
 * It also carries a bindable Banner whose setter a subclass provides. The static inflate and bind
 * methods resolve to main_banner_layout through ViewDataBinding and add
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.model.dashboard.Banner;

public abstract class MainBannerLayoutBinding extends ViewDataBinding {


    @Bindable
    protected Banner mBanner;
    @NonNull
    public final org.dalmenix.app.databinding.BtnLearnMoreBinding btnMainBanner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSearchHome;
    @NonNull
    public final android.widget.EditText etSearchOuter;
    @NonNull
    public final android.widget.ImageView imgBanner;
    @NonNull
    public final android.widget.ImageView imgSearchHome;
    @NonNull
    public final android.widget.LinearLayout layoutSearchBar;
    /**
     * Child binding for the included btn_learn_more layout. The subclass feeds it the button text,
     * a show flag and an image URL.
     */
    @NonNull
    public final org.dalmenix.app.databinding.BtnLearnMoreBinding lytMainBannerButton;
    @NonNull
    public final android.widget.TextView tvAdvancedSearch;
    @NonNull
    public final android.widget.TextView tvSearchError;
    /**
     * _localFieldCount counts observed child bindings, and MainBannerLayoutBindingImpl passes 2
     * for the two BtnLearnMoreBinding slots.
     */
    protected MainBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , org.dalmenix.app.databinding.BtnLearnMoreBinding btnMainBanner
        , androidx.appcompat.widget.AppCompatButton btnSearchHome
        , android.widget.EditText etSearchOuter
        , android.widget.ImageView imgBanner
        , android.widget.ImageView imgSearchHome
        , android.widget.LinearLayout layoutSearchBar
        , org.dalmenix.app.databinding.BtnLearnMoreBinding lytMainBannerButton
        , android.widget.TextView tvAdvancedSearch
        , android.widget.TextView tvSearchError
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMainBanner = btnMainBanner;
        this.btnSearchHome = btnSearchHome;
        this.etSearchOuter = etSearchOuter;
        this.imgBanner = imgBanner;
        this.imgSearchHome = imgSearchHome;
        this.layoutSearchBar = layoutSearchBar;
        this.lytMainBannerButton = lytMainBannerButton;
        this.tvAdvancedSearch = tvAdvancedSearch;
        this.tvSearchError = tvSearchError;
    }
    /**
     * Implementations store the value, mark it dirty and queue a rebind, so the views update on
     * the next binding pass, not inside this call.
     */
    public abstract void setBanner(@Nullable Banner Banner);
    @Nullable
    public Banner getBanner() {
        return mBanner;
    }
    @NonNull
    public static MainBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root gives layout parameters, and it receives the view
        // only when attachToRoot is true.
        return ViewDataBinding.<MainBannerLayoutBinding>inflateInternal(inflater, org.dalmenix.app.R.layout.main_banner_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MainBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<MainBannerLayoutBinding>inflateInternal(inflater, org.dalmenix.app.R.layout.main_banner_layout, null, false, component);
    }
    @NonNull
    public static MainBannerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs view to be the root of main_banner_layout. A binding of any other type
        // makes it throw ClassCastException.
        return (MainBannerLayoutBinding)bind(component, view, org.dalmenix.app.R.layout.main_banner_layout);
    }
}
