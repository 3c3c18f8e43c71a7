/*
 * Implements the home-screen binding. It locates every view of activity_home in one traversal,
 * wires the included sub-bindings, and keeps the five state flags in step with the views. Each
 * setter records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose bits are set, and updates the matching
 * status and loader views before running the included bindings. After construction, mDirtyFlags is
 * only read and written inside synchronized(this). The constructor ends with invalidateAll, so the
 * first pass refreshes every view.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import org.dalmenix.app.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty slots index every bound view. setIncludes names, for a parent slot, the included
        // layouts and the slots they fill: slot 0 holds the loader at 21, slot 1 holds the four
        // status layouts at 17 to 20, and slot 5 holds the dashboard at 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"progress_loader"},
            new int[] {21},
            new int[] {R.layout.progress_loader});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_internet", "layout_maintenence", "layout_api_err", "layout_api_not_found_err"},
            new int[] {17, 18, 19, 20},
            new int[] {R.layout.layout_no_internet, R.layout.layout_maintenence, R.layout.layout_api_err,
                R.layout.layout_api_not_found_err});
        sIncludes.setIncludes(5, 
            new String[] {"fragment_dashboard"},
            new int[] {16},
            new int[] {R.layout.fragment_dashboard});
        // Maps views located by resource id to the slot each fills. Slots 10, 11, 13, 14 and 15
        // are later bound through their own static bind methods.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iGlbSearch, 10);
        sViewsWithIds.put(R.id.iUserInfo, 11);
        sViewsWithIds.put(R.id.iMainMenu, 13);
        sViewsWithIds.put(R.id.iMenuMyG, 14);
        sViewsWithIds.put(R.id.iMenuCat, 15);
        sViewsWithIds.put(R.id.dlHome, 22);
        sViewsWithIds.put(R.id.layoutMainContent, 23);
        sViewsWithIds.put(R.id.toolbarHome, 24);
        sViewsWithIds.put(R.id.layoutProgress, 25);
        sViewsWithIds.put(R.id.layoutHomeContent, 26);
        sViewsWithIds.put(R.id.fcvMainContainer, 27);
        sViewsWithIds.put(R.id.nvDashboard, 28);
        sViewsWithIds.put(R.id.tvPTTime, 29);
    }
    /**
     * Views and static sub-bindings that this binding reaches but does not expose as public
     * fields.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final AppBarLayout mboundView2;
    @Nullable
    private final DarkBlueLineViewBinding mboundView21;
    @NonNull
    private final LinearLayout mboundView6;
    @Nullable
    private final BlueLineViewBinding mboundView61;

    /**
     * Resolves all 30 slots in one traversal of root, then hands the resulting array to the
     * private constructor.
     */
    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are tracked, one for each included binding handled in onFieldChange
        // under ids 0 to 5. Slots are passed in the order the base constructor declares its
        // parameters, and that order is not the slot order, so each cast must line up with its
        // parameter.
        super(bindingComponent, root, 6
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[22]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            , (org.dalmenix.app.databinding.FragmentDashboardBinding) bindings[16]
            , (bindings[10] != null) ? org.dalmenix.app.databinding.HomeSearchLayoutBinding.bind((android.view.View) bindings[10]) : null
            , (bindings[13] != null) ? org.dalmenix.app.databinding.MainMenuBinding.bind((android.view.View) bindings[13]) : null
            , (bindings[15] != null) ? org.dalmenix.app.databinding.CategoriesMenuBinding.bind((android.view.View) bindings[15]) : null
            , (bindings[14] != null) ? org.dalmenix.app.databinding.MyGoodwillMenuBinding.bind((android.view.View) bindings[14]) : null
            , (bindings[11] != null) ? org.dalmenix.app.databinding.HomeUserInfoBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (org.dalmenix.app.databinding.LayoutNoInternetBinding) bindings[17]
            , (com.google.android.material.navigation.NavigationView) bindings[28]
            , (org.dalmenix.app.databinding.LayoutApiErrBinding) bindings[19]
            , (org.dalmenix.app.databinding.LayoutApiNotFoundErrBinding) bindings[20]
            , (org.dalmenix.app.databinding.LayoutMaintenenceBinding) bindings[18]
            , (org.dalmenix.app.databinding.ProgressLoaderBinding) bindings[21]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings read to find these views, so the views are left
        // untagged.
        this.imgBtnLogo.setTag(null);
        this.layoutHomeLogo.setTag(null);
        this.layoutMenuContainer.setTag(null);
        // Marks each included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.iDashboard);
        setContainedBinding(this.lytNoInternet);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.AppBarLayout) bindings[2];
        this.mboundView2.setTag(null);
        // mboundView21 stays null when slot 9 is empty. Unlike the six contained bindings, it is
        // bound statically and is never invalidated or executed here.
        this.mboundView21 = (bindings[9] != null) ? org.dalmenix.app.databinding.DarkBlueLineViewBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // As with slot 9, mboundView61 is null when slot 12 is empty and takes no part in the
        // rebind cycle.
        this.mboundView61 = (bindings[12] != null) ? org.dalmenix.app.databinding.BlueLineViewBinding.bind((android.view.View) bindings[12]) : null;
        setContainedBinding(this.rlApiError);
        setContainedBinding(this.rlApiNotFoundErr);
        setContainedBinding(this.rlMaintenance);
        setContainedBinding(this.rlProgressLoader);
        this.srlHome.setTag(null);
        this.tvVersion.setTag(null);
        // Tags the root with this binding so that later lookups on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate-all bit and schedules the first
        // rebind.
        invalidateAll();
    }

    /**
     * Sets only bit 11 (0x800), yet every mask checked in executeBindings includes that bit; for
     * example, 0x840 & 0x800 is nonzero. So every view is rewritten, and the included bindings are
     * invalidated too so they also refresh fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2048L;
        }
        iDashboard.invalidateAll();
        lytNoInternet.invalidateAll();
        rlMaintenance.invalidateAll();
        rlApiError.invalidateAll();
        rlApiNotFoundErr.invalidateAll();
        rlProgressLoader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has dirty bits or any of the six contained bindings has pending
     * work. The lock covers only the read of mDirtyFlags, not the child calls.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iDashboard.hasPendingBindings()) {
            return true;
        }
        if (lytNoInternet.hasPendingBindings()) {
            return true;
        }
        if (rlMaintenance.hasPendingBindings()) {
            return true;
        }
        if (rlApiError.hasPendingBindings()) {
            return true;
        }
        if (rlApiNotFoundErr.hasPendingBindings()) {
            return true;
        }
        if (rlProgressLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 10 is no-internet, 8 is API error, 14 is
     * maintenance, 9 is API not found, and 12 is the loader. Any other id returns false. A
     * non-null value that is not a Boolean fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setIsNoInternet((Boolean) variable);
        }
        else if (8 == variableId) {
            setIsApiErr((Boolean) variable);
        }
        else if (14 == variableId) {
            setIsUnderMaintenance((Boolean) variable);
        }
        else if (9 == variableId) {
            setIsApiNotFound((Boolean) variable);
        }
        else if (12 == variableId) {
            setIsShowLoader((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its dirty bit under the lock, notifies observers with the
     * same id that setVariable uses, and then schedules a rebind. The views change only when
     * executeBindings runs.
     */
    @Override
    public void setIsNoInternet(@Nullable Boolean IsNoInternet) {
        this.mIsNoInternet = IsNoInternet;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsApiErr(@Nullable Boolean IsApiErr) {
        this.mIsApiErr = IsApiErr;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsUnderMaintenance(@Nullable Boolean IsUnderMaintenance) {
        this.mIsUnderMaintenance = IsUnderMaintenance;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsApiNotFound(@Nullable Boolean IsApiNotFound) {
        this.mIsApiNotFound = IsApiNotFound;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsShowLoader(@Nullable Boolean IsShowLoader) {
        this.mIsShowLoader = IsShowLoader;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the six contained bindings so they share this binding's lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iDashboard.setLifecycleOwner(lifecycleOwner);
        lytNoInternet.setLifecycleOwner(lifecycleOwner);
        rlMaintenance.setLifecycleOwner(lifecycleOwner);
        rlApiError.setLifecycleOwner(lifecycleOwner);
        rlApiNotFoundErr.setLifecycleOwner(lifecycleOwner);
        rlProgressLoader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by local field id (0 to 5) to the handler for that included binding.
     * Unknown ids return false, which means nothing was marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIDashboard((org.dalmenix.app.databinding.FragmentDashboardBinding) object, fieldId);
            case 1 :
                return onChangeRlApiNotFoundErr((org.dalmenix.app.databinding.LayoutApiNotFoundErrBinding) object, fieldId);
            case 2 :
                return onChangeRlMaintenance((org.dalmenix.app.databinding.LayoutMaintenenceBinding) object, fieldId);
            case 3 :
                return onChangeRlProgressLoader((org.dalmenix.app.databinding.ProgressLoaderBinding) object, fieldId);
            case 4 :
                return onChangeLytNoInternet((org.dalmenix.app.databinding.LayoutNoInternetBinding) object, fieldId);
            case 5 :
                return onChangeRlApiError((org.dalmenix.app.databinding.LayoutApiErrBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, sets bit 0 and returns true. Any other field id
     * returns false and leaves the flags as they were.
     */
    private boolean onChangeIDashboard(org.dalmenix.app.databinding.FragmentDashboardBinding IDashboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the dashboard handler, setting bit 1.
     */
    private boolean onChangeRlApiNotFoundErr(org.dalmenix.app.databinding.LayoutApiNotFoundErrBinding RlApiNotFoundErr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlMaintenance(org.dalmenix.app.databinding.LayoutMaintenenceBinding RlMaintenance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlProgressLoader(org.dalmenix.app.databinding.ProgressLoaderBinding RlProgressLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytNoInternet(org.dalmenix.app.databinding.LayoutNoInternetBinding LytNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlApiError(org.dalmenix.app.databinding.LayoutApiErrBinding RlApiError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only the changes recorded since the last pass, then runs the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits in one locked step, then works on that snapshot. A
        // setter called during the pass sets fresh bits and schedules another pass, so its change
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, outside the lock. A value set after the snapshot may already
        // show here, and its own bit still triggers another pass.
        java.lang.Boolean isNoInternet = mIsNoInternet;
        java.lang.Boolean isApiErr = mIsApiErr;
        java.lang.Boolean isUnderMaintenance = mIsUnderMaintenance;
        java.lang.Boolean isApiNotFound = mIsApiNotFound;
        java.lang.Boolean isShowLoader = mIsShowLoader;
        // These defaults are read only under the same mask that computed them, so an unset default
        // never reaches a view.
        boolean isNoInternetBoolean = false;
        boolean isApiErrBoolean = false;
        boolean isUnderMaintenanceBoolean = false;
        boolean isApiNotFoundBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowLoader = false;
        boolean isShowLoaderBooleanBoolean = false;

        // Mask 0x840 is the no-internet bit 0x40 plus invalidate-all 0x800. safeUnbox turns a null
        // flag into false, so null is treated exactly like false.
        if ((dirtyFlags & 0x840L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isNoInternet)
                isNoInternetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNoInternet);
        }
        if ((dirtyFlags & 0x880L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isApiErr)
                isApiErrBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isApiErr);
        }
        if ((dirtyFlags & 0x900L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isUnderMaintenance)
                isUnderMaintenanceBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isUnderMaintenance);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isApiNotFound)
                isApiNotFoundBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isApiNotFound);
        }
        // Example: setIsShowLoader(true) sets 0x400, and 0x400 & 0xc00 is nonzero. The unboxed
        // value is true and its negation false, so the logo button and logo layout are disabled
        // while loading. A null flag unboxes to false and leaves them enabled.
        if ((dirtyFlags & 0xc00L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowLoader)
                androidxDatabindingViewDataBindingSafeUnboxIsShowLoader = androidx.databinding.ViewDataBinding.safeUnbox(isShowLoader);

            isShowLoaderBooleanBoolean = !androidxDatabindingViewDataBindingSafeUnboxIsShowLoader;
        }
        if ((dirtyFlags & 0xc00L) != 0) {

                this.imgBtnLogo.setEnabled(isShowLoaderBooleanBoolean);
                this.layoutHomeLogo.setEnabled(isShowLoaderBooleanBoolean);
                // The loader binding receives the boxed value, null included, not the unboxed one.
                this.rlProgressLoader.setIsShowLoader(isShowLoader);
        }
        // Each status layout's root goes to ViewBindingUtils.visibleGone with its unboxed flag,
        // but only when that flag's bit or bit 11 is set.
        if ((dirtyFlags & 0x840L) != 0) {

                org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.lytNoInternet.getRoot(), isNoInternetBoolean);
        }
        if ((dirtyFlags & 0x880L) != 0) {

                org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.rlApiError.getRoot(), isApiErrBoolean);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.rlApiNotFoundErr.getRoot(), isApiNotFoundBoolean);
        }
        if ((dirtyFlags & 0x900L) != 0) {

                org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.rlMaintenance.getRoot(), isUnderMaintenanceBoolean);
        }
        // Only invalidateAll and the initial all-ones value set bit 11; no setter does. So the
        // fixed version text is written on the first pass and on each full refresh.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, "v 2.3.20");
        }
        // The included bindings run after this binding's own updates, including the loader binding
        // that just received its flag, so their views reflect the new value in the same pass.
        executeBindingsOn(iDashboard);
        executeBindingsOn(lytNoInternet);
        executeBindingsOn(rlMaintenance);
        executeBindingsOn(rlApiError);
        executeBindingsOn(rlApiNotFoundErr);
        executeBindingsOn(rlProgressLoader);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x800. Bits 0
     * to 5 are set by onFieldChange, and bits 6 to 10 by the setters.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iDashboard
        flag 1 (0x2L): rlApiNotFoundErr
        flag 2 (0x4L): rlMaintenance
        flag 3 (0x8L): rlProgressLoader
        flag 4 (0x10L): lytNoInternet
        flag 5 (0x20L): rlApiError
        flag 6 (0x40L): isNoInternet
        flag 7 (0x80L): isApiErr
        flag 8 (0x100L): isUnderMaintenance
        flag 9 (0x200L): isApiNotFound
        flag 10 (0x400L): isShowLoader
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
