/*
 * Concrete binding for save_search_item. In the constructor, mapBindings walks the inflated tree
 * and fills a 10-slot array. Slot 0 is the root LinearLayout, and slots 1 to 9 hold the views
 * whose ids appear in sViewsWithIds. The private constructor passes those slots to the parent's
 * typed fields. Because the local field count is 0 and executeBindings evaluates nothing,
 * mDirtyFlags only tracks whether the first scheduled rebind has run.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalmenix.app.R;

public class SaveSearchItemBindingImpl extends SaveSearchItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table maps each view id to its slot in the bindings array. For example,
        // R.id.btnDelete maps to 9, so bindings[9] becomes btnDelete in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvKeywords, 1);
        sViewsWithIds.put(R.id.tvSelectedGroup, 2);
        sViewsWithIds.put(R.id.tvCategory, 3);
        sViewsWithIds.put(R.id.tvSeller, 4);
        sViewsWithIds.put(R.id.tvPriceRange, 5);
        sViewsWithIds.put(R.id.tvSortBy, 6);
        sViewsWithIds.put(R.id.tvSearchOptions, 7);
        sViewsWithIds.put(R.id.btnEdit, 8);
        sViewsWithIds.put(R.id.btnDelete, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SaveSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers the root in slot 0 plus the nine id slots. Adding an id entry with a
        // higher slot requires raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SaveSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. btnDelete
        // comes first and reads slot 9, then btnEdit reads slot 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones value with bit 0 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps writes to mDirtyFlags consistent with the reads in
        // hasPendingBindings and the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has reset the flags to 0.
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
        // No fields are observed, because the count passed to super is 0, so every change is
        // reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only resets the flags, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
