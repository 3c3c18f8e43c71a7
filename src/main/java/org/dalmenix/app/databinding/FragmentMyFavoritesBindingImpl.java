/*
 * Binds four variables (a selected-tab string, a banner-image string and two Integer counts) to
 * six views of a favorites layout, and updates only the views whose inputs changed. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits and recomputes just the expressions they
 * guard. setVariable routes numeric variable ids to the same setters, and every read or write of
 * the shared dirty bits is synchronized.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalmenix.app.R;
import org.dalmenix.app.utils.databinding.ImageViewBindingUtils;
import org.dalmenix.app.utils.databinding.ViewBindingUtils;

public class FragmentMyFavoritesBindingImpl extends FragmentMyFavoritesBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take no binding expression to slots 6 to 17 of the bindings
        // array; slots 0 to 5 hold the six views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlMyFavorites, 6);
        sViewsWithIds.put(R.id.layoutSortBy, 7);
        sViewsWithIds.put(R.id.tvSortBy, 8);
        sViewsWithIds.put(R.id.ivList, 9);
        sViewsWithIds.put(R.id.ivGrid, 10);
        sViewsWithIds.put(R.id.llSelectAll, 11);
        sViewsWithIds.put(R.id.cbItem, 12);
        sViewsWithIds.put(R.id.btnRemoveSelectedItems, 13);
        sViewsWithIds.put(R.id.llSearchWishlist, 14);
        sViewsWithIds.put(R.id.etSearchWishlist, 15);
        sViewsWithIds.put(R.id.btnRemoveAllClosedItems, 16);
        sViewsWithIds.put(R.id.layoutBanner, 17);
    }

    public FragmentMyFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 passed to mapBindings is the array size and must exceed every slot index used
        // here, the highest being 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMyFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reporting a change; each slot is cast to the type the parent constructor expects, so a
        // mismatched slot fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // After mapping, the tags are reset to null on the six views that executeBindings writes
        // to.
        this.imgBanner.setTag(null);
        this.layoutFavorites.setTag(null);
        this.llRemoveItems.setTag(null);
        this.rvMyFavorites.setTag(null);
        this.tvNoOfResults.setTag(null);
        this.tvNoRecords.setTag(null);
        setRootTag(root);
        // Starting with invalidateAll marks everything dirty, so the first binding pass fills all
        // six views even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits; 0x10 alone is enough because
                // every guard in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit just set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout; a wrong value type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setSelectedTab((String) variable);
        }
        else if (2 == variableId) {
            setBannerImage((String) variable);
        }
        else if (6 == variableId) {
            setCloseItemCount((Integer) variable);
        }
        else if (18 == variableId) {
            setResultCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedTab(@Nullable String SelectedTab) {
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            // Bit 0x1 feeds only the llRemoveItems visibility, through the 0x15 guard.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setBannerImage(@Nullable String BannerImage) {
        this.mBannerImage = BannerImage;
        synchronized(this) {
            // Bit 0x2 drives both the image load and the visibility of imgBanner.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCloseItemCount(@Nullable Integer CloseItemCount) {
        this.mCloseItemCount = CloseItemCount;
        synchronized(this) {
            // Bit 0x4 shares the 0x15 guard with selectedTab, since both feed one visibility
            // value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setResultCount(@Nullable Integer ResultCount) {
        this.mResultCount = ResultCount;
        synchronized(this) {
            // Bit 0x8 drives the list, the count text and the empty-records view together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during binding sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once into locals so every expression in this pass sees the same inputs.
        java.lang.String selectedTab = mSelectedTab;
        java.lang.String bannerImage = mBannerImage;
        java.lang.Integer closeItemCount = mCloseItemCount;
        java.lang.Integer resultCount = mResultCount;

        java.lang.String java_lang_StringmResultCountResults = null;
        boolean selectedTabNotOpen = false;
        boolean bannerImageNullBannerImage = false;
        int boxedResultCountValue = 0;
        boolean closeItemCountPositive = false;
        boolean resultCountNotZero = false;
        boolean resultCountZero = false;
        boolean resultCountPositive = false;

        // 0x15 covers selectedTab, closeItemCount and the all bit.
        if ((dirtyFlags & 0x15L) != 0) {
                // A null selectedTab counts as not open, since "Open".equals(null) is false.
                selectedTabNotOpen = !("Open".equals(selectedTab));
            if((dirtyFlags & 0x15L) != 0) {
                // The branch bits record which side of the ternary below is needed: 0x40 for the
                // closeItemCount side, 0x20 for the constant false; only 0x40 causes
                // closeItemCount to be unboxed.
                if(selectedTabNotOpen) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // True when a banner value is present, false for null.
                bannerImageNullBannerImage = (bannerImage) != (null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // safeUnbox turns a null count into 0. Example: resultCount 5 gives "5 results",
                // not-zero and positive true, zero false; resultCount -2 gives not-zero true but
                // positive false.
                boxedResultCountValue = androidx.databinding.ViewDataBinding.safeUnbox(resultCount);
                java_lang_StringmResultCountResults = (resultCount) + (" results");
                resultCountNotZero = (boxedResultCountValue) != (0);
                resultCountZero = (boxedResultCountValue) == (0);
                resultCountPositive = (boxedResultCountValue) > (0);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // Example: tab "Closed" with closeItemCount 3 sets 0x40 and makes this true; a
                // null count unboxes to 0 and gives false.
                closeItemCountPositive = androidx.databinding.ViewDataBinding.safeUnbox(closeItemCount) > (0);
        }

        if ((dirtyFlags & 0x15L) != 0) {
                // With tab "Open" the value passed is false whatever closeItemCount holds.
                ViewBindingUtils.visibleGone(this.llRemoveItems, (selectedTabNotOpen) ? (closeItemCountPositive) : (false));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // The image setter runs even when bannerImage is null; visibility is then passed
                // false.
                ImageViewBindingUtils.setImageUrl(this.imgBanner, bannerImage);
            ViewBindingUtils.visibleGone(this.imgBanner, bannerImageNullBannerImage);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingUtils.visibleGone(this.rvMyFavorites, resultCountPositive);
            ViewBindingUtils.visibleGone(this.tvNoOfResults, resultCountNotZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoOfResults, java_lang_StringmResultCountResults);
            ViewBindingUtils.visibleGone(this.tvNoRecords, resultCountZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: selectedTab
        0x2L: bannerImage
        0x4L: closeItemCount
        0x8L: resultCount
        0x10L: all
        0x20L: selectedTab == 'Open'
        0x40L: selectedTab != 'Open'
    */
}
