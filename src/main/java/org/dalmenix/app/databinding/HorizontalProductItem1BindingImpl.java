/*
 * Concrete binding for R.layout.horizontal_product_item1. Its public constructor collects the
 * layout's views into a 15-slot array using the ID-to-slot table, then hands them to the abstract
 * parent's fields. There are no variables or observed fields, so the dirty-flag cycle only marks
 * the binding pending and then clears it; executeBindings writes nothing to the views. mDirtyFlags
 * is the only mutable state, and it is read and written under the instance lock.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class HorizontalProductItem1BindingImpl extends HorizontalProductItem1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, which
        // mapBindings finds by its layout tag instead of by ID, so 14 IDs plus the root fill the
        // 15 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flProduct, 1);
        sViewsWithIds.put(R.id.imgProduct, 2);
        sViewsWithIds.put(R.id.img1cent, 3);
        sViewsWithIds.put(R.id.imgBuyNow, 4);
        sViewsWithIds.put(R.id.imgStar, 5);
        sViewsWithIds.put(R.id.tvProductName, 6);
        sViewsWithIds.put(R.id.btnAddToWishList, 7);
        sViewsWithIds.put(R.id.tvProductPrice, 8);
        sViewsWithIds.put(R.id.tvNoBids, 9);
        sViewsWithIds.put(R.id.tvBidDot, 10);
        sViewsWithIds.put(R.id.tvBidTime, 11);
        sViewsWithIds.put(R.id.tvQuickBid, 12);
        sViewsWithIds.put(R.id.tvDot, 13);
        sViewsWithIds.put(R.id.tvBuyNow, 14);
    }

    public HorizontalProductItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array before the private constructor runs,
        // because the super call needs the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HorizontalProductItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table above: btnAddToWishList comes from slot 7, flProduct from slot 1,
        // and llItem from slot 0, the root. The 0 before them means no observable local fields.
        super(bindingComponent, root, 0
            , (com.like.LikeButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            );
        // Clears the layout tag that mapBindings relied on, then setRootTag records this binding
        // on the root view so it can be found from the view.
        this.llItem.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single invalidate-all bit. The all-ones field initializer runs once the
                // super call has returned, and the constructor's call to invalidateAll then
                // overwrites it with this value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; no view property is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
