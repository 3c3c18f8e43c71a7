/*
 * Concrete data binding for the chat layout: it maps the inflated tree into an array of views and
 * hands each one to the base class's typed fields. A static table gives each id its array slot;
 * slot 0 is the root, which mapBindings fills without a table entry. The binding has no variables
 * or observed fields, so its dirty flag only tracks whether a pending rebind exists, and
 * executeBindings simply clears it.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public class FragmentChatBindingImpl extends FragmentChatBinding {
    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block; mapBindings reads it to place each view with an id into its
     * slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as all bits set and is reset to 1 by invalidateAll during construction, so a new
     * binding always reports pending bindings.
     */
    private long mDirtyFlags = -1;

    // Maps view ids to their slot in the bindings array.
    static {
        // Slots start at 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.reltvTicketDetails, 1);
        sViewsWithIds.put(R.id.tvTicketIdTitle, 2);
        sViewsWithIds.put(R.id.tvTicketId, 3);
        sViewsWithIds.put(R.id.tvSubjectTitle, 4);
        sViewsWithIds.put(R.id.tvCategoryName, 5);
        sViewsWithIds.put(R.id.tvSellerTitle, 6);
        sViewsWithIds.put(R.id.tvSellerName, 7);
        sViewsWithIds.put(R.id.tvItemTitle, 8);
        sViewsWithIds.put(R.id.tvItemId, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.linrBottomView, 13);
        sViewsWithIds.put(R.id.tvMsgHead, 14);
        sViewsWithIds.put(R.id.tilNotes, 15);
        sViewsWithIds.put(R.id.editNotes, 16);
        sViewsWithIds.put(R.id.tvShowList, 17);
        sViewsWithIds.put(R.id.rvImages, 18);
        sViewsWithIds.put(R.id.imgInfo, 19);
        sViewsWithIds.put(R.id.msgInfoText, 20);
        sViewsWithIds.put(R.id.rlBottomView, 21);
        sViewsWithIds.put(R.id.btnAttachPhoto, 22);
        sViewsWithIds.put(R.id.btnClose, 23);
        sViewsWithIds.put(R.id.btnReopen, 24);
        sViewsWithIds.put(R.id.btnSend, 25);
    }

    public FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 slots are the 25 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the static table, e.g. btnAttachPhoto is mapped to 22 and read
        // from bindings[22]; a mismatch would give a ClassCastException or a wrong field. The 0
        // passed first is the local field count, meaning no observed fields.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[22]
            , (AppCompatButton) bindings[23]
            , (AppCompatButton) bindings[24]
            , (AppCompatButton) bindings[25]
            , (EditText) bindings[16]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[20]
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[21]
            , (RecyclerView) bindings[18]
            , (TextInputLayout) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[11]
        );
        // Clears the tag on the root view so it is not left as the view's tag; setRootTag then
        // records this binding on the root so the library can find it for that view later.
        this.lytMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lock guards the flags, since bindings can be invalidated and executed from
                // different threads.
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

    /**
     * With no variables, running bindings only clears the dirty flags, which makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }
    
}
