/*
 * Builds the filter bottom sheet binding from an inflated hierarchy. One mapBindings pass collects
 * the layout's views into a 47-slot array, and the constructor then reads each slot by a fixed
 * index: views and included-layout bindings go to the base class, and the rest are kept in private
 * fields. The layout binds no variables and observes nothing, so the rebind cycle only moves a
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Apart from its initializer, mDirtyFlags is
 * read and written only under this object's lock.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class FilterBottomSheetBindingImpl extends FilterBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No IncludedLayouts table is used; each included section and divider line is bound later
        // by its own bind call on the view found in its slot.
        sIncludes = null;
        // Maps view ids to array slots for mapBindings. Slots absent here (0 to 14, 17, 20, 23,
        // 26, 29, 32 and 35) belong to views without these ids, which mapBindings locates by the
        // binding tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iParentCats, 15);
        sViewsWithIds.put(R.id.iChildCats, 16);
        sViewsWithIds.put(R.id.iParentCat, 18);
        sViewsWithIds.put(R.id.iChildCat, 19);
        sViewsWithIds.put(R.id.iParentSize, 21);
        sViewsWithIds.put(R.id.iChildSize, 22);
        sViewsWithIds.put(R.id.iParentPrice, 24);
        sViewsWithIds.put(R.id.iChildPrice, 25);
        sViewsWithIds.put(R.id.iParentSeller, 27);
        sViewsWithIds.put(R.id.iChildSeller, 28);
        sViewsWithIds.put(R.id.iParentShip, 30);
        sViewsWithIds.put(R.id.iChildShip, 31);
        sViewsWithIds.put(R.id.iParentListType, 33);
        sViewsWithIds.put(R.id.iChildListType, 34);
        sViewsWithIds.put(R.id.layoutHeader, 36);
        sViewsWithIds.put(R.id.tvFilterTitle, 37);
        sViewsWithIds.put(R.id.ivClose, 38);
        sViewsWithIds.put(R.id.tilKeyword, 39);
        sViewsWithIds.put(R.id.etKeyword, 40);
        sViewsWithIds.put(R.id.svFilter, 41);
        sViewsWithIds.put(R.id.tvViewAll, 42);
        sViewsWithIds.put(R.id.tvViewMore, 43);
        sViewsWithIds.put(R.id.tvBack, 44);
        sViewsWithIds.put(R.id.btnClear, 45);
        sViewsWithIds.put(R.id.btnApply, 46);
    }
    /**
     * Plain containers at slots 1 and 2 with no public field; the constructor does nothing with
     * them except clear their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Field names do not follow slot numbers: mboundView11 reads slot 13; mboundView21 to
     * mboundView25 read slots 14, 26, 29, 32 and 35; and mboundView3, mboundView5 and mboundView7
     * read slots 17, 20 and 23. Each is null when its slot is empty.
     */
    @Nullable
    private final org.dalmenix.app.databinding.BlueLineViewBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final org.dalmenix.app.databinding.GrayLineViewBinding mboundView21;
    @Nullable
    private final org.dalmenix.app.databinding.GrayLineViewBinding mboundView22;
    @Nullable
    private final org.dalmenix.app.databinding.GrayLineViewBinding mboundView23;
    @Nullable
    private final org.dalmenix.app.databinding.GrayLineViewBinding mboundView24;
    @Nullable
    private final org.dalmenix.app.databinding.GrayLineViewBinding mboundView25;
    @Nullable
    private final org.dalmenix.app.databinding.GrayLineViewBinding mboundView3;
    @Nullable
    private final org.dalmenix.app.databinding.GrayLineViewBinding mboundView5;
    @Nullable
    private final org.dalmenix.app.databinding.GrayLineViewBinding mboundView7;

    /**
     * 47 is the slot count, one more than the highest index (46, btnApply), so every index read in
     * the private constructor is in range.
     */
    public FilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in its parameter order: for
     * example, slot 46 becomes btnApply and slot 0, the RelativeLayout root, becomes
     * layoutFilterBottomSheet. An included layout is bound only when its slot is non-null;
     * otherwise null is passed.
     */
    private FilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatButton) bindings[45]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[40]
            , bindings[19] != null ? org.dalmenix.app.databinding.ExpandableChildCategoryBinding.bind((android.view.View) bindings[19]) : null
            , bindings[16] != null ? org.dalmenix.app.databinding.ExpandableChildCategoriesBinding.bind((android.view.View) bindings[16]) : null
            , bindings[34] != null ? org.dalmenix.app.databinding.ExpandableChildListingTypeBinding.bind((android.view.View) bindings[34]) : null
            , bindings[25] != null ? org.dalmenix.app.databinding.ExpandableChildPriceBinding.bind((android.view.View) bindings[25]) : null
            , bindings[28] != null ? org.dalmenix.app.databinding.ExpandableChildLocationBinding.bind((android.view.View) bindings[28]) : null
            , bindings[31] != null ? org.dalmenix.app.databinding.ExpandableChildShippingOptionsBinding.bind((android.view.View) bindings[31]) : null
            , bindings[22] != null ? org.dalmenix.app.databinding.ExpandableChildSizeBinding.bind((android.view.View) bindings[22]) : null
            , bindings[18] != null ? org.dalmenix.app.databinding.ExpandableParentCategoryBinding.bind((android.view.View) bindings[18]) : null
            , bindings[15] != null ? org.dalmenix.app.databinding.ExpandableParentCategoriesBinding.bind((android.view.View) bindings[15]) : null
            , bindings[33] != null ? org.dalmenix.app.databinding.ExpandableParentListingTypeBinding.bind((android.view.View) bindings[33]) : null
            , bindings[24] != null ? org.dalmenix.app.databinding.ExpandableParentPriceBinding.bind((android.view.View) bindings[24]) : null
            , bindings[27] != null ? org.dalmenix.app.databinding.ExpandableParentLocationBinding.bind((android.view.View) bindings[27]) : null
            , bindings[30] != null ? org.dalmenix.app.databinding.ExpandableParentShippingOptionsBinding.bind((android.view.View) bindings[30]) : null
            , bindings[21] != null ? org.dalmenix.app.databinding.ExpandableParentSizeBinding.bind((android.view.View) bindings[21]) : null
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            );
        // Clears the tags on views that the id map does not cover; these are the views that
        // mapBindings found by tag rather than by id.
        this.elCategories.setTag(null);
        this.elCategory.setTag(null);
        this.elListType.setTag(null);
        this.elPrice.setTag(null);
        this.elSellerLocation.setTag(null);
        this.elShippingOption.setTag(null);
        this.elSize.setTag(null);
        this.layoutELCategories.setTag(null);
        this.layoutELCategory.setTag(null);
        this.layoutELSize.setTag(null);
        this.layoutFilterBottomSheet.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[13] != null ? org.dalmenix.app.databinding.BlueLineViewBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[14] != null ? org.dalmenix.app.databinding.GrayLineViewBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView22 = bindings[26] != null ? org.dalmenix.app.databinding.GrayLineViewBinding.bind((android.view.View) bindings[26]) : null;
        this.mboundView23 = bindings[29] != null ? org.dalmenix.app.databinding.GrayLineViewBinding.bind((android.view.View) bindings[29]) : null;
        this.mboundView24 = bindings[32] != null ? org.dalmenix.app.databinding.GrayLineViewBinding.bind((android.view.View) bindings[32]) : null;
        this.mboundView25 = bindings[35] != null ? org.dalmenix.app.databinding.GrayLineViewBinding.bind((android.view.View) bindings[35]) : null;
        this.mboundView3 = bindings[17] != null ? org.dalmenix.app.databinding.GrayLineViewBinding.bind((android.view.View) bindings[17]) : null;
        this.mboundView5 = bindings[20] != null ? org.dalmenix.app.databinding.GrayLineViewBinding.bind((android.view.View) bindings[20]) : null;
        this.mboundView7 = bindings[23] != null ? org.dalmenix.app.databinding.GrayLineViewBinding.bind((android.view.View) bindings[23]) : null;
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding return it
        // for that root.
        setRootTag(root);
        // Marks the binding dirty right away so that one binding pass is scheduled after
        // construction.
        invalidateAll();
    }

    /**
     * Replaces all flags with the single bit 0x1 rather than OR-ing it in, then asks the framework
     * to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings next runs, since those two
     * are the only writers of the flag after initialization.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This layout has no variables: any id is accepted, nothing is stored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, no change ever marks the binding dirty, so every call returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written to views here; the pass only resets mDirtyFlags to 0, so
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
