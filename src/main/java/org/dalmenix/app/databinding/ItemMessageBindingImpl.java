/*
 * Binds the item_message layout to typed fields. A static table gives nine view ids slots 1 to 9,
 * mapBindings fills a ten-slot array from the LinearLayout root, and the private constructor
 * reorders those slots into the parent's parameter order. mDirtyFlags tracks whether a bind is
 * pending: construction and invalidateAll set it to 1 and request a rebind, hasPendingBindings
 * checks it under the lock, and executeBindings resets it without writing any view.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.dalmenix.app.R;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.llReceived, 2);
        sViewsWithIds.put(R.id.tvMessageReceive, 3);
        sViewsWithIds.put(R.id.llSent, 4);
        sViewsWithIds.put(R.id.tvMessageSent, 5);
        sViewsWithIds.put(R.id.llImageView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        // Slot 0 belongs to the root, so the highest slot is 9 and mapBindings is given a size of
        // 10.
        sViewsWithIds.put(R.id.innerRecyclerView, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched (the 0). The parent's order differs from slot order:
        // innerRecyclerView in slot 9 is passed first, and tvDate in slot 1 is passed sixth.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's inflation tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1 and requests the first
        // bind.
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
        // Takes any id and value, stores nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero watched fields, this never asks for a rebind.
        return false;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, so a pass leaves all nine views as the caller set them, and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
