/*
 * Implements the closed-auction row binding. The constructor gathers the layout's views into an
 * 11-slot array through sViewsWithIds and passes them to the parent in its parameter order. The
 * layout binds no variables, so executeBindings only clears the dirty flags, and the views are
 * filled by callers through the public fields.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class ClosedAuctionItemBindingImpl extends ClosedAuctionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 1 to 10 are listed here, and slot 0
   * holds the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvProductName, 1);
    sViewsWithIds.put(R.id.tvItemId, 2);
    sViewsWithIds.put(R.id.tvSeller, 3);
    sViewsWithIds.put(R.id.tvCurrentPrice, 4);
    sViewsWithIds.put(R.id.ivBidWinner, 5);
    sViewsWithIds.put(R.id.tvMyMaxBid, 6);
    sViewsWithIds.put(R.id.tvNoBids, 7);
    sViewsWithIds.put(R.id.tvEndingDate, 8);
    sViewsWithIds.put(R.id.tvStatus, 9);
    sViewsWithIds.put(R.id.btnView, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ClosedAuctionItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root plus the ten ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ClosedAuctionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, btnView
    // comes first but sits in slot 10, and tvProductName in slot 1 comes eighth.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[10]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        );
    // The root is kept here because the parent has no field for it. Its tag is cleared, and
    // setRootTag stores this binding on the root.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag used, and it marks a full invalidation.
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
