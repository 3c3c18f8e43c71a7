/*
 * Concrete binding for vertical_selection_item. It maps the row's views into a four-slot array,
 * passes the checkbox and layout to its parent, and wraps the included gray line view in its own
 * binding when that view is present. The row has no variables, so a rebind only clears the dirty
 * flag and writes nothing to the views.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class VerticalSelectionItemBindingImpl extends VerticalSelectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id; slot 0 holds the root and slot 1 holds the included view.
        sViewsWithIds.put(R.id.layoutClickItem, 2);
        sViewsWithIds.put(R.id.cbItem, 3);
    }
    @Nullable
    private final org.dalmenix.app.databinding.GrayLineViewBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public VerticalSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VerticalSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // bindings[1] may be null; in that case no GrayLineViewBinding is created and mboundView0
        // stays null.
        this.mboundView0 = bindings[1] != null ? org.dalmenix.app.databinding.GrayLineViewBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root container.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting all-ones value; 0x1 is the only flag this class has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bindings to apply; clearing the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
