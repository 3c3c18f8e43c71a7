/*
 * Fronts product browsing and buying actions by delegating to a ProductRepo built for this view
 * model. These actions cover favorites, item detail, seller info, bidding, buy-now, sharing by
 * email, shipping quotes and likes. Every method is a fire-and-forget forward, and results are
 * read from the LiveData fields. Those fields keep the repo's objects as they were at
 * construction. One field, startTimer, is taken from the ProductRepo type rather than from this
 * instance.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.model.bid.BidResponse
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.product.FavoriteItem
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.product.ShipCalc
import org.dalmenix.app.model.register.RemoveMultiItemsRequest
import org.dalmenix.app.model.seller.Seller
import org.dalmenix.app.model.shareProduct.ShareEmailRequest
import org.dalmenix.app.repository.ProductRepo

class ProductViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read through the class name, so it does not depend on productRepo and can sit above it.
     * Every ProductViewModel observes the same object.
     */
    val startTimer: LiveData<Boolean> = ProductRepo.startTimer

    private val productRepo = ProductRepo(application)

    val showLoader: LiveData<Boolean> = productRepo.showLoader
    val sellerInfo: LiveData<Seller> = productRepo.sellerInfo
    val placeBidResponse: LiveData<BidResponse> = productRepo.placeBidResponse
    val bidInfo: LiveData<Bid> = productRepo.bidInfo
    val buyNowInfo: LiveData<ProductDetail> = productRepo.buyNowInfo
    /**
     * This maps to the repo's shareEmailResponse under a different name, so search for that name
     * when tracing it.
     */
    val shareEmailToFriend: LiveData<BaseResponse> = productRepo.shareEmailResponse
    val shipCalcResponse: LiveData<String> = productRepo.shipCalcResponse
    val favoriteSaved: LiveData<BaseResponse> = productRepo.favoriteSaved
    val removedCloseFavorites: LiveData<Boolean> = productRepo.removedCloseFavorites

    val listCategories: LiveData<List<Category>> = productRepo.listCategories
    val listFavoritesByType: LiveData<List<Product>> = productRepo.listFavoritesByType
    val productDetail: LiveData<ProductDetail> = productRepo.productDetail


    fun getAllFavoritesByType(type: String) {
        productRepo.getAllFavoritesByType(type)
    }

    fun getItemDetail(itemId: Int) {
        productRepo.getItemDetail(itemId)
    }

    fun saveFavorite(favoriteItem: FavoriteItem) {
        productRepo.saveFavorite(favoriteItem)
    }

    /**
     * Forwards to the repo's removeMultiItemsFromFavoriteList; the two names differ only in their
     * last word.
     */
    fun removeMultiItemsFromFavoriteItem(itemList: RemoveMultiItemsRequest) {
        productRepo.removeMultiItemsFromFavoriteList(itemList)
    }

    fun removeCloseFavorites() {
        productRepo.removeCloseFavorites()
    }

    fun getSellerInfo(sellerId: Int) {
        productRepo.getSellerInfo(sellerId)
    }

    fun getBuyNowInfo(itemId: Int) {
        productRepo.getBuyNowInfo(itemId)
    }

    fun getBidInfo(itemId: Int) {
        productRepo.getBidInfo(itemId)
    }

    fun placeBid(bid: Bid) {
        productRepo.placeBid(bid)
    }

    /**
     * Forwards to the repo's shareEmailToFriend, the same name this class gives its response
     * field.
     */
    fun shareProductViaEmail(shareEmailRequest: ShareEmailRequest) {
        productRepo.shareEmailToFriend(shareEmailRequest)
    }

    fun calculateShipping(shipCalc: ShipCalc) {
        productRepo.calculateShipping(shipCalc)
    }

    fun likeUnlikeItem(itemId: Int, isLiked: Boolean) {
        productRepo.likeUnlikeItem(itemId, isLiked)
    }

    fun clearBuyNowInfo() {
        productRepo.clearBuyNowInfo()
    }

    fun clearBidInfo() {
        productRepo.clearBidInfo()
    }
}
