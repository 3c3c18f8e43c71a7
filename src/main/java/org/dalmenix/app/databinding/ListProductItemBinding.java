/*
 * Typed handle for the list_product_item layout, with no bindable variables. It holds sixteen
 * views: one LikeButton, five ImageViews, eight TextViews and two AppCompatButtons. Callers reach
 * the views through the public final fields, which never change after construction. The static
 * factories inflate or bind the layout through ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given. The deprecated overloads take
 * the component explicitly.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListProductItemBinding extends ViewDataBinding {


    @NonNull
    public final com.like.LikeButton btnAddToWishList;
    @NonNull
    public final android.widget.ImageView img1cent;
    @NonNull
    public final android.widget.ImageView imgBuyNow;
    @NonNull
    public final android.widget.ImageView imgProduct;
    @NonNull
    public final android.widget.ImageView imgShareProduct;
    @NonNull
    public final android.widget.ImageView imgStar;
    @NonNull
    public final android.widget.TextView tvBidDot;
    @NonNull
    public final android.widget.TextView tvBidTime;
    /**
     * Though named like a text view, this field and tvQuickBid are AppCompatButtons.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton tvBuyNow;
    @NonNull
    public final android.widget.TextView tvDot;
    @NonNull
    public final android.widget.TextView tvNoBids;
    @NonNull
    public final android.widget.TextView tvNoViews;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvProductPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton tvQuickBid;
    @NonNull
    public final android.widget.TextView tvViewDot;
    /**
     * The sixteen views arrive in the same order as the fields above. The subclass pulls each one
     * from its own slot of the bindings array, so this parameter order and the argument order
     * there must stay in step.
     */
    protected ListProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.like.LikeButton btnAddToWishList
        , android.widget.ImageView img1cent
        , android.widget.ImageView imgBuyNow
        , android.widget.ImageView imgProduct
        , android.widget.ImageView imgShareProduct
        , android.widget.ImageView imgStar
        , android.widget.TextView tvBidDot
        , android.widget.TextView tvBidTime
        , androidx.appcompat.widget.AppCompatButton tvBuyNow
        , android.widget.TextView tvDot
        , android.widget.TextView tvNoBids
        , android.widget.TextView tvNoViews
        , android.widget.TextView tvProductName
        , android.widget.TextView tvProductPrice
        , androidx.appcompat.widget.AppCompatButton tvQuickBid
        , android.widget.TextView tvViewDot
        ) {
        // _localFieldCount is the number of observed fields; ListProductItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddToWishList = btnAddToWishList;
        this.img1cent = img1cent;
        this.imgBuyNow = imgBuyNow;
        this.imgProduct = imgProduct;
        this.imgShareProduct = imgShareProduct;
        this.imgStar = imgStar;
        this.tvBidDot = tvBidDot;
        this.tvBidTime = tvBidTime;
        this.tvBuyNow = tvBuyNow;
        this.tvDot = tvDot;
        this.tvNoBids = tvNoBids;
        this.tvNoViews = tvNoViews;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvQuickBid = tvQuickBid;
        this.tvViewDot = tvViewDot;
    }
    @NonNull
    public static ListProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so that callers of the common overload need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root gives layout parameters, and it receives the row only
        // when attachToRoot is true.
        return ViewDataBinding.<ListProductItemBinding>inflateInternal(inflater, org.dalmenix.app.R.layout.list_product_item, root, attachToRoot, component);
    }
    @NonNull
    public static ListProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the row's root view is left detached.
        return ViewDataBinding.<ListProductItemBinding>inflateInternal(inflater, org.dalmenix.app.R.layout.list_product_item, null, false, component);
    }
    @NonNull
    public static ListProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListProductItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs view to be the root of list_product_item. A binding of any other type
        // makes it throw ClassCastException.
        return (ListProductItemBinding)bind(component, view, org.dalmenix.app.R.layout.list_product_item);
    }
}
