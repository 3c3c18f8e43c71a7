/*
 * Concrete binding for bid_item that only locates views; no variables are declared, so nothing is
 * ever written into the views here. The public constructor has mapBindings collect eleven views
 * into an array. The private constructor then hands slots 1 to 10 to the superclass fields and
 * keeps slot 0, the root LinearLayout, for itself. The dirty flags exist only so that the
 * library's rebind cycle runs and completes.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class BidItemBindingImpl extends BidItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slot numbers must match the
        // indexes read in the private constructor. For example, R.id.tvBidder goes to slot 1, and
        // bindings[1] is passed as the tvBidder argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBidder, 1);
        sViewsWithIds.put(R.id.tvBidAmount, 2);
        sViewsWithIds.put(R.id.layoutHighBidder, 3);
        sViewsWithIds.put(R.id.tvHighBidder, 4);
        sViewsWithIds.put(R.id.layoutItemPrice, 5);
        sViewsWithIds.put(R.id.tvItemPrice, 6);
        sViewsWithIds.put(R.id.layoutTimeLastBid, 7);
        sViewsWithIds.put(R.id.tvTimeBidTitle, 8);
        sViewsWithIds.put(R.id.tvTimeLastBid, 9);
        sViewsWithIds.put(R.id.vDivider, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BidItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is slot 0 for the root plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BidItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single flag 0x1 and requests
        // the first rebind.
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
            // There is nothing to apply, so executing only clears the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
