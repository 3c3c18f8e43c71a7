/*
 * Concrete binding for vertical_shopper_item. It maps the root LinearLayout and nine views with
 * ids into a ten-slot array, hands the nine views to the abstract class and keeps only a dirty
 * flag. There are no variables or observed fields, so executeBindings only clears the flag. All
 * flag access holds the instance lock.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class VerticalShopperItemBindingImpl extends VerticalShopperItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids take slots 1 to 9 in the order the superclass constructor expects; slot 0 is kept for
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnPSDelete, 1);
    sViewsWithIds.put(R.id.btnPSEdit, 2);
    sViewsWithIds.put(R.id.btnPSPreview, 3);
    sViewsWithIds.put(R.id.tvCategory, 4);
    sViewsWithIds.put(R.id.tvEmailDuration, 5);
    sViewsWithIds.put(R.id.tvEmailFreq, 6);
    sViewsWithIds.put(R.id.tvKeywords, 7);
    sViewsWithIds.put(R.id.tvPriceRange, 8);
    sViewsWithIds.put(R.id.tvSearchScope, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public VerticalShopperItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root in slot 0 plus nine mapped ids. If the count were smaller than the
    // highest slot plus one, the casts below would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private VerticalShopperItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that slot; for example, slot 5 is R.id.tvEmailDuration
    // and is passed as a TextView.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's marker tag; setRootTag then stores this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
      // Pending from construction or invalidateAll until executeBindings zeroes the flags.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under one lock, so an invalidateAll that comes afterwards
      // leaves 0x1 set and stays pending.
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
