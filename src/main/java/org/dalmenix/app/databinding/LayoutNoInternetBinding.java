/*
 * Declares the typed view handle for layout_no_internet: the Try Again button, the RelativeLayout
 * root, and a bindable Boolean whose setter a subclass supplies. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutNoInternetBinding extends ViewDataBinding {


    @Bindable
    protected Boolean mIsNoInternet;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnTryAgain;
    @NonNull
    public final android.widget.RelativeLayout rlNoInternet;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks, and
     * LayoutNoInternetBindingImpl passes 0.
     */
    protected LayoutNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnTryAgain
        , android.widget.RelativeLayout rlNoInternet
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgain = btnTryAgain;
        this.rlNoInternet = rlNoInternet;
    }
    /**
     * Implementations record the value and queue a rebind, so the view changes on the next binding
     * pass, not inside this call.
     */
    public abstract void setIsNoInternet(@Nullable Boolean IsNoInternet);
    @Nullable
    public Boolean getIsNoInternet() {
        return mIsNoInternet;
    }
    @NonNull
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root supplies layout parameters, and it receives the new
        // view only when attachToRoot is true.
        return ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, org.dalmenix.app.R.layout.layout_no_internet, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned binding's root view is not attached
        // anywhere.
        return ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, org.dalmenix.app.R.layout.layout_no_internet, null, false, component);
    }
    @NonNull
    public static LayoutNoInternetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs view to be the root of layout_no_internet. A binding of any other type
        // makes it throw ClassCastException.
        return (LayoutNoInternetBinding)bind(component, view, org.dalmenix.app.R.layout.layout_no_internet);
    }
}
