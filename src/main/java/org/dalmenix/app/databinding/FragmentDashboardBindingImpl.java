/*
 * Binds the dashboard fragment's views to six Banner objects: three tile images, a bottom image, a
 * main banner handed whole to an included layout, and a middle banner whose image, alt text and
 * button state feed an image view and an included button layout. Each setter stores its Banner,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, computes values only for the banners whose bits are set, and pushes them
 * into the views. The two included bindings share this binding's lifecycle owner, report their own
 * changes through onFieldChange, and are run at the end of every pass.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 23 slots. Slot 1 hosts the main banner include, stored at slot 19, and
        // slot 4 hosts the learn-more button include, stored at slot 20. Those indices must match
        // the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"main_banner_layout"},
            new int[] {19},
            new int[] {R.layout.main_banner_layout});
        sIncludes.setIncludes(4, 
            new String[] {"btn_learn_more"},
            new int[] {20},
            new int[] {R.layout.btn_learn_more});
        // Each id is stored at the slot index given here, and the constructor reads that slot. For
        // example, adContainer lands in bindings[10], which is wrapped as the
        // HomeJalsalinLayoutBinding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 10);
        sViewsWithIds.put(R.id.iHomeStat, 14);
        sViewsWithIds.put(R.id.iFeatured, 15);
        sViewsWithIds.put(R.id.iShopTop, 16);
        sViewsWithIds.put(R.id.iRecommended, 17);
        sViewsWithIds.put(R.id.iAboutG, 18);
        sViewsWithIds.put(R.id.nestedScrollViewMain, 21);
        sViewsWithIds.put(R.id.shimmerViewContainer, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * These three are bound from slots 11 to 13 only when the slot holds a view, so each stays
     * null otherwise.
     */
    @Nullable
    private final org.dalmenix.app.databinding.HomeScreenPlaceholderLayoutBinding mboundView21;
    @Nullable
    private final org.dalmenix.app.databinding.HomeScreenPlaceholderLayoutBinding mboundView22;
    @Nullable
    private final org.dalmenix.app.databinding.ShopPlaceholderLayoutBinding mboundView23;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    /**
     * mapBindings walks the root once and fills the 23-slot array that the private constructor
     * unpacks by index.
     */
    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings, which
        // onFieldChange tells apart as ids 0 and 1. Optional includes are bound only if their slot
        // is non-null, while the plain views are cast directly.
        super(bindingComponent, root, 2
            , bindings[10] != null ? org.dalmenix.app.databinding.HomeJalsalinLayoutBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.LinearLayout) bindings[3]
            , bindings[18] != null ? org.dalmenix.app.databinding.HomeAboutGoodwillBinding.bind((android.view.View) bindings[18]) : null
            , bindings[15] != null ? org.dalmenix.app.databinding.HomeFeaturedBinding.bind((android.view.View) bindings[15]) : null
            , bindings[14] != null ? org.dalmenix.app.databinding.HomeStatTilesBinding.bind((android.view.View) bindings[14]) : null
            , bindings[17] != null ? org.dalmenix.app.databinding.HomeRecommandedBinding.bind((android.view.View) bindings[17]) : null
            , bindings[16] != null ? org.dalmenix.app.databinding.HomeTopCategoriesBinding.bind((android.view.View) bindings[16]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (org.dalmenix.app.databinding.MainBannerLayoutBinding) bindings[19]
            , (org.dalmenix.app.databinding.BtnLearnMoreBinding) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.homeViewContainer.setTag(null);
        this.imgBottomBanner.setTag(null);
        this.imgMiddleBanner.setTag(null);
        this.imgTile1Banner.setTag(null);
        this.imgTile2Banner.setTag(null);
        this.imgTile3Banner.setTag(null);
        this.layoutDashboard.setTag(null);
        this.layoutDashboardMain.setTag(null);
        // Registering the includes as contained bindings links them to this binding, which is why
        // their changes arrive through onFieldChange.
        setContainedBinding(this.lytMainBanner);
        setContainedBinding(this.lytMiddleBannerButton);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[11] != null ? org.dalmenix.app.databinding.HomeScreenPlaceholderLayoutBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView22 = bindings[12] != null ? org.dalmenix.app.databinding.HomeScreenPlaceholderLayoutBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView23 = bindings[13] != null ? org.dalmenix.app.databinding.ShopPlaceholderLayoutBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Storing this binding on the root lets DataBindingUtil look it up from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass computes every value even before any banner
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask tested in executeBindings (0x104, 0x108, 0x110,
                // 0x120, 0x140, 0x180), so a full invalidation recomputes every banner. The
                // learn-more image is read only when this bit is set.
                mDirtyFlags = 0x100L;
        }
        // The includes are refreshed too, or their own bindings would stay stale after a full
        // invalidation.
        lytMainBanner.invalidateAll();
        lytMiddleBannerButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytMainBanner.hasPendingBindings()) {
            return true;
        }
        if (lytMiddleBannerButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setMiddleBanner((org.dalmenix.app.model.dashboard.Banner) variable);
        }
        else if (15 == variableId) {
            setMainBanner((org.dalmenix.app.model.dashboard.Banner) variable);
        }
        else if (20 == variableId) {
            setTile1Banner((org.dalmenix.app.model.dashboard.Banner) variable);
        }
        else if (3 == variableId) {
            setBottomBanner((org.dalmenix.app.model.dashboard.Banner) variable);
        }
        else if (22 == variableId) {
            setTile3Banner((org.dalmenix.app.model.dashboard.Banner) variable);
        }
        else if (21 == variableId) {
            setTile2Banner((org.dalmenix.app.model.dashboard.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMiddleBanner(@Nullable org.dalmenix.app.model.dashboard.Banner MiddleBanner) {
        this.mMiddleBanner = MiddleBanner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMainBanner(@Nullable org.dalmenix.app.model.dashboard.Banner MainBanner) {
        // Bit 0x8 is tested only by the block that hands the whole Banner to the main banner
        // include.
        this.mMainBanner = MainBanner;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTile1Banner(@Nullable org.dalmenix.app.model.dashboard.Banner Tile1Banner) {
        this.mTile1Banner = Tile1Banner;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setBottomBanner(@Nullable org.dalmenix.app.model.dashboard.Banner BottomBanner) {
        this.mBottomBanner = BottomBanner;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTile3Banner(@Nullable org.dalmenix.app.model.dashboard.Banner Tile3Banner) {
        this.mTile3Banner = Tile3Banner;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTile2Banner(@Nullable org.dalmenix.app.model.dashboard.Banner Tile2Banner) {
        this.mTile2Banner = Tile2Banner;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytMainBanner.setLifecycleOwner(lifecycleOwner);
        lytMiddleBannerButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytMiddleBannerButton((org.dalmenix.app.databinding.BtnLearnMoreBinding) object, fieldId);
            case 1 :
                return onChangeLytMainBanner((org.dalmenix.app.databinding.MainBannerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytMiddleBannerButton(org.dalmenix.app.databinding.BtnLearnMoreBinding LytMiddleBannerButton, int fieldId) {
        // Field id 0 means the whole include changed rather than one of its properties.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLytMainBanner(org.dalmenix.app.databinding.MainBannerLayoutBinding LytMainBanner, int fieldId) {
        // Same handling as the button include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits that the next pass will handle. The derived bits ORed in below change only
        // this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The banners are read once into locals so the whole pass uses one consistent set even if
        // a setter runs concurrently.
        org.dalmenix.app.model.dashboard.Banner middleBanner = mMiddleBanner;
        org.dalmenix.app.model.dashboard.Banner mainBanner = mMainBanner;
        org.dalmenix.app.model.dashboard.Banner tile1Banner = mTile1Banner;
        org.dalmenix.app.model.dashboard.Banner bottomBanner = mBottomBanner;
        org.dalmenix.app.model.dashboard.Banner tile3Banner = mTile3Banner;
        org.dalmenix.app.model.dashboard.Banner tile2Banner = mTile2Banner;
        java.lang.String learnMoreBtnBanner = null;
        java.lang.Boolean tmpMiddleBannerShowButton = null;
        java.lang.String tmpMiddleBannerButtonText = null;
        java.lang.String middleBanneripadImageURL = null;
        boolean middleBannerButtonTextJavaLangObjectNull = false;
        java.lang.String middleBannerButtonText = null;
        java.lang.String middleBannerImageURL = null;
        java.lang.String middleBannerImageAltText = null;
        java.lang.String middleBannerMobileImageURL = null;
        boolean orgDalmenixAppUtilsAppUtilsIsTablet = false;
        boolean middleBannerImageAltTextJavaLangObjectNull = false;
        java.lang.String middleBannerImageAltTextImgMiddleBannerResourcesGetStringRStringBannerLearnMoreDesc = null;
        java.lang.String tile1BannerMobileImageURL = null;
        java.lang.String tile1BannerImageAltTextImgTile1BannerResourcesGetStringRStringBannerOneCentDesc = null;
        java.lang.String tile1BannerImageAltText = null;
        java.lang.String bottomBannerMobileImageURL = null;
        java.lang.String bottomBannerImageAltText = null;
        java.lang.String tile3BannerMobileImageURL = null;
        java.lang.String tile3BannerImageAltText = null;
        java.lang.String tile3BannerImageAltTextImgTile3BannerResourcesGetStringRStringBannerLastChanceDesc = null;
        boolean tile1BannerImageAltTextJavaLangObjectNull = false;
        java.lang.String tile2BannerMobileImageURL = null;
        java.lang.String tile2BannerImageAltTextImgTile2BannerResourcesGetStringRStringBannerBuyNowDesc = null;
        java.lang.String tile2BannerImageAltText = null;
        boolean tile3BannerImageAltTextJavaLangObjectNull = false;
        boolean tile2BannerImageAltTextJavaLangObjectNull = false;

        // Runs when the middle banner changed (0x4) or on full refresh (0x100).
        if ((dirtyFlags & 0x104L) != 0) {



                // A null banner leaves every value null, so the alt text falls back to
                // banner_learn_more_desc, the button text becomes "" and the show-button flag
                // passed on stays null.
                if (middleBanner != null) {
                    // read middleBanner.imageAltText
                    middleBannerImageAltText = middleBanner.getImageAltText();
                    // read middleBanner.showButton
                    tmpMiddleBannerShowButton = middleBanner.getShowButton();
                    // read middleBanner.buttonText
                    tmpMiddleBannerButtonText = middleBanner.getButtonText();
                }


                // read (middleBanner.imageAltText) == (null)
                middleBannerImageAltTextJavaLangObjectNull = (middleBannerImageAltText) == (null);
                // read (middleBanner.buttonText) == (null)
                middleBannerButtonTextJavaLangObjectNull = (tmpMiddleBannerButtonText) == (null);
                // The branch bits record which side of each null fallback was taken. They never
                // reach mDirtyFlags.
                if((dirtyFlags & 0x104L) != 0) {
                    if(middleBannerImageAltTextJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(middleBannerButtonTextJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read (middleBanner.buttonText) == (null) ? "" : middleBanner.buttonText
                middleBannerButtonText = ((middleBannerButtonTextJavaLangObjectNull) ? ("") : (tmpMiddleBannerButtonText));
                // read (middleBanner.imageAltText) == (null) ? imgMiddleBanner.getResources().getString(R.string.banner_learn_more_desc) : middleBanner.imageAltText
                middleBannerImageAltTextImgMiddleBannerResourcesGetStringRStringBannerLearnMoreDesc = ((middleBannerImageAltTextJavaLangObjectNull) ? (imgMiddleBanner.getResources().getString(org.dalmenix.app.R.string.banner_learn_more_desc)) : (middleBannerImageAltText));
        }
        // The learn-more button image comes from a static getter, so it is fetched only on full
        // refresh and never on a single banner change.
        if ((dirtyFlags & 0x100L) != 0) {

                // read org.dalmenix.app.strings.FooterLinks.getLEARN_MORE_BUTTON_IMG()
                learnMoreBtnBanner = org.dalmenix.app.strings.FooterLinks.getLEARN_MORE_BUTTON_IMG();
        }
        // Tile 1 falls back to banner_one_cent_desc when its alt text is null. Its image always
        // uses the mobile URL.
        if ((dirtyFlags & 0x110L) != 0) {



                if (tile1Banner != null) {
                    // read tile1Banner.imageAltText
                    tile1BannerImageAltText = tile1Banner.getImageAltText();
                    // read tile1Banner.mobileImageURL
                    tile1BannerMobileImageURL = tile1Banner.getMobileImageURL();
                }


                // read (tile1Banner.imageAltText) == (null)
                tile1BannerImageAltTextJavaLangObjectNull = (tile1BannerImageAltText) == (null);
                if((dirtyFlags & 0x110L) != 0) {
                    if(tile1BannerImageAltTextJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read (tile1Banner.imageAltText) == (null) ? imgTile1Banner.getResources().getString(R.string.banner_one_cent_desc) : tile1Banner.imageAltText
                tile1BannerImageAltTextImgTile1BannerResourcesGetStringRStringBannerOneCentDesc = ((tile1BannerImageAltTextJavaLangObjectNull) ? (imgTile1Banner.getResources().getString(org.dalmenix.app.R.string.banner_one_cent_desc)) : (tile1BannerImageAltText));
        }
        // The bottom banner has no fallback, so a null alt text is passed to the view unchanged.
        if ((dirtyFlags & 0x120L) != 0) {



                if (bottomBanner != null) {
                    // read bottomBanner.mobileImageURL
                    bottomBannerMobileImageURL = bottomBanner.getMobileImageURL();
                    // read bottomBanner.imageAltText
                    bottomBannerImageAltText = bottomBanner.getImageAltText();
                }
        }
        // Tile 3 falls back to banner_last_chance_desc when its alt text is null.
        if ((dirtyFlags & 0x140L) != 0) {



                if (tile3Banner != null) {
                    // read tile3Banner.imageAltText
                    tile3BannerImageAltText = tile3Banner.getImageAltText();
                    // read tile3Banner.mobileImageURL
                    tile3BannerMobileImageURL = tile3Banner.getMobileImageURL();
                }


                // read (tile3Banner.imageAltText) == (null)
                tile3BannerImageAltTextJavaLangObjectNull = (tile3BannerImageAltText) == (null);
                if((dirtyFlags & 0x140L) != 0) {
                    if(tile3BannerImageAltTextJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read (tile3Banner.imageAltText) == (null) ? imgTile3Banner.getResources().getString(R.string.banner_last_chance_desc) : tile3Banner.imageAltText
                tile3BannerImageAltTextImgTile3BannerResourcesGetStringRStringBannerLastChanceDesc = ((tile3BannerImageAltTextJavaLangObjectNull) ? (imgTile3Banner.getResources().getString(org.dalmenix.app.R.string.banner_last_chance_desc)) : (tile3BannerImageAltText));
        }
        // Tile 2 falls back to banner_buy_now_desc when its alt text is null.
        if ((dirtyFlags & 0x180L) != 0) {



                if (tile2Banner != null) {
                    // read tile2Banner.imageAltText
                    tile2BannerImageAltText = tile2Banner.getImageAltText();
                    // read tile2Banner.mobileImageURL
                    tile2BannerMobileImageURL = tile2Banner.getMobileImageURL();
                }


                // read (tile2Banner.imageAltText) == (null)
                tile2BannerImageAltTextJavaLangObjectNull = (tile2BannerImageAltText) == (null);
                if((dirtyFlags & 0x180L) != 0) {
                    if(tile2BannerImageAltTextJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read (tile2Banner.imageAltText) == (null) ? imgTile2Banner.getResources().getString(R.string.banner_buy_now_desc) : tile2Banner.imageAltText
                tile2BannerImageAltTextImgTile2BannerResourcesGetStringRStringBannerBuyNowDesc = ((tile2BannerImageAltTextJavaLangObjectNull) ? (imgTile2Banner.getResources().getString(org.dalmenix.app.R.string.banner_buy_now_desc)) : (tile2BannerImageAltText));
        }
        // The device check sets 0x100000 on tablets and 0x80000 otherwise, so only the URL that
        // will be used is read next.
        if ((dirtyFlags & 0x104L) != 0) {

                // read org.dalmenix.app.utils.AppUtils.isTablet()
                orgDalmenixAppUtilsAppUtilsIsTablet = org.dalmenix.app.utils.AppUtils.isTablet();
                if((dirtyFlags & 0x104L) != 0) {
                    if(orgDalmenixAppUtilsAppUtilsIsTablet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }
            // On a phone only mobileImageURL is read, and ipadImageURL stays null.
            if ((dirtyFlags & 0x80000L) != 0) {

                    if (middleBanner != null) {
                        // read middleBanner.mobileImageURL
                        middleBannerMobileImageURL = middleBanner.getMobileImageURL();
                    }
            }
            if ((dirtyFlags & 0x100000L) != 0) {

                    if (middleBanner != null) {
                        // read middleBanner.ipadImageURL
                        middleBanneripadImageURL = middleBanner.getIpadImageURL();
                    }
            }
        // For example, on a tablet the middle image uses ipadImageURL. With a null middle banner
        // the URL is null either way.
        if ((dirtyFlags & 0x104L) != 0) {

                // read org.dalmenix.app.utils.AppUtils.isTablet() ? middleBanner.ipadImageURL : middleBanner.mobileImageURL
                middleBannerImageURL = ((org.dalmenix.app.utils.AppUtils.isTablet()) ? (middleBanneripadImageURL) : (middleBannerMobileImageURL));
        }

        // Writes to the views happen only after every value is computed, each gated by the same
        // mask as its compute block.
        if ((dirtyFlags & 0x120L) != 0) {

            org.dalmenix.app.utils.databinding.ImageViewBindingUtils.setFavImageUrl(this.imgBottomBanner, bottomBannerMobileImageURL);
            // setContentDescription exists only from API level 4, hence the SDK check.
            if (getBuildSdkInt() >= 4) {
                this.imgBottomBanner.setContentDescription(bottomBannerImageAltText);
            }
        }
        // The middle block drives both the image and the button include. Button text is never null
        // here, but the show-button flag can be.
        if ((dirtyFlags & 0x104L) != 0) {

            org.dalmenix.app.utils.databinding.ImageViewBindingUtils.setFavImageUrl(this.imgMiddleBanner, middleBannerImageURL);
            this.lytMiddleBannerButton.setBtnText(middleBannerButtonText);
            this.lytMiddleBannerButton.setIsShowButton(tmpMiddleBannerShowButton);
            if (getBuildSdkInt() >= 4) {
                this.imgMiddleBanner.setContentDescription(middleBannerImageAltTextImgMiddleBannerResourcesGetStringRStringBannerLearnMoreDesc);
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {

            org.dalmenix.app.utils.databinding.ImageViewBindingUtils.setFavImageUrl(this.imgTile1Banner, tile1BannerMobileImageURL);
            if (getBuildSdkInt() >= 4) {
                this.imgTile1Banner.setContentDescription(tile1BannerImageAltTextImgTile1BannerResourcesGetStringRStringBannerOneCentDesc);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            org.dalmenix.app.utils.databinding.ImageViewBindingUtils.setFavImageUrl(this.imgTile2Banner, tile2BannerMobileImageURL);
            if (getBuildSdkInt() >= 4) {
                this.imgTile2Banner.setContentDescription(tile2BannerImageAltTextImgTile2BannerResourcesGetStringRStringBannerBuyNowDesc);
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {

            org.dalmenix.app.utils.databinding.ImageViewBindingUtils.setFavImageUrl(this.imgTile3Banner, tile3BannerMobileImageURL);
            if (getBuildSdkInt() >= 4) {
                this.imgTile3Banner.setContentDescription(tile3BannerImageAltTextImgTile3BannerResourcesGetStringRStringBannerLastChanceDesc);
            }
        }
        // The main banner include receives the raw Banner and derives its own values.
        if ((dirtyFlags & 0x108L) != 0) {

                this.lytMainBanner.setBanner(mainBanner);
        }
        // The button image is set only on full refresh, matching where learnMoreBtnBanner is read.
        if ((dirtyFlags & 0x100L) != 0) {

                this.lytMiddleBannerButton.setImgUrl(learnMoreBtnBanner);
        }
        // The includes run after their inputs were set above, so their new values are applied in
        // this same pass.
        executeBindingsOn(lytMainBanner);
        executeBindingsOn(lytMiddleBannerButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
