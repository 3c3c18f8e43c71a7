/*
 * Binds a Banner model onto the main banner views and forwards part of it into the included
 * btn_learn_more child binding. setBanner stores the model, sets bit 0x4 and requests a rebind.
 * executeBindings snapshots the flags, then reads the banner's image URL, alt text, button text
 * and show flag when bit 0x4 or 0x8 is set. It reads the learn-more image URL only on a full
 * rebind (0x8), pushes the values into imgBanner and the child, then runs the child's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the child, so
 * that parent and child stay in step.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalmenix.app.R;
import org.dalmenix.app.model.dashboard.Banner;

public class MainBannerLayoutBindingImpl extends MainBannerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots in all. The include entry puts the btn_learn_more layout found
        // under the root (slot 0) into slot 2, where mapBindings turns it into a
        // BtnLearnMoreBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"btn_learn_more"},
            new int[] {2},
            new int[] {org.dalmenix.app.R.layout.btn_learn_more});
        sViewsWithIds = new android.util.SparseIntArray();
        // The search views take slots 3 to 8. imgBanner is read from slot 1, which is not in this
        // id map.
        sViewsWithIds.put(R.id.layoutSearchBar, 3);
        sViewsWithIds.put(R.id.etSearchOuter, 4);
        sViewsWithIds.put(R.id.imgSearchHome, 5);
        sViewsWithIds.put(R.id.tvSearchError, 6);
        sViewsWithIds.put(R.id.tvAdvancedSearch, 7);
        sViewsWithIds.put(R.id.btnSearchHome, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange. The btnMainBanner
        // argument is null, so only lytMainBannerButton, from slot 2, holds a child binding.
        super(bindingComponent, root, 2
            , null
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (org.dalmenix.app.databinding.BtnLearnMoreBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.imgBanner.setTag(null);
        // Links the child to this binding so that its rebind requests are routed through this one.
        setContainedBinding(this.lytMainBannerButton);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is the only bit that triggers the learn-more
                // image URL read. Bits 0x1 and 0x2 are not set here.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child too makes its next pass rebind everything, not only the values
        // this binding sets on it.
        lytMainBannerButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even when the parent's own
        // flags are zero.
        if (lytMainBannerButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. The value must be a Banner or null; any other type
        // throws ClassCastException.
        if (1 == variableId) {
            setBanner((Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down gives the child the same lifecycle as this binding.
        lytMainBannerButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to btnMainBanner and 1 to lytMainBannerButton. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnMainBanner((org.dalmenix.app.databinding.BtnLearnMoreBinding) object, fieldId);
            case 1 :
                return onChangeLytMainBannerButton((org.dalmenix.app.databinding.BtnLearnMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnMainBanner(org.dalmenix.app.databinding.BtnLearnMoreBinding BtnMainBanner, int fieldId) {
        // Only field id 0 sets the bit and reports the change as handled; other ids are refused.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeLytMainBannerButton(org.dalmenix.app.databinding.BtnLearnMoreBinding LytMainBannerButton, int fieldId) {
        // Same rule as above, but the bit is 0x2 for lytMainBannerButton.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Banner banner = mBanner;
        java.lang.String btnLearnMoreButtonImg = null;
        java.lang.String mobileImageURL = null;
        java.lang.Boolean showButton = null;
        java.lang.String buttonText = null;
        java.lang.String buttonTextJavaLangString = null;
        java.lang.String imageAltText = null;

        // 0xc is 0x4 | 0x8, so the banner is reread after setBanner or a full rebind, but not
        // after a child-only change (0x1 or 0x2). A null banner leaves the URL, alt text and show
        // flag null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (banner != null) {
                    // read banner.mobileImageURL
                    mobileImageURL = banner.getMobileImageURL();
                    // read banner.imageAltText
                    imageAltText = banner.getImageAltText();
                    // read banner.showButton
                    showButton = banner.getShowButton();
                    // read banner.buttonText
                    buttonText = banner.getButtonText();
                }


                // read (buttonText) ?: ("")
                buttonTextJavaLangString = ((buttonText) != null) ? (buttonText) : ("");
        }
        // The learn-more image URL comes from FooterLinks and does not depend on the banner, so it
        // is read only when bit 0x8 is set by construction or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

                // read FooterLinks.getLEARN_MORE_BUTTON_IMG()
                btnLearnMoreButtonImg = org.dalmenix.app.strings.FooterLinks.getLEARN_MORE_BUTTON_IMG();
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: after setBanner(b) where b.getButtonText() is null, the flags are 0x4 and
            // 0x4 & 0xc is nonzero. imgBanner gets b's mobile URL and the child gets "" as button
            // text, while the 0x8 block is skipped and the child keeps its earlier image URL.
            org.dalmenix.app.utils.databinding.ImageViewBindingUtils.setFavImageUrl(this.imgBanner, mobileImageURL);
            this.lytMainBannerButton.setBtnText(buttonTextJavaLangString);
            this.lytMainBannerButton.setIsShowButton(showButton);
            // setContentDescription exists only from SDK 4, so older builds skip the alt text.
            if (getBuildSdkInt() >= 4) {
                this.imgBanner.setContentDescription(imageAltText);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.lytMainBannerButton.setImgUrl(btnLearnMoreButtonImg);
        }
        // Runs even when none of this binding's bits were set, so work queued on the child alone
        // is still done in this pass.
        executeBindingsOn(lytMainBannerButton);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnMainBanner
        flag 1 (0x2L): lytMainBannerButton
        flag 2 (0x4L): banner
        flag 3 (0x8L): null
    flag mapping end*/
}
