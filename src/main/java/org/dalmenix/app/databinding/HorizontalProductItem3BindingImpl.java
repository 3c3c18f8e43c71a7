/*
 * Binds the views of a product row layout to typed fields. A static table gives eight view ids
 * slots in the array that mapBindings fills from the inflated root, and the private constructor
 * passes those slots, cast to their widget types, to the parent class. One long, mDirtyFlags,
 * tracks pending work: construction and invalidateAll set it to 1 and request a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings clears it without writing any
 * view.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.like.LikeButton;

import org.dalmenix.app.R;

public class HorizontalProductItem3BindingImpl extends HorizontalProductItem3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root layout, so the ids take slots 1 to 8, and the size 9 passed
        // to mapBindings is one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvProduct, 1);
        sViewsWithIds.put(R.id.imgProduct, 2);
        sViewsWithIds.put(R.id.img1cent, 3);
        sViewsWithIds.put(R.id.imgBuyNow, 4);
        sViewsWithIds.put(R.id.imgStar, 5);
        sViewsWithIds.put(R.id.tvProductName, 6);
        sViewsWithIds.put(R.id.tvProductPrice, 7);
        sViewsWithIds.put(R.id.btnAddToWishList, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HorizontalProductItem3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HorizontalProductItem3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The casts follow the parent constructor's
        // parameter order rather than slot order, so slot 8, the like button, comes first.
        super(bindingComponent, root, 0
            , (LikeButton) bindings[8]
            , (CardView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that inflation left on the root; setRootTag then records this binding on
        // the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every bit of mDirtyFlags, and this call
        // narrows it to 0x1 before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending flag, so hasPendingBindings turns false after a pass while
            // all view content stays as the caller set it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
