/*
 * Binds one Product to the views of a favourites grid item. setProduct stores the product, sets
 * dirty bit 0x1, announces property 17 and asks for a rebind; invalidateAll instead sets bit 0x2.
 * executeBindings later takes and clears the dirty bits under the object lock, reads the product's
 * fields once, derives visibility, checked, bold and text values, and pushes them to the views.
 * The featured flag is read only for gallery products, through the extra bit 0x8 that
 * executeBindings sets on itself. All view references come from the slot array that mapBindings
 * fills in the constructor.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dalmenix.app.R;

public class GridFavoriteItemBindingImpl extends GridFavoriteItemBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 15 to 24 listed here hold
        // views that no expression updates, while slots 0 to 14 hold the views whose tags the
        // constructor resets below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvProduct, 15);
        sViewsWithIds.put(R.id.imgBuyNow, 16);
        sViewsWithIds.put(R.id.tvProductPrice, 17);
        sViewsWithIds.put(R.id.imgShareProduct, 18);
        sViewsWithIds.put(R.id.tvMaxBid, 19);
        sViewsWithIds.put(R.id.tvBidsHead, 20);
        sViewsWithIds.put(R.id.tvProductNotes, 21);
        sViewsWithIds.put(R.id.tvStock, 22);
        sViewsWithIds.put(R.id.btnQuickBid, 23);
        sViewsWithIds.put(R.id.btnBuyItNow, 24);
    }

    public GridFavoriteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the length of the slot array, covering slots 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private GridFavoriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; each cast takes one slot, and the arguments
        // must follow the superclass constructor's parameter order, not slot order (slot 7 comes
        // first, slot 24 second).
        super(bindingComponent, root, 0
            , (com.like.LikeButton) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            );
        // These fifteen views fill slots 0 to 14 exactly; their tags are set back to null once
        // mapBindings has placed them.
        this.btnAddToWishList.setTag(null);
        this.btnFindSimilar.setTag(null);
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
        // Links the root view to this binding, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 stands for a full refresh, and executeBindings
                // tests the mask 0x3, so this bit alone is enough to rebuild every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setProduct or invalidateAll has not yet been applied by
            // executeBindings, which sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the product variable, the same one announced in setProduct; any other id
        // is ignored and reported with false.
        if (17 == variableId) {
            setProduct((org.dalmenix.app.model.product.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable org.dalmenix.app.model.product.Product product) {
        this.mProduct = product;
        synchronized(this) {
            // Only bit 0x1 is added; bits already pending stay set, so an earlier invalidateAll
            // still counts.
            mDirtyFlags |= 0x1L;
        }
        // Views are not touched here; they change only when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes 0), so a product changed in place shows
        // only after another setProduct or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setProduct that arrives during this pass
        // sets bits again and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double productMaxBid = null;
        boolean productIsGalleryProductFeaturedBooleanFalse = false;
        boolean productIsGallery = false;
        java.lang.String productSellerName = null;
        boolean productIsFavorite = false;
        boolean productMaxBidNotNull = false;
        boolean productTypeNotOpen = false;
        boolean productTypeNotClose = false;
        boolean productTypeClose = false;
        java.lang.String productImageURL = null;
        java.lang.String productNumBidsString = null;
        java.lang.String productTitle = null;
        boolean productSelected = false;
        boolean productShippingPriceOneCent = false;
        boolean productFeatured = false;

        // One local copy keeps the whole pass on the same product even if setProduct replaces it
        // meanwhile.
        org.dalmenix.app.model.product.Product mProduct = this.mProduct;

            // 0x3 covers both a new product (0x1) and a full invalidate (0x2).
            if ((dirtyFlags & 0x3L) != 0) {
                double productShippingPrice = 0.0;
                java.lang.String productType = null;
                int productNumBids = 0;

                    // With a null product every value keeps its default: texts null, number of
                    // bids 0 (shown as "0"), type null, and every boolean false except the two
                    // "not" checks on the type.
                    if (mProduct != null) {
                        // read product.selected
                        productSelected = mProduct.isSelected();
                        // read product.sellerName
                        productSellerName = mProduct.getSellerName();
                        // read product.title
                        productTitle = mProduct.getTitle();
                        // read product.numBids
                        productNumBids = mProduct.getNumBids();
                        // read product.maxBid
                        productMaxBid = mProduct.getMaxBid();
                        // read product.imageURL
                        productImageURL = mProduct.getImageURL();
                        // read product.isFavorite
                        productIsFavorite = mProduct.isFavorite();
                        // read product.type
                        productType = mProduct.getType();
                        // read product.isGallery
                        productIsGallery = mProduct.getGallery();
                        // read product.shippingPrice
                        productShippingPrice = mProduct.getShippingPrice();
                    }
                // Bit 0x8 marks a gallery product so that featured is read below; 0x4 is set
                // otherwise, and only 0x8 is tested later.
                if((dirtyFlags & 0x3L) != 0) {
                    if(productIsGallery) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read "" + product.numBids
                productNumBidsString = "" + productNumBids;
                // read product.maxBid != null
                productMaxBidNotNull = productMaxBid != null;
                // read product.type != "Open"
                productTypeNotOpen = !"Open".equals(productType);
                // read product.type != "Close"
                productTypeNotClose = !"Close".equals(productType);
                // read product.type == "Close"
                productTypeClose = "Close".equals(productType);
                // read product.shippingPrice == 0.01
                productShippingPriceOneCent = productShippingPrice == 0.01;
            }

            // Reached only for gallery products, because of bit 0x8 set above.
            if ((dirtyFlags & 0x8L) != 0) {

                    if (mProduct != null) {
                        // read product.featured
                        productFeatured = mProduct.getFeatured();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                // read product.isGallery ? product.featured : false
                productIsGalleryProductFeaturedBooleanFalse = productIsGallery ? productFeatured : false;
            }

        // Every view is refreshed together whenever either bit is set; no view is compared with
        // its old value.
        if((dirtyFlags & 0x3L) != 0) {

            this.btnAddToWishList.setLiked(productIsFavorite);
            // btnFindSimilar and layoutForOpenItems share productTypeNotClose, while
            // layoutForClosedItems gets its exact opposite, so only one of the two layouts ever
            // receives true.
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.btnFindSimilar, productTypeNotClose);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbItem, productSelected);
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.img1cent, productShippingPriceOneCent);
            org.dalmenix.app.utils.databinding.ImageViewBindingUtils.setFavImageUrl(this.imgProduct, productImageURL);
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.imgStar, productIsGalleryProductFeaturedBooleanFalse);
            // ivBidWinner and layoutMaxBid both depend only on whether maxBid is non-null, not on
            // its value.
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.ivBidWinner, productMaxBidNotNull);
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.layoutForClosedItems, productTypeClose);
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.layoutForOpenItems, productTypeNotClose);
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.layoutMaxBid, productMaxBidNotNull);
            // Any type other than "Open", null included, gives true here.
            org.dalmenix.app.utils.databinding.ViewBindingUtils.setBold(this.tvBidEndingIn, productTypeNotOpen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoBids, productNumBidsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerName, productSellerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.isGallery ? product.featured : false
        flag 3 (0x8L): product.isGallery ? product.featured : false
    flag mapping end*/
}
