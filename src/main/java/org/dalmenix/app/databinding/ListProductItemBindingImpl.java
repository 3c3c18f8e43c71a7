/*
 * Fills ListProductItemBinding's view fields from a 17-slot bindings array and does no data
 * binding of its own. Slot 0 is the root LinearLayout, and slots 1 to 16 are the views registered
 * by id in the static block. The constructor casts each slot into the matching super constructor
 * argument. With no variables and no observed fields, the dirty flag only records whether a pass
 * is still pending, and executeBindings just clears it.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalmenix.app.R;

public class ListProductItemBindingImpl extends ListProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is the slot the constructor reads. For example, R.id.tvProductName goes
        // to slot 2 and becomes tvProductName.
        sViewsWithIds.put(R.id.imgProduct, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvProductPrice, 3);
        sViewsWithIds.put(R.id.btnAddToWishList, 4);
        sViewsWithIds.put(R.id.imgShareProduct, 5);
        sViewsWithIds.put(R.id.tvNoViews, 6);
        sViewsWithIds.put(R.id.tvViewDot, 7);
        sViewsWithIds.put(R.id.tvNoBids, 8);
        sViewsWithIds.put(R.id.tvBidDot, 9);
        sViewsWithIds.put(R.id.tvBidTime, 10);
        sViewsWithIds.put(R.id.tvQuickBid, 11);
        sViewsWithIds.put(R.id.tvDot, 12);
        sViewsWithIds.put(R.id.tvBuyNow, 13);
        sViewsWithIds.put(R.id.imgBuyNow, 14);
        sViewsWithIds.put(R.id.img1cent, 15);
        sViewsWithIds.put(R.id.imgStar, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order. bindings[4]
        // comes first because btnAddToWishList is the first parameter.
        super(bindingComponent, root, 0
            , (com.like.LikeButton) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept in its own field and its tag is cleared before setRootTag tags the root
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks a pending pass; there is no variable bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, yet every id, known or not, returns true.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice is refused.
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
