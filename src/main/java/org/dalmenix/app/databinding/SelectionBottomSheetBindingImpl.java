/*
 * Concrete binding for selection_bottom_sheet. mapBindings fills an 8-slot array. Slot 0 is the
 * root RelativeLayout, slot 1 is the header, and slot 2 is a view that, when present, is wrapped
 * by BlueLineViewBinding. Slots 3 to 7 come from the id table. The constructor hands these slots
 * to the parent fields. mDirtyFlags only records whether the scheduled rebind has run, since no
 * variables or fields are bound.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalmenix.app.R;

public class SelectionBottomSheetBindingImpl extends SelectionBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 to 7 are listed by id. Slots 0 to 2 are filled by mapBindings without
        // entries in this table.
        sViewsWithIds.put(R.id.tvSelectionTitle, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.tvDone, 5);
        sViewsWithIds.put(R.id.rvSelection, 6);
        sViewsWithIds.put(R.id.rlProgressSelection, 7);
    }
    // views
    @Nullable
    private final BlueLineViewBinding mboundView1;

    public SelectionBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 equals slots 0 to 7. A view given a slot beyond 7 would need a larger array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectionBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order decides the slot for each field. For example, layoutAddressBottomSheet
        // receives bindings[0], the root itself, and rvSelection receives slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        // Tags on the root and header are cleared before setRootTag ties this binding to root.
        this.layoutAddressBottomSheet.setTag(null);
        this.layoutHeader.setTag(null);
        // If slot 2 is null, mboundView1 stays null and no BlueLineViewBinding is created.
        this.mboundView1 = bindings[2] != null ? BlueLineViewBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps mDirtyFlags consistent across invalidateAll, hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true until a rebind has run executeBindings.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The local field count is 0, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has nothing to apply beyond resetting the flags, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
