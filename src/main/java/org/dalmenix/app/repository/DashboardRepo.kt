/*
 * Loads dashboard content from the dashboard service and publishes each result through its own
 * MutableLiveData field for observers. Every fetch method launches a fresh IO coroutine and passes
 * the call to NetworkRequestHandler. On success, the untyped response data is turned into model
 * objects through Gson and GsonUtils. On failure, the error is only logged and the field keeps its
 * old value. likeUnlikeItem works on featured products that are already loaded, changing their
 * favorite flags in place, and does nothing until the first featured fetch has posted a list.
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
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.dashboard.Banner
import org.dalmenix.app.model.dashboard.BannerData
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

class DashboardRepo (val application: Application) {

    /**
     * Stays null until a featured fetch succeeds; likeUnlikeItem edits the Product objects held
     * here directly rather than copying them.
     */
    val listFeaturedProducts = MutableLiveData<List<Product>>()
    val listMyStories = MutableLiveData<BannerData>()
    /**
     * Receives only banners with a non-empty type, and is never cleared by an empty response.
     */
    val bannerImageURLs = MutableLiveData<List<Banner>>()
    val isAllowMobileApp = MutableLiveData<Boolean>()

    fun isAllowMobileApp(osType: String) {
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                call = { RetrofitBuilder.dashboardService.isAllowMobileApp(osType) },
                onSuccess = { isAllowed: Boolean? ->
                    isAllowMobileApp.value = isAllowed
                },
                onError = { errorMessage ->
                    AppUtils.log(errorMessage, isError = true)
                }
            )
        }
    }

    fun getBannerImageURL() {
        CoroutineScope(Dispatchers.IO).launch {
            // The data must be a List: it is serialized to a JSON array string, parsed back as a
            // list of maps, and each map becomes a Banner, with mapNotNull dropping any map
            // GsonUtils returns null for.
            NetworkRequestHandler.makeNetworkRequest(
                call = { RetrofitBuilder.dashboardService.getBannerImage() },
                onSuccess = { bannerResponse: BaseResponse? ->
                    bannerResponse?.data?.let { data ->

                        var listBanners = Gson().fromJson<ArrayList<Map<*, *>>?>(
                            Gson().toJsonTree(data as List<*>).asJsonArray.toString(),
                            object : TypeToken<ArrayList<Map<*, *>>>() {}.type
                        )?.mapNotNull { item ->
                            GsonUtils.treeMapToClass(
                                any = item,
                                type = Banner::class.java
                            )
                        } ?: emptyList()

                        // An empty result leaves the previous banners posted; a non-empty result
                        // still posts even if filtering leaves nothing, e.g. types "a", null and
                        // "" post a one-item list.
                        if (listBanners.isNotEmpty()) {
                            // Only banners with a type are shown
                            listBanners = listBanners.filter {
                                !it.type.isNullOrEmpty()
                            }

                            bannerImageURLs.value = listBanners
                        }
                    }
                },
                onError = { errorMessage ->
                    AppUtils.log(errorMessage, isError = true)
                }
            )
        }
    }

    fun getFeaturedData() {
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                call = { RetrofitBuilder.dashboardService.getFeaturedProducts() },
                onSuccess = { featuredProductsResponse: BaseResponse? ->
                    featuredProductsResponse?.data?.let { data ->

                        val localListFeaturedProducts = Gson().fromJson<ArrayList<Map<*, *>>?>(
                            Gson().toJsonTree(data as List<*>).asJsonArray.toString(),
                            object : TypeToken<ArrayList<Map<*, *>>>() {}.type
                        )?.mapNotNull { item ->
                            GsonUtils.treeMapToClass(
                                any = item,
                                type = Product::class.java
                            )
                        } ?: emptyList()

                        // Unlike banners, an empty list is posted here and replaces earlier
                        // products.
                        listFeaturedProducts.value = localListFeaturedProducts
                    }
                },
                onError = { errorMessage ->
                    AppUtils.log(errorMessage, isError = true)
                }
            )
        }
    }

    fun getMyStoryData() {
        CoroutineScope(Dispatchers.IO).launch {
            // The data is treated as one object, not a list, and is asserted non-null, so a
            // missing payload throws inside this callback.
            NetworkRequestHandler.makeNetworkRequest(
                call = { RetrofitBuilder.dashboardService.getMyStory() },
                onSuccess = { myStoryResponse: BaseResponse ->
                    listMyStories.value =
                        GsonUtils.treeMapToClass(
                            any = myStoryResponse.data!!,
                            type = BannerData::class.java
                        )
                },
                onError = { errorMessage ->
                    AppUtils.log(errorMessage, isError = true)
                }
            )
        }
    }

    /**
     * An itemId of -1 skips the single-item update; itemIdList entries are compared with each
     * product's itemId as a string.
     */
    fun likeUnlikeItem(itemId: Int, isLiked: Boolean, itemIdList: ArrayList<String>?) {
        if (listFeaturedProducts.value != null) {
            listFeaturedProducts.value?.let { listFeaturedProducts ->

                if (itemId != -1) {
                    // Only the first product with a matching itemId is changed.
                    listFeaturedProducts.find { it.itemId == itemId }?.isFavorite = isLiked
                }

                if (itemIdList != null) {
                    // For each product, the id list is scanned until a match is found; e.g. with
                    // ids "5" and "9", product 9 matches on the second entry.
                    listFeaturedProducts.forEachIndexed { position, product ->
                        run forEach@ {
                            itemIdList.forEach {
                                if (it == product.itemId.toString()) {
                                    listFeaturedProducts[position].isFavorite = isLiked
                                    // Returns to the run label, ending the id scan for this
                                    // product only; the outer loop moves on to the next product.
                                    return@forEach
                                }
                            }
                        }
                    }
                }

                // Re-posts the same list instance so observers are notified of the flags changed
                // in place.
                this.listFeaturedProducts.value = listFeaturedProducts
            }
        }
    }
}
