/*
 * Fetches closed and open auction listings over the network and publishes them as ProductDetail
 * lists through LiveData for observers. Each fetch sets showLoader to true, then runs the request
 * in a coroutine on the IO dispatcher through NetworkRequestHandler, passing a success callback
 * and an error callback. Both callbacks set showLoader back to false. The two fetch methods differ
 * only in endpoint and target list, and both share the same showLoader.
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
import org.dalmenix.app.model.auction.AuctionResponse
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

class AuctionRepo(val application: Application) {

    /**
     * Shared by both fetches, so two fetches that overlap will clear it when the first one
     * finishes.
     */
    val showLoader = MutableLiveData<Boolean>()
    val listClosedAuctions = MutableLiveData<List<ProductDetail>>()
    val listOpenAuctions = MutableLiveData<List<ProductDetail>>()

    fun changeState() {
        showLoader.value = showLoader.value == true
    }

    /**
     * daysBack is passed unchanged to the service call; no range check is done here.
     */
    fun getClosedAuctions(daysBack: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.auctionService.getClosedAuctions(daysBack)
            }, {
                showLoader.value = false
                // Expects the success result to carry non-null data, because the !! throws a
                // NullPointerException otherwise.
                val response = it?.data!!
                val model = GsonUtils.treeMapToClass(response, AuctionResponse::class.java)
                val list = model.auctionItems
                // Items are serialized back to a JSON array string so that Gson can re-read them
                // as plain string-keyed maps.
                val strList = Gson().toJsonTree(list).asJsonArray.toString()
                // Items come back as generic maps; convert each one to a ProductDetail
                listClosedAuctions.value = Gson().fromJson<ArrayList<Map<String, Any>>>(
                    strList, object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
                )?.mapNotNull {
                    // mapNotNull drops any item for which treeMapToClass returns null, and a null
                    // parse result becomes an empty list.
                    GsonUtils.treeMapToClass(it, ProductDetail::class.java)
                } ?: emptyList()
            }, {
                showLoader.value = false
                // The failure is only logged, so the previous list value stays in place.
                AppUtils.log(it, true)
            })
        }
    }


    /**
     * Follows the same sequence as getClosedAuctions but fills listOpenAuctions.
     */
    fun getOpenAuctions(daysBack: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.auctionService.getOpenAuctions(daysBack)
            }, {
                showLoader.value = false
                val response = it?.data!!
                val model = GsonUtils.treeMapToClass(response, AuctionResponse::class.java)
                val list = model.auctionItems
                val strList = Gson().toJsonTree(list).asJsonArray.toString()
                // Items come back as generic maps; convert each one to a ProductDetail
                listOpenAuctions.value = Gson().fromJson<ArrayList<Map<String, Any>>>(
                    strList, object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
                )?.mapNotNull {
                    GsonUtils.treeMapToClass(it, ProductDetail::class.java)
                } ?: emptyList()
            }, {
                showLoader.value = false
                AppUtils.log(it, true)
            })
        }
    }
}
