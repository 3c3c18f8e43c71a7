/*
 * Keeps the main banner views in step with a Banner model, including an included learn-more button
 * binding and several search-bar views that are exposed but not bound. Calls to setBanner,
 * invalidateAll and the included binding's change callbacks only set bits in mDirtyFlags while
 * holding the lock on this. executeBindings takes those bits, reads the banner's image URL, button
 * text and show-button flag, and passes them to imgBanner and the included binding. The learn-more
 * image URL is loaded only when the invalidate-all bit is set, which the constructor ensures by
 * calling invalidateAll.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.dalmenix.app.BR;
import org.dalmenix.app.R;

public class MainBannerLayoutBindingSw720dpImpl extends MainBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots are used, matching the count given to mapBindings. Slot 1, imgBanner, is not
        // in sViewsWithIds and is located by its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under the slot 0 view, and its BtnLearnMoreBinding is stored in slot 2.
        sIncludes.setIncludes(0, new String[]{"btn_learn_more"}, new int[]{2}, new int[]{R.layout.btn_learn_more});
        // Slots 3 to 8 hold id-only views that are handed to the base class without any bound
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSearchBar, 3);
        sViewsWithIds.put(R.id.etSearchOuter, 4);
        sViewsWithIds.put(R.id.imgSearchHome, 5);
        sViewsWithIds.put(R.id.tvSearchError, 6);
        sViewsWithIds.put(R.id.tvAdvancedSearch, 7);
        sViewsWithIds.put(R.id.btnSearchHome, 8);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public MainBannerLayoutBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-element array from sIncludes and sViewsWithIds in one walk of
        // the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainBannerLayoutBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two local field ids handled in onFieldChange. The null stands
        // for the argument that no bindings slot fills.
        super(bindingComponent, root, 2
                , (org.dalmenix.app.databinding.BtnLearnMoreBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , null
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Registers the included binding as a child, so this binding's executeBindingsOn drives
        // it.
        setContainedBinding(this.btnMainBanner);
        // Binding tags are no longer needed once the views are held in fields.
        this.imgBanner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, replacing the all-ones starting value, so the first pass loads
        // both the banner values and the learn-more image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment clears any other pending bits, but 0x8 passes both the 0x8 and
            // 0xc checks, so nothing is skipped.
            mDirtyFlags = 0x8L;
        }
        // The included binding has its own dirty state, so it is invalidated separately.
        btnMainBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 and 0x2 from the change callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnMainBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches the id that setBanner passes to notifyPropertyChanged. Returning false for any
        // other id tells callers this variable was not accepted.
        if (1 == variableId) {
            setBanner((org.dalmenix.app.model.dashboard.Banner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBanner(@Nullable org.dalmenix.app.model.dashboard.Banner Banner) {
        this.mBanner = Banner;
        synchronized (this) {
            // Example: from 0x0 this gives 0x4. Since 0x4 & 0xc is nonzero and 0x4 & 0x8 is 0,
            // only the banner-derived values are rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // Asks for a rebind instead of binding here, so the view update happens in
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        btnMainBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both local ids carry a BtnLearnMoreBinding; any unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBtnMainBanner((org.dalmenix.app.databinding.BtnLearnMoreBinding) object, fieldId);
            case 1:
                return onChangeLytMainBannerButton((org.dalmenix.app.databinding.BtnLearnMoreBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBtnMainBanner(org.dalmenix.app.databinding.BtnLearnMoreBinding BtnMainBanner, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and reports a change; other field
            // ids return false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLytMainBannerButton(org.dalmenix.app.databinding.BtnLearnMoreBinding LytMainBannerButton, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock keeps a bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imgUrl = null;
        org.dalmenix.app.model.dashboard.Banner banner = mBanner;
        java.lang.String ipadImageURL = null;
        java.lang.String stringBannerButtonText = null;
        boolean BannerButtonTextNull = false;
        java.lang.Boolean showButton = null;
        java.lang.String BannerButtonText = null;

        if ((dirtyFlags & 0x8L) != 0) {
            // Fetched only on full invalidation. A banner change alone leaves the included image
            // URL as it was.
            imgUrl = org.dalmenix.app.strings.FooterLinks.getLEARN_MORE_BUTTON_IMG();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // If the banner is null, the image URL, the show flag and the text all stay null.
            if (banner != null) {
                // read banner.ipadImageURL
                ipadImageURL = banner.getIpadImageURL();
                // read banner.showButton
                showButton = banner.getShowButton();
                // read banner.buttonText
                BannerButtonText = banner.getButtonText();
            }


            // read banner.buttonText == null
            BannerButtonTextNull = (BannerButtonText) == (null);
            if ((dirtyFlags & 0xcL) != 0) {
                // Only the local dirtyFlags copy gets the branch bit; the field is already zero.
                if (BannerButtonTextNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: null text becomes "", so setBtnText never receives null, while "Buy" is
            // passed as is.
            if (BannerButtonTextNull) {
                stringBannerButtonText = "";
            } else {
                stringBannerButtonText = BannerButtonText;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // These setters only feed the included binding; its views change when
            // executeBindingsOn runs.
            this.btnMainBanner.setBtnText(stringBannerButtonText);
            this.btnMainBanner.setIsShowButton(showButton);
            org.dalmenix.app.utils.databinding.ImageViewBindingUtils.setFavImageUrl(this.imgBanner, ipadImageURL);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnMainBanner.setImgUrl(imgUrl);
        }
        // Flushes the included binding after its inputs are set, so its views reflect this pass.
        executeBindingsOn(btnMainBanner);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnMainBanner
        flag 1 (0x2L): lytMainBannerButton
        flag 2 (0x4L): banner
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): banner.buttonText == null ? "" : banner.buttonText
        flag 5 (0x20L): banner.buttonText == null ? "" : banner.buttonText
    flag mapping end*/
}
