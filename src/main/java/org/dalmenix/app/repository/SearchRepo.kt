/*
 * Repository behind the search screens, which hands each result to observers through its
 * MutableLiveData fields. Most methods start the request on a fresh CoroutineScope on
 * Dispatchers.IO, or queue a Retrofit call, and write the outcome into one of those fields.
 * showLoader is shared by nearly every request: it is posted true before a call starts, and the
 * callbacks shown here set it back to false. Several methods hand the work to SearchRepo extension
 * task functions.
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
import org.dalmenix.app.repository.SearchRepoDeleteSavedSearch.deleteSavedSearchTask
import org.dalmenix.app.repository.SearchRepoGetCategoriesById.categoriesByIdTask
import org.dalmenix.app.repository.SearchRepoGetItemById.itemByIdTask
import org.dalmenix.app.repository.SearchRepoGetSearchItems.searchItemsTask
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.GetFavItemsByUserResponse
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.search.SearchDataNew
import org.dalmenix.app.model.search.SearchResponse
import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRepo(val application: Application) {

    val listSellerLocation = MutableLiveData<ArrayList<SellerLocation>>()
    val productDetailResponse = MutableLiveData<Boolean>()
    val listCategoriesById = MutableLiveData<ArrayList<Category>>()
    val listCategoriesById1 = MutableLiveData<ArrayList<Category>>()
    val listCategorySizes = MutableLiveData<ArrayList<Category>>()
    val listSavedSearches = MutableLiveData<ArrayList<Search>>()

    val deleteSearchResponse = MutableLiveData<BaseResponse>()
    val saveSearchResponse = MutableLiveData<BaseResponse>()
    val searchResponse = MutableLiveData<SearchResponse>()

    val favItemsByUserResponse = MutableLiveData<GetFavItemsByUserResponse>()

    /**
     * Shared by most requests and not counted per call, so the first request to finish hides the
     * loader while others may still run.
     */
    val showLoader = MutableLiveData<Boolean>()


    /**
     * Leaves true as true and turns null or false into false, so observers never see null after
     * this call.
     */
    fun changeState() {
        showLoader.value = showLoader.value == true
    }

    fun getLocations() {
        // The scope is created for this call only and not kept, so nothing in this class holds or
        // cancels the running request.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                { SearchRepoGetLocationsRequest.getLocationsRequest() },
                {
                    // Unchecked cast of the handler's result to the list type; this request shows
                    // no loader and only logs on error.
                    listSellerLocation.value = it as ArrayList<SellerLocation>
                },
                {
                    AppUtils.log(it, true)
                })
        }
    }


    fun getItemById(productId: Int) {

        // Unlike the other task-based calls, no loader is posted before this one starts.
        CoroutineScope(Dispatchers.IO).launch {
            itemByIdTask(productId)
        }
    }


    fun getCategoriesById(categoryId: Int, type: Int) {

        // postValue works from any thread, so the loader can be posted before the switch to IO.
        showLoader.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            categoriesByIdTask(categoryId,type)
        }
    }

    fun getSearchItems(search: Search) {
        showLoader.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            searchItemsTask(search)
        }
    }

    fun getSearchItemsData(search: SearchDataNew) {
        showLoader.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            searchItemsDataTask(search)
        }
    }


    fun getFavoriteItemsByUser() {
        showLoader.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                { SearchRepoGetFavoriteItemsByUserRequest.getFavoriteItemsByUserRequest() },
                {
                    // The loader is cleared before the result is assigned, so observers see it
                    // hidden before the favourites arrive.
                    showLoader.postValue(false)
                    favItemsByUserResponse.value = it
                },
                {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    fun addSavedSearch(search: Search) {
        showLoader.postValue(true)

        CoroutineScope(Dispatchers.IO).launch {

            NetworkRequestHandler.makeNetworkRequest(
                { RetrofitBuilder.searchService.addSavedSearch(search) },
                {
                    showLoader.postValue(false)
                    saveSearchResponse.value = it
                },
                {
                    showLoader.value = false
                    AppUtils.log(it, true)
                })
        }
    }

    fun deleteSavedSearch(savedSearchId: Int) {
        showLoader.postValue(true)


        CoroutineScope(Dispatchers.IO).launch {
            deleteSavedSearchTask(savedSearchId)

        }

    }



    fun getSavedSearches() {
        showLoader.postValue(true)
        // On Android, Retrofit's enqueue runs the request in the background and delivers both
        // callbacks on the main thread.
        RetrofitBuilder.searchService.getSavedSearches()
            .enqueue(object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    if (response.isSuccessful) {
                        showLoader.postValue(false)
                        // data has no fixed type, so it is turned back into JSON and re-read as a
                        // list of maps before each map becomes a Search.
                        val data = response.body()?.data
                        if (data != null) {
                            val list = data as List<*>
                            val mapJson = Gson().toJsonTree(list).asJsonArray.toString()
                            val result = Gson().fromJson<ArrayList<Map<*, *>>>(
                                mapJson,
                                object : TypeToken<ArrayList<Map<*, *>>>() {}.type
                            )
                                ?.mapNotNull { treeMap ->
                                    GsonUtils.treeMapToClass(
                                        treeMap,
                                        Search::class.java
                                    )
                                }


                            listSavedSearches.value = (result ?: emptyList()) as ArrayList<Search>
                        } else {
                            // A missing data field still yields an empty list, so observers
                            // receive a list rather than nothing.
                            listSavedSearches.value = ArrayList()
                        }

                    } else {
                        showLoader.postValue(false)
                        // A non-2xx reply only hides the loader and logs, leaving
                        // listSavedSearches unchanged.
                        AppUtils.log(response.message())
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    showLoader.postValue(false)
                    // The failure message is logged in both AppUtils.log forms; nothing is logged
                    // when it is null.
                    t.message?.let { AppUtils.log(it) }
                    t.message?.let { AppUtils.log(it, true) }
                }
            })
    }

    /**
     * Needs searchResponse to hold a value already, because the !! below throws otherwise; with
     * items of ids 5 and 7 and itemId 7, item 7 gets isFavorite set and the same object is
     * re-emitted.
     */
    fun likeUnlikeItem(itemId: Int, isLiked: Boolean) {
        val searchData = searchResponse.value
        searchData?.let {
            it.searchResults?.items?.firstOrNull { it.itemId == itemId }?.isFavorite =
                isLiked
        }
        // The same object is assigned again so observers are notified of the in-place change.
        searchResponse.value = searchData!!
    }

}
