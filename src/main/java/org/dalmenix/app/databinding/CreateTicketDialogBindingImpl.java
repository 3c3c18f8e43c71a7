/*
 * Concrete binding for the create ticket dialog. The static table maps twenty-one view ids to
 * slots 1 through 21, and mapBindings returns a 22-slot array with the root in slot 0. The private
 * constructor casts each slot and passes them in the base class's parameter order, so the root
 * lands in layoutTicketDialog. Rebinds follow one dirty-flag long guarded by the object's lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class CreateTicketDialogBindingImpl extends CreateTicketDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root is not listed here, because mapBindings always places it in slot 0. Every other
    // slot must match an index read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnChooseFile, 1);
    sViewsWithIds.put(R.id.btnClose, 2);
    sViewsWithIds.put(R.id.btnCreate, 3);
    sViewsWithIds.put(R.id.etMessage, 4);
    sViewsWithIds.put(R.id.etSubject, 5);
    sViewsWithIds.put(R.id.etType, 6);
    sViewsWithIds.put(R.id.ivClose, 7);
    sViewsWithIds.put(R.id.msgInfoText, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.rlProgressMain, 10);
    sViewsWithIds.put(R.id.tilMessage, 11);
    sViewsWithIds.put(R.id.tilSubject, 12);
    sViewsWithIds.put(R.id.tilType, 13);
    sViewsWithIds.put(R.id.tvCustomerPolicy, 14);
    sViewsWithIds.put(R.id.tvCustomerServicePrivacyPolicy, 15);
    sViewsWithIds.put(R.id.tvItemInfo, 16);
    sViewsWithIds.put(R.id.tvItemTitle, 17);
    sViewsWithIds.put(R.id.tvKnownIssuesInfo, 18);
    sViewsWithIds.put(R.id.tvMsgHead, 19);
    sViewsWithIds.put(R.id.tvShowHideCustomerPolicy, 20);
    sViewsWithIds.put(R.id.tvShowList, 21);
  }

  public CreateTicketDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 22 is the twenty-one mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private CreateTicketDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0], the root, is passed in the eighth position as layoutTicketDialog rather than
    // first. Moving it would bind a different view to that field.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    // layoutTicketDialog is the root view here, so this clears the tag data binding placed on the
    // root during inflation.
    this.layoutTicketDialog.setTag(null);
    // Registers this binding on the root view, so looking up the binding from that view returns
    // this instance.
    setRootTag(root);
    // Requests the first rebind only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A value of 0x1 keeps hasPendingBindings true until executeBindings next runs.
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
    // Returns true for every variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports that no observed field change needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen under the same lock as invalidateAll, so no invalidation is dropped
      // between the two steps.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
