/*
 * Concrete binding for vertical_product_item. It resolves the row's views once into an array,
 * passes them to the abstract parent, and on each rebind copies the current Product into text,
 * content descriptions, checked and liked state, visibility and the image. Change tracking is a
 * bit mask in mDirtyFlags: setProduct ORs in 0x1 and invalidateAll writes 0x2. executeBindings
 * takes and clears the mask under the object lock, and it recomputes every derived value when
 * either of those bits is set. During a pass, bits 0x4 and 0x8 in the local copy record whether
 * gallery was false or true, and only the 0x8 path reads featured. Views are written only inside
 * executeBindings, which the library runs after requestRebind.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dalmenix.app.R;
import org.dalmenix.app.model.product.Product;
import org.dalmenix.app.utils.databinding.ImageViewBindingUtils;
import org.dalmenix.app.utils.databinding.ViewBindingUtils;

public class VerticalProductItemBindingImpl extends VerticalProductItemBinding {

    /**
     * No included layouts in this row, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and stored at the given slot of the bindings array,
        // and the constructor reads those same slots: for example tvProductPrice comes from slot
        // 17 and imgShareProduct from slot 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProductPrice, 17);
        sViewsWithIds.put(R.id.tvMaxBid, 18);
        sViewsWithIds.put(R.id.linrEndingTime, 19);
        sViewsWithIds.put(R.id.tvStock, 20);
        sViewsWithIds.put(R.id.tvBidsHead, 21);
        sViewsWithIds.put(R.id.tvProductNotes, 22);
        sViewsWithIds.put(R.id.imgBuyNow, 23);
        sViewsWithIds.put(R.id.imgShareProduct, 24);
    }

    public VerticalProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, covering slots 0 to 24; it must stay above the
        // highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private VerticalProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, because Product is stored as a plain object; that is also
        // why onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (com.like.LikeButton) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the lookup tags on the views that carry binding expressions; the id-only views in
        // slots 17 to 24 are not touched.
        this.btnAddToWishList.setTag(null);
        this.btnBuyItNow.setTag(null);
        this.btnFindSimilar.setTag(null);
        this.btnQuickBid.setTag(null);
        this.cbItem.setTag(null);
        this.img1cent.setTag(null);
        this.imgProduct.setTag(null);
        this.imgStar.setTag(null);
        this.ivBidWinner.setTag(null);
        this.layoutForClosedItems.setTag(null);
        this.layoutForOpenItems.setTag(null);
        this.layoutMaxBid.setTag(null);
        this.linrParent.setTag(null);
        this.tvBidEndingIn.setTag(null);
        this.tvNoBids.setTag(null);
        this.tvProductName.setTag(null);
        this.tvSellerName.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can return this
        // instance.
        setRootTag(root);
        // Schedules the first full pass, so the views show defaults even before any product is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending bits, including the all-ones starting
                // value, become just 0x2; 0x2 falls inside the 0x3 mask, so the next pass still
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; the field starts as all ones, so a binding counts as
            // pending even before its constructor finishes.
            return mDirtyFlags != 0;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the product one returns false, telling the caller the variable was not
        // accepted, and nothing is changed.
        boolean variableSet = true;
        // 17 is the binding id of the "product" variable
        if (17 == variableId) {
            setProduct((org.dalmenix.app.model.product.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable org.dalmenix.app.model.product.Product Product) {
        // The field is written outside the lock; only the dirty bit is set under it, because that
        // bit is what executeBindings reads and clears atomically.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the product property, then schedules the rebind that refreshes the
        // views.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside a Product never triggers a
        // rebind; only a new setProduct call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear, under the lock: a setProduct that arrives during this pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. If product is null, every value below keeps its default, so
        // numBidsText becomes "0", the checkbox is unchecked and gallery is false.
        Product product = mProduct;
        java.lang.String productTitle = null;
        java.lang.String productSellerName = null;
        java.lang.String productImageURL = null;
        java.lang.String productType = null;
        java.lang.Double productMaxBid = null;
        int productNumBids = 0;
        int productQuantityWon = 0;
        double productShippingPrice = 0.0;
        boolean productIsSelected = false;
        boolean productIsFavorite = false;
        boolean productGallery = false;
        boolean productFeatured = false;
        boolean productGalleryAndFeatured = false;
        java.lang.String numBidsText = null;
        java.lang.String bidsDescription = null;
        java.lang.String productDetailsDescription = null;
        java.lang.String quickBidDescription = null;
        java.lang.String removeFromFavoriteDescription = null;
        java.lang.String findSimilarDescription = null;
        java.lang.String buyItNowDescription = null;
        boolean productNotOpen = false;
        boolean productNotClosed = false;
        boolean productClosed = false;
        boolean productHasMaxBid = false;
        boolean productHasQuantityWon = false;
        boolean productOneCentShipping = false;

        // 0x3 covers both a new product (0x1) and a full invalidation (0x2); with neither bit set,
        // nothing below is recomputed or written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (product != null) {
                productIsSelected = product.isSelected();
                productSellerName = product.getSellerName();
                productTitle = product.getTitle();
                productNumBids = product.getNumBids();
                productMaxBid = product.getMaxBid();
                productQuantityWon = product.getQuantityWon();
                productImageURL = product.getImageURL();
                productIsFavorite = product.isFavorite();
                productType = product.getType();
                productGallery = product.getGallery();
                productShippingPrice = product.getShippingPrice();
            }
            // the featured flag is only read when gallery is set
            if (productGallery) {
                // These bits go only into the local copy, steering the featured read just below;
                // they never reach mDirtyFlags.
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // Accessibility strings are built from the title and string resources; for example 3
            // bids gives the description "Bids 3" and the visible count "3".
            productDetailsDescription = productTitle + " - View Product Details";
            quickBidDescription = "Submit " + btnQuickBid.getResources().getString(R.string.quick_bid) + " for " + productTitle;
            removeFromFavoriteDescription = btnAddToWishList.getResources().getString(R.string.remove_from_favorite) + " " + productTitle;
            bidsDescription = "Bids " + productNumBids;
            numBidsText = "" + productNumBids;
            // A null maxBid hides layoutMaxBid; any value, including 0.0, shows it.
            productHasMaxBid = productMaxBid != null;
            // -1 is the only value that hides ivBidWinner; 0 won still shows it.
            productHasQuantityWon = productQuantityWon != -1;
            productNotOpen = !"Open".equals(productType);
            productNotClosed = !"Close".equals(productType);
            productOneCentShipping = productShippingPrice == 0.01;
            productClosed = "Close".equals(productType);
            findSimilarDescription = productTitle + " " + btnFindSimilar.getResources().getString(R.string.find_similar_items);
            buyItNowDescription = productTitle + " " + btnBuyItNow.getResources().getString(R.string.buy_it_now);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (product != null) {
                // featured is fetched only for gallery products; otherwise productFeatured stays
                // false.
                productFeatured = product.getFeatured();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The star needs both flags: gallery true with featured false hides it, and gallery
            // false hides it without reading featured.
            productGalleryAndFeatured = productGallery ? productFeatured : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Content descriptions are applied only when the build SDK level is at least 4; all
            // the other view updates below run regardless.
            if(getBuildSdkInt() >= 4) {
                this.btnAddToWishList.setContentDescription(removeFromFavoriteDescription);
                this.btnBuyItNow.setContentDescription(buyItNowDescription);
                this.btnFindSimilar.setContentDescription(findSimilarDescription);
                this.btnQuickBid.setContentDescription(quickBidDescription);
                this.imgProduct.setContentDescription(productDetailsDescription);
                this.linrParent.setContentDescription(productTitle);
                this.tvNoBids.setContentDescription(bidsDescription);
            }
            // The LikeButton's state follows isFavorite, but the wishlist description is always
            // the remove-from-favorite text, whatever that state is.
            this.btnAddToWishList.setLiked(productIsFavorite);
            ViewBindingUtils.visibleGone(this.btnFindSimilar, productNotClosed);
            CompoundButtonBindingAdapter.setChecked(this.cbItem, productIsSelected);
            ViewBindingUtils.visibleGone(this.img1cent, productOneCentShipping);
            ImageViewBindingUtils.setFavImageUrl(this.imgProduct, productImageURL);
            ViewBindingUtils.visibleGone(this.imgStar, productGalleryAndFeatured);
            ViewBindingUtils.visibleGone(this.ivBidWinner, productHasQuantityWon);
            ViewBindingUtils.visibleGone(this.layoutForClosedItems, productClosed);
            ViewBindingUtils.visibleGone(this.layoutForOpenItems, productNotClosed);
            ViewBindingUtils.visibleGone(this.layoutMaxBid, productHasMaxBid);
            ViewBindingUtils.setBold(this.tvBidEndingIn, productNotOpen);
            // Shows the bid count as plain digits, while its content description carries the
            // "Bids" prefix built earlier.
            TextViewBindingAdapter.setText(this.tvNoBids, numBidsText);
            TextViewBindingAdapter.setText(this.tvProductName, productTitle);
            TextViewBindingAdapter.setText(this.tvSellerName, productSellerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.gallery is false
        flag 3 (0x8L): product.gallery is true
    flag mapping end*/
}
