/*
 * Shows or hides the root RelativeLayout of the maintenance layout from one Boolean variable. The
 * setter stores the value, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the bits under the object lock and passes the unboxed value to
 * ViewBindingUtils.visibleGone. The constructor maps the view tree into a three-slot array and
 * wires the message TextView and an optional DarkBlueLineViewBinding. It then calls invalidateAll
 * so that the first pass always runs.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalmenix.app.R;

public class LayoutMaintenenceBindingImpl extends LayoutMaintenenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the message TextView is looked up by id, and it lands in slot 2 of the bindings
        // array. Slot 0 is the root.
        sViewsWithIds.put(R.id.tvMaintenanceMessage, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @Nullable
    private final org.dalmenix.app.databinding.DarkBlueLineViewBinding mboundView0;

    public LayoutMaintenenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMaintenenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // Slot 1 may be empty, in which case no DarkBlueLineViewBinding is created and this field
        // stays null.
        this.mboundView0 = bindings[1] != null ? org.dalmenix.app.databinding.DarkBlueLineViewBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, so the next executeBindings applies the
                // visibility even if the variable was never set.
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
        // Id 14 is the only variable this layout accepts. Any other id returns false, so the
        // caller can tell the value was not consumed.
        if (14 == variableId) {
            setIsUnderMaintenance((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUnderMaintenance(@Nullable Boolean IsUnderMaintenance) {
        this.mIsUnderMaintenance = IsUnderMaintenance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 14 before the rebind is queued. The queued pass reads
        // mIsUnderMaintenance when it runs, not as it is at this moment.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isUnderMaintenance = mIsUnderMaintenance;
        boolean isUnderMaintenanceViewGONEViewVISIBLE = false;

        // Mask 0x3 covers both the variable bit and the full-rebind bit. Example: after
        // setIsUnderMaintenance(null) the flags are 0x1, so the test passes, safeUnbox(null)
        // yields false, and false is passed to visibleGone.
        if ((dirtyFlags & 0x3L) != 0) {

                isUnderMaintenanceViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isUnderMaintenance);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.mboundView01, isUnderMaintenanceViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isUnderMaintenance
        flag 1 (0x2L): null
    flag mapping end*/
}
