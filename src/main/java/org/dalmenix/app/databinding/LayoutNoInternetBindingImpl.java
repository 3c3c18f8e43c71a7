/*
 * Drives the visibility of the no-internet RelativeLayout from a single Boolean. setIsNoInternet
 * records the value, raises bit 0x1 and requests a rebind. executeBindings snapshots and clears
 * the flags under the lock, unboxes the value with safeUnbox and hands it to
 * ViewBindingUtils.visibleGone. Construction maps three slots (root, optional
 * DarkBlueLineViewBinding, button) and ends with invalidateAll, so the visibility is applied on
 * the first pass.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalmenix.app.R;

public class LayoutNoInternetBindingImpl extends LayoutNoInternetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is the only view found by id and goes into slot 2. Slot 0 is the root, which
        // becomes rlNoInternet.
        sViewsWithIds.put(R.id.btnTryAgain, 2);
    }
    @Nullable
    private final org.dalmenix.app.databinding.DarkBlueLineViewBinding mboundView0;

    public LayoutNoInternetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutNoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Built only when slot 1 was filled; otherwise the field is null.
        this.mboundView0 = bindings[1] != null ? org.dalmenix.app.databinding.DarkBlueLineViewBinding.bind((android.view.View) bindings[1]) : null;
        this.rlNoInternet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it alone is enough to pass the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 10 and returns false for any other id, leaving state unchanged.
        if (10 == variableId) {
            setIsNoInternet((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNoInternet(@Nullable Boolean IsNoInternet) {
        this.mIsNoInternet = IsNoInternet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of id 10 before the rebind is queued, and the queued pass reads
        // mIsNoInternet when it runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs after this point sets its bit
            // again and gets its own pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        Boolean isNoInternet = mIsNoInternet;
        boolean isNoInternetViewGONEViewVISIBLE = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null value unboxes to false, so an unset variable feeds false to visibleGone.
                isNoInternetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isNoInternet);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.rlNoInternet, isNoInternetViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notice is refused.
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNoInternet
        flag 1 (0x2L): null
    flag mapping end*/
}
