/*
 * Implements the checkout row binding. The constructor collects the layout's views into a 14-slot
 * array through the id table sViewsWithIds and passes them to the parent in its parameter order.
 * The layout has no bound variables, so executeBindings writes nothing to the views and only
 * clears the dirty flags. Callers fill the views through the public fields.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class CheckoutItemBindingImpl extends CheckoutItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 1 to 13 are listed here; slot 0 is
   * the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivProduct, 1);
    sViewsWithIds.put(R.id.tvProductName, 2);
    sViewsWithIds.put(R.id.llProductId, 3);
    sViewsWithIds.put(R.id.tvProductId, 4);
    sViewsWithIds.put(R.id.tvPrice, 5);
    sViewsWithIds.put(R.id.layoutTotalPrice, 6);
    sViewsWithIds.put(R.id.tvTotalPrice, 7);
    sViewsWithIds.put(R.id.layoutDiscount, 8);
    sViewsWithIds.put(R.id.tvDiscount, 9);
    sViewsWithIds.put(R.id.tvDiscountPrice, 10);
    sViewsWithIds.put(R.id.tvQty, 11);
    sViewsWithIds.put(R.id.etQty, 12);
    sViewsWithIds.put(R.id.tvRemove, 13);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CheckoutItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots: the root plus the thirteen ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private CheckoutItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, etQty comes
    // first but sits in slot 12, and ivProduct second in slot 1.
    super(bindingComponent, root, 0
        , (EditText) bindings[12]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[7]
        );
    // The root goes in this field because the parent has none for it. Its tag is cleared, and
    // setRootTag stores this binding on the root.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding sets, and it marks a full invalidation.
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

  public boolean setVariable(int variableId, @Nullable Object variable) 
  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
