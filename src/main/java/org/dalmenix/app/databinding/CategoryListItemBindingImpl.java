/*
 * Binds a Category to the category row. setCategory, or setVariable with id 5, marks a dirty bit
 * and requests a rebind. executeBindings later copies the image URL and name into the views and
 * sets the row's content description. mDirtyFlags is the state these methods share; it is read and
 * changed under the object's lock. Bit 0x1 marks a changed category and bit 0x2 a full
 * invalidation.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dalmenix.app.model.category.Category;
import org.dalmenix.app.utils.databinding.ImageViewBindingUtils;

public class CategoryListItemBindingImpl extends CategoryListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public CategoryListItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates three binding slots: 0 for the row layout, 1 for the image and 2 for the name.
    // sViewsWithIds is null, so no view is found through an id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CategoryListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Clears the tags on the three bound views. setRootTag then stores this binding on the root
    // view.
    this.imgCategory.setTag(null);
    this.layoutCategory.setTag(null);
    this.tvCategoryName.setTag(null);
    setRootTag(root);
    // Schedules a first pass, so the views show the current category (null at first) without an
    // explicit set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing them. 0x2 alone is enough, because executeBindings
        // tests the mask 0x3.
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

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 5 is the binding id of the "category" variable
    if (5 == variableId) {
      setCategory((Category) variable);
    }
    else {
      // Any other id is ignored and reported back as false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable Category Category) {
    this.mCategory = Category;
    synchronized(this) {
      // OR keeps any pending invalidation. For example, flags at 0x2 after invalidateAll become
      // 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property id 5 before the rebind is queued.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A setCategory arriving during this pass
      // therefore sets a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Category category = mCategory;
    String categoryClickContentDescription = null;
    String imgUrl = null;
    String categoryName = null;

    // Example: after setCategory alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the values
    // are recomputed. A null category leaves imgUrl and categoryName null, and those nulls are
    // passed on to the views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (category != null) {
          // read category.image
          imgUrl = category.getImage();
          // read category.categoryName
          categoryName = category.getCategoryName();
        }
        // read (category.categoryName) + (" Button")
        categoryClickContentDescription = (categoryName) + (" Button");
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingUtils.setImageUrl(this.imgCategory, imgUrl);
      TextViewBindingAdapter.setText(this.tvCategoryName, categoryName);
      // The content description is applied only when getBuildSdkInt() is at least 4. The image and
      // text are set regardless.
      if (getBuildSdkInt() >= 4) {
        this.layoutCategory.setContentDescription(categoryClickContentDescription);
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never causes a rebind.
    return false;
  }
}
