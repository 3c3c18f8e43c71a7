/*
 * Concrete binding for layout_api_err that shows or hides the error container according to
 * isApiErr. setIsApiErr and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock. When either bit is set, it
 * passes the unboxed value to ViewBindingUtils.visibleGone for rlAPIError. A view found in slot 1
 * is wrapped in a DarkBlueLineViewBinding.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;
import org.dalmenix.app.utils.databinding.ViewBindingUtils;

public class LayoutApiErrBindingImpl extends LayoutApiErrBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the retry button's id to slot 2 of the array that mapBindings fills.
    sViewsWithIds.put(R.id.btnTryAgainAPIError, 2);
  }
  @Nullable
  private final DarkBlueLineViewBinding mboundView0;

  public LayoutApiErrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 3 covers slots 0 to 2: the container, the DarkBlueLine view and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutApiErrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[2]
        , (RelativeLayout) bindings[0]
        );
    // Slot 1 can be null when mapBindings found no such view, so mboundView0 is optional.
    this.mboundView0 = (bindings[1] != null) ? DarkBlueLineViewBinding.bind((View) bindings[1]) : null;
    this.rlAPIError.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2L is the catch-all bit; executeBindings tests mask 0x3L, so this bit alone forces the
      // visibility to be reapplied.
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
    // Returns false for any id other than 8, telling the caller that the variable does not belong
    // to this layout.
    boolean variableSet = true;
    // 8 is the variable id of isApiErr
    if (8 == variableId) {
      setIsApiErr((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsApiErr(@Nullable Boolean IsApiErr) {
    // The field is written outside the lock, and bit 0x1L then records that it changed.
    this.mIsApiErr = IsApiErr;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 8; requestRebind schedules executeBindings instead of running
    // it immediately.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside one lock means a setter running during this pass sets
      // fresh bits for the next pass rather than losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isApiErr = mIsApiErr;
    // safeUnbox maps a null isApiErr to false, so an unset value reaches visibleGone as false.
    boolean androidDbDataBindingSafeUnboxIsApiErr = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isApiErr)
        androidDbDataBindingSafeUnboxIsApiErr = ViewDataBinding.safeUnbox(isApiErr);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // For example, after setIsApiErr(true) dirtyFlags is 0x1L, 0x1L & 0x3L is nonzero, and
        // visibleGone receives true. If nothing changed since the last pass, dirtyFlags is 0 and
        // the view is left as it is.
        ViewBindingUtils.visibleGone(this.rlAPIError, androidDbDataBindingSafeUnboxIsApiErr);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isApiErr
      flag 1 (0x2L): null
    flag mapping end*/
}
