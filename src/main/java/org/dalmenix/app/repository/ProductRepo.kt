/*
 * Runs the app's product, favorite, bid, buy-now, seller, shipping and share-email requests and
 * publishes the results through LiveData fields that screens observe. Each instance method first
 * raises showLoader, then starts a coroutine on Dispatchers.IO that calls a fetch function,
 * passing the input and the repository itself. Most methods write LiveData with .value before
 * launching, and LiveData allows that only on the main thread, so they must be called from it. The
 * companion object needs no instance: it holds process-wide state and returns favorite and
 * quantity results through callbacks.
 */
package org.dalmenix.app.repository

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.analytics.FirebaseAnalyticsHelper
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
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

class ProductRepo(val application: Application) {

    /**
     * Set to true before every request; the response and error handlers in removeCloseFavorites
     * set it back to false.
     */
    val showLoader = MutableLiveData<Boolean>()

    val listCategories= MutableLiveData<List<Category>>()
    val listFavoritesByType = MutableLiveData<List<Product>>()
    val productDetail = MutableLiveData<ProductDetail>()
    val favoriteSaved = MutableLiveData<BaseResponse>()
    val removedCloseFavorites = MutableLiveData<Boolean>()
    val shipCalcResponse = MutableLiveData<String>()
    val placeBidResponse = MutableLiveData<BidResponse>()
    val bidInfo = MutableLiveData<Bid>()
    val buyNowInfo = MutableLiveData<ProductDetail>()
    val sellerInfo = MutableLiveData<Seller>()
    val shareEmailResponse = MutableLiveData<BaseResponse>()

    fun getAllFavoritesByType(type:String){
        showLoader.value = true
        // A new scope is built on every call, so the request runs off the main thread and no Job
        // is kept here to cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            getAllFavoritesByTypeRequest(type)
        }
    }

    fun saveFavorite(favoriteItem: FavoriteItem){
        showLoader.value = true
      CoroutineScope(Dispatchers.IO).launch {
          fetchSaveFavorite(favoriteItem)
      }
    }

    /**
     * Uses postValue rather than .value, so unlike the other methods this one may be called from a
     * background thread.
     */
    fun removeMultiItemsFromFavoriteList(itemList:RemoveMultiItemsRequest) {
        showLoader.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            fetchRemoveMultiItems(itemList)
        }
    }


    fun removeCloseFavorites(){
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                {RemoveCloseFavoritesRequest()() },
                { response ->
                    showLoader.value = false
                    // If the response is null, the safe call stores null, so observers must handle
                    // a null status as well as true or false.
                    removedCloseFavorites.value =  response?.status
                },
                { errorMessage ->
                    showLoader.value = false
                    AppUtils.log(errorMessage,true)
                }
            )
        }
    }

    fun getItemDetail(itemId :Int){
        // Cleared before loading so an observer never shows the previous item's detail while the
        // new one is on its way.
        productDetail.value = null
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            ItemDetailLoader(itemId,this@ProductRepo).load()
        }

    }

    fun getSellerInfo(sellerId: Int){
        // Reset to null for the same reason as productDetail, so the previous seller is not shown
        // while the new one loads.
        sellerInfo.value = null
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            SellerInfoLoader(sellerId,this@ProductRepo).load()
        }
    }

    fun getBidInfo(itemId: Int){
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            getBidInfoRequest(itemId)
        }
    }

    fun getBuyNowInfo(itemId: Int){
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            BuyNowInfoLoader(itemId,this@ProductRepo).load()
        }
    }

    fun placeBid(bid: Bid){
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            PlaceBidLoader(bid,this@ProductRepo).load()
        }
    }

    fun shareEmailToFriend(shareEmailRequest: ShareEmailRequest){
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            fetchShareEmail(shareEmailRequest)
        }
    }

    fun calculateShipping(shipCalc: ShipCalc){
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            calculateShippingRequest(shipCalc)
        }
    }


    fun changeState(){

    }
    fun likeUnlikeItem(itemId: Int, isLiked: Boolean){

    }
    /**
     * Clearing the stored value keeps an observer that attaches later from acting on a buy-now
     * result it has already handled.
     */
    fun clearBuyNowInfo(){
        buyNowInfo.value = null
    }
    fun clearBidInfo(){
        bidInfo.value = null
    }

    /**
     * Logs a bid_event analytics event; a missing item id becomes 0 and a missing amount becomes
     * 0.0, so the bundle always carries both keys.
     */
    internal  fun loadAnalyticEventForBid(bid: Bid){
        val firebaseAnalyticsHelper =
            FirebaseAnalyticsHelper(DalmeNix.firebaseAnalytics)
        val bundle = Bundle()
        bundle.putInt("bid_item_id", bid.itemId ?: 0)
        bundle.putDouble("bid_amount", bid.bidAmount ?: 0.0)

        firebaseAnalyticsHelper.logEventWithParameter(
            "bid_event",
            bundle
        )
    }


    companion object {

        /**
         * Lives in the companion object, so every ProductRepo instance and every caller shares
         * this one LiveData.
         */
        val startTimer = MutableLiveData<Boolean>()
        /**
         * A single flag shared across the whole process, not stored per instance.
         */
        var fireFavListner :Boolean = false

        /**
         * On success the callback gets the server status and message, and on failure it gets false
         * plus the error text. A null response or null status reaches the callback as false.
         */
        fun addToFavorite(itemId: Int, callback: (Boolean,String) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                NetworkRequestHandler.makeNetworkRequest(

                    {
                        RetrofitBuilder.productService.addToFavorite(itemId)
                    },
                    { response ->
                            callback(response?.status ?: false,response?.message.toString())
                    },
                    { errorMessage ->
                        callback(false,errorMessage)
                    }
                )
            }
        }


        fun removeFromFavorite(itemId: Int, callback: (Boolean,String) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                removeFromFavoriteRequest(itemId,callback)
            }
        }


        /**
         * On success the callback gets the quantity returned by the service; on failure it gets 0,
         * so callers cannot tell an error apart from a real quantity of zero.
         */
        fun getItemQuantity(itemId : Int,callback: (Int) -> Unit){
            CoroutineScope(Dispatchers.IO).launch {
                NetworkRequestHandler.makeNetworkRequest(
                    { RetrofitBuilder.productService.getItemQuantity(itemId) },
                    { response ->
                        callback(response)
                    },
                    { errorMessage ->
                        callback(0)
                        // Runs after the callback, logging the error with the flag set to true.
                        AppUtils.log(errorMessage,true)
                    }
                )
            }
        }

    }

}
