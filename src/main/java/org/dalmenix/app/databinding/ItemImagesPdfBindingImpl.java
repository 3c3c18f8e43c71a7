/*
 * Binds the item_images_pdf layout to typed fields. A static table places the remove and image
 * views in slots 1 and 2, mapBindings fills a three-slot array from the RelativeLayout root, and
 * the private constructor passes both views to the parent. mDirtyFlags records whether a bind is
 * pending: construction and invalidateAll set it to 1 and request a rebind, and executeBindings
 * sets it back to 0 without touching either view.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class ItemImagesPdfBindingImpl extends ItemImagesPdfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.removeItem, 1);
        // With slot 0 for the root and ids in slots 1 and 2, mapBindings needs an array of size 3.
        sViewsWithIds.put(R.id.tvImageView, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemImagesPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImagesPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched; slot 1 goes to removeItem and slot 2 to tvImageView, in
        // the parent's order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's inflation tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after the fields are set: it replaces the initial all-ones flag with 0x1 and
        // schedules the first bind.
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
            // Keeps no variable and returns true whatever id is given.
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
            // Clearing the flag is the only effect, so a bind pass leaves both image views as the
            // caller set them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
