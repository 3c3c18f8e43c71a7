/*
 * Loads a seller's landing data and item list through the seller service and exposes them, with a
 * loading flag, as LiveData for observers. Each fetch sets showLoader to true, runs the request in
 * a new IO coroutine, and clears the flag on both success and failure. A favorite toggle edits the
 * cached item list in place, then assigns the list again so observers hear of it.
 */
package org.dalmenix.app.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.seller.SellerResponse
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

class SellerRepo(val application: Application) {
    val showLoader = MutableLiveData<Boolean>()
    val sellerItems = MutableLiveData<List<Product>>()
    val sellerResponse = MutableLiveData<SellerResponse>()

    fun changeState() {
        // Turns a null flag into false and sets a present value again, so observers receive the
        // current state: null becomes false, and true stays true.
        showLoader.value = showLoader.value ?: false
    }

    fun getSellerLanding(sellerName: String) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.sellerService.getSellerLanding(sellerName)
            }, {
                showLoader.value = false
                sellerResponse.value = it
            }, {
                showLoader.value = false
                AppUtils.log(it, true)
            })
        }
    }

    fun getSellerItems(sellerId: Int, categoryId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.sellerService.getSellerItems(sellerId, categoryId)
            }, {
                showLoader.value = false
                val d = it?.data as List<Product>
                // Round-trip through JSON so each item can be rebuilt as a Product from its map form
                val json = Gson().toJsonTree(d).asJsonArray.toString()
                // Items that treeMapToClass cannot rebuild are dropped by mapNotNull, and a null
                // parse result gives an empty list.
                val data = Gson().fromJson(json, object : TypeToken<ArrayList<Map<*, *>>>() {}.type) as ArrayList<Map<*, *>>?
                sellerItems.value = data?.mapNotNull { item ->
                    GsonUtils.treeMapToClass(item, Product::class.java)
                } ?: listOf()
            }, {
                showLoader.value = false
                AppUtils.log(it, true)
            })
        }
    }

    fun likeUnlikeItem(itemId: Int, isLiked: Boolean) {
        // If no item has this itemId, or the list is unset, nothing changes.
        sellerItems.value?.find { it.itemId == itemId }?.isFavorite = isLiked
        // Setting the same list again makes LiveData notify observers of the in-place change, and
        // an unset list becomes empty.
        sellerItems.value = sellerItems.value ?: listOf()
    }
}
