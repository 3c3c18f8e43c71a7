/*
 * Binds a Category to the sub_category_item views: its image into the ImageView, and its name into
 * the TextView and the root FrameLayout's content description. setCategory, also reached through
 * setVariable with id 5, stores the value, raises flag 0x1 and schedules a rebind; invalidateAll
 * raises 0x2. executeBindings takes and clears the flags under the lock, and if either bit is set
 * it reads both values from the current category and pushes them to the views.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dalmenix.app.R;
import org.dalmenix.app.model.category.Category;
import org.dalmenix.app.utils.databinding.ImageViewBindingUtils;

public class SubCategoryItemBindingImpl extends SubCategoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only layoutTag is found by id, in slot 3; slots 0 to 2 come from the views' binding tags
    // during mapBindings.
    sViewsWithIds.put(R.id.layoutTag, 3);
  }
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public SubCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SubCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        );
    // Clears the mapping tags on the three bound views now that they are held in fields.
    this.flItem.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the refresh-all bit, separate from 0x1 for category, so a full refresh rebinds even
      // if no category was set.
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
    boolean variableSet = true;
    // 5 is the variable id of category
    if (5 == variableId) {
      setCategory((Category) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable Category Category) {
    this.mCategory = Category;
    synchronized(this) {
      // The bit is raised before requestRebind so the scheduled pass sees it; repeated sets before
      // that pass OR the same bit, and the last value stored wins.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Category category = mCategory;
    String imgUrl = null;
    String categoryName = null;

    // Example: after setCategory alone the flags are 0x1 and 0x1 & 0x3 is nonzero; after
    // invalidateAll with no category they are 0x2, so the views receive a null URL and null text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (category != null) {
          // read category.image
          imgUrl = category.getImage();
          // read category.categoryName
          categoryName = category.getCategoryName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingUtils.setImageUrl(this.mboundView1, imgUrl);
      TextViewBindingAdapter.setText(this.mboundView2, categoryName);
      // getBuildSdkInt gives the device SDK level; the content description is set only at level 4
      // or above.
      if (getBuildSdkInt() >= 4) {
        this.flItem.setContentDescription(categoryName);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): category
      flag 1 (0x2L): null
  flag mapping end*/
}
