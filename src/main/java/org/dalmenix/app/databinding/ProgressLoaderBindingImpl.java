/*
 * Implements the progress_loader binding, turning the nullable isShowLoader variable into the
 * state of rlProgressMain2. Setting the variable marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the instance lock and applies the
 * unboxed value when either known bit is set. mDirtyFlags is the state shared by setters and
 * executeBindings, and it is read and written in synchronized(this) blocks.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressLoaderBindingImpl extends ProgressLoaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ProgressLoaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.layoutHomeLogo2.setTag(null);
        this.rlProgressMain2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces earlier bits, but 0x2 still falls in the 0x3 mask that
                // executeBindings checks.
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
        // Only id 12 is handled here, the same id setIsShowLoader notifies; other ids return
        // false, meaning the variable is not part of this layout.
        if (12 == variableId) {
            setIsShowLoader((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowLoader(@Nullable Boolean IsShowLoader) {
        this.mIsShowLoader = IsShowLoader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running during binding sets
        // its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowLoader = mIsShowLoader;
        boolean safeUnboxMIsShowLoader = false;
        boolean safeUnboxMIsShowLoader1 = false;

        // Example: a null isShowLoader unboxes to false, so visibleGone receives false and
        // setSaveEnabled(true) runs; Boolean.TRUE gives true and turns state saving off.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(isShowLoader)
                safeUnboxMIsShowLoader = androidx.databinding.ViewDataBinding.safeUnbox(isShowLoader);


                // read !safeUnbox(isShowLoader)
                safeUnboxMIsShowLoader1 = !androidx.databinding.ViewDataBinding.safeUnbox(isShowLoader);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.rlProgressMain2, safeUnboxMIsShowLoader);
            this.rlProgressMain2.setSaveEnabled(safeUnboxMIsShowLoader1);
        }
    }
}
