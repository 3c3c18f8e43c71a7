/*
 * Concrete binding for forgot_password_bottom_sheet. The constructor maps the inflated tree into a
 * seven-slot array and passes each slot, cast to its view type, to the superclass. The root
 * ConstraintLayout sits in slot 0 and is exposed as clForgotPassword, so no private root field is
 * kept. A single dirty bit tracks pending work. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class ForgotPasswordBottomSheetBindingImpl extends ForgotPasswordBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 follow the order of the superclass constructor's view parameters, skipping the
    // root at 0. For example, tvPasswordMessage is slot 6.
    sViewsWithIds.put(R.id.btnSendPasswordEmail, 1);
    sViewsWithIds.put(R.id.etRegisteredPEmail, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.pbForgotPassword, 4);
    sViewsWithIds.put(R.id.tilRegisteredPEmail, 5);
    sViewsWithIds.put(R.id.tvPasswordMessage, 6);
  }

  public ForgotPasswordBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ForgotPasswordBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the root's tag before setRootTag stores this binding on it.
    this.clForgotPassword.setTag(null);
    setRootTag(root);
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
    // Stores nothing and returns true for any variable id and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Zeroing the flags under the lock makes hasPendingBindings report false after a pass.
    synchronized(this) {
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
