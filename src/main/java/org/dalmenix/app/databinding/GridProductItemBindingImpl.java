/*
 * Concrete binding for grid_product_item that maps seventeen child views plus the root into slots
 * and has no variables or expressions. The constructor hands the mapped views to the superclass
 * and then calls invalidateAll. That sets dirty bit 0x1 and requests a rebind, and the rebind's
 * executeBindings only clears the bits under the lock. setVariable reports every id as accepted
 * and stores nothing, and no field changes are observed, so after construction nothing changes the
 * views through this binding.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class GridProductItemBindingImpl extends GridProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 each hold one child view, found by id; slot 0 is the root layout, stored
        // in mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvProduct, 1);
        sViewsWithIds.put(R.id.imgProduct, 2);
        sViewsWithIds.put(R.id.img1cent, 3);
        sViewsWithIds.put(R.id.imgBuyNow, 4);
        sViewsWithIds.put(R.id.imgStar, 5);
        sViewsWithIds.put(R.id.tvProductName, 6);
        sViewsWithIds.put(R.id.tvProductPrice, 7);
        sViewsWithIds.put(R.id.llWishlist, 8);
        sViewsWithIds.put(R.id.btnAddToWishList, 9);
        sViewsWithIds.put(R.id.imgShareProduct, 10);
        sViewsWithIds.put(R.id.tvNoBids, 11);
        sViewsWithIds.put(R.id.tvBidDot, 12);
        sViewsWithIds.put(R.id.tvBidTime, 13);
        sViewsWithIds.put(R.id.tvNoViews, 14);
        sViewsWithIds.put(R.id.tvQuickBid, 15);
        sViewsWithIds.put(R.id.tvDot, 16);
        sViewsWithIds.put(R.id.tvBuyNow, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GridProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the slot array: the root plus seventeen child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GridProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass expects, in its parameter order; for example
        // slot 9 is the LikeButton and slot 1 is the CardView.
        super(bindingComponent, root, 0
            , (com.like.LikeButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a tag that needs resetting; the child views are found by their
        // ids.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules one rebind, after which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it stands for a full refresh.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, even though no variable is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply, so executing bindings consists only of clearing the pending
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
