/*
 * Concrete binding for the personal shopper sheet. A static table maps each of the fourteen view
 * ids to a slot from 1 to 14. mapBindings then fills a 15-slot array with the root LinearLayout in
 * slot 0, and the private constructor casts each slot to the type the base constructor expects.
 * Pending work lives in one long of dirty flags, guarded by the object's lock: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reports it.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class AddPersonalShopperBottomSheetBindingImpl extends AddPersonalShopperBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must stay in step with the indexes read in the private constructor. For
    // example, R.id.etKeywords goes to slot 8, which is cast to EditText and passed on as
    // etKeywords.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnClose, 1);
    sViewsWithIds.put(R.id.btnSave, 2);
    sViewsWithIds.put(R.id.cbTitle, 3);
    sViewsWithIds.put(R.id.cbTitleDesc, 4);
    sViewsWithIds.put(R.id.etCategory, 5);
    sViewsWithIds.put(R.id.etEmailDuration, 6);
    sViewsWithIds.put(R.id.etEmailFreq, 7);
    sViewsWithIds.put(R.id.etKeywords, 8);
    sViewsWithIds.put(R.id.etMaxPrice, 9);
    sViewsWithIds.put(R.id.etMinPrice, 10);
    sViewsWithIds.put(R.id.ivClose, 11);
    sViewsWithIds.put(R.id.tilKeywords, 12);
    sViewsWithIds.put(R.id.tilMaxPrice, 13);
    sViewsWithIds.put(R.id.tvShopperTitle, 14);
  }
  /**
   * The root is held privately because the base class has no field for it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AddPersonalShopperBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 15 is the fourteen mapped ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private AddPersonalShopperBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs on a later frame.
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
    // Returns true for any variable id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false reports that no observed field change requires a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so an invalidateAll racing with this call
      // is never lost.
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
