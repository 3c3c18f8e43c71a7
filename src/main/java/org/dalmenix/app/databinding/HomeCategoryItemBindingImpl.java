/*
 * Implements the category item binding by keeping a bit mask of pending changes and copying the
 * Category's image and name onto the views when the base class runs executeBindings. setCategory
 * and invalidateAll set bits and request a rebind; executeBindings takes a copy of the mask and
 * clears it under the instance lock, then writes all three views if either bit was set. The
 * constructor maps the three views from the layout, links the root to this binding and marks
 * everything dirty, so the first pass fills the views even before a Category arrives.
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

public class HomeCategoryItemBindingImpl extends HomeCategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new category and bit 0x2 a full invalidation; starting at -1 sets every bit
     * until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    public HomeCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings collected 3 views: index 0 is the root LinearLayout, 1 the image and 2 the
        // name text; a local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.imgCategory.setTag(null);
        this.layoutShopTopCat.setTag(null);
        this.tvCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 5 is the same id setCategory reports through notifyPropertyChanged; any other id
        // returns false, so callers can tell the variable does not belong to this layout.
        if (5 == variableId) {
            setCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable Category category) {
        this.mCategory = category;
        synchronized(this) {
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
        java.lang.String categoryImage = null;
        java.lang.String categoryCatName = null;
        java.lang.CharSequence categoryContentDescription = null;
        Category category = mCategory;

        // Example: after construction the mask is 0x2, setCategory ORs in 0x1 to make 0x3, and 0x3
        // & 0x3 is non-zero, so the model is read. With a null category the image and name stay
        // null, and the description becomes the text "null Button".
        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.image
                    categoryImage = category.getImage();
                    // read category.categoryName
                    categoryCatName = category.getCategoryName();
                }


                // read category.categoryName + " Button"
                categoryContentDescription = (categoryCatName) + (" Button");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingUtils.setCircleImage(this.imgCategory, categoryImage);
            TextViewBindingAdapter.setText(this.tvCategoryName, categoryCatName);
            if(getBuildSdkInt() >= 4) {
                this.layoutShopTopCat.setContentDescription(categoryContentDescription);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
