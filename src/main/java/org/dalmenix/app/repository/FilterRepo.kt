/*
 * Loads filter data for a search screen and publishes it through three LiveData fields that
 * observers read. Categories and sizes go through the shared request handler inside a new IO
 * coroutine for each call, while active locations use a Retrofit callback. Each success replaces
 * its field's value, and a failure is only logged, so the previous value stays in place.
 */
package org.dalmenix.app.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.filter.Filter
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.search.SearchResponse
import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterRepo(val application: Application) {

  /**
   * Holds the children of the first category from the latest search response, or an empty list
   * when there are none.
   */
  val listFilterCategory: MutableLiveData<ArrayList<Filter>> = MutableLiveData()
  val listFilterSize: MutableLiveData<List<Category>> = MutableLiveData()
  val listActiveLocations: MutableLiveData<List<SellerLocation>> = MutableLiveData()

  fun getFilterCategories(search: Search) {
    Log.e("categoryLevel->", search.categoryLevel.toString())
    // Each call starts its own coroutine that is never cancelled, so overlapping calls may finish
    // in any order and the last one to finish sets the value.
    CoroutineScope(Dispatchers.IO).launch {
      NetworkRequestHandler.makeNetworkRequest(
        call = { RetrofitBuilder.searchService.getSearchItems(search) },
        onSuccess = { response: SearchResponse? ->
          // Missing or empty category data clears the list
          val categoryModel = response?.categoryListModel?.categoryModel
          if (categoryModel != null && categoryModel.size > 0) {
            // Only the first category counts: a response with two categories exposes only the
            // first one's children.
            listFilterCategory.value = categoryModel[0]?.children
            Log.e("child->", categoryModel[0]?.children.toString())
          } else listFilterCategory.value = arrayListOf()
        },
        onError = { errorMessage -> AppUtils.log(errorMessage, true) }
      )
    }
  }

  fun getSizeByCategoryId(parentCategoryId: Int) {
    CoroutineScope(Dispatchers.IO).launch {
      NetworkRequestHandler.makeNetworkRequest(
        call = { RetrofitBuilder.categoryService.getSizeByCategoryId(parentCategoryId) },
        onSuccess = { listFilterSize.value = it },
        onError = { AppUtils.log(it, true) }
      )
    }
  }

  fun getActiveLocations() {
    RetrofitBuilder.searchService.getActiveLocations()
      .enqueue(object : Callback<List<SellerLocation>?> {
        override fun onResponse(
          call: Call<List<SellerLocation>?>,
          response: Response<List<SellerLocation>?>
        ) {
          if (response.isSuccessful) {
            // Retrofit can return a null body on a successful response, which sets this value to
            // null.
            listActiveLocations.value = response.body()
          } else {
            AppUtils.log(response.message())
          }
        }

        override fun onFailure(call: Call<List<SellerLocation>?>, t: Throwable) {
          // A failure whose message is null is not logged at all.
          t.message?.let { AppUtils.log(it, true) }
        }
      })
  }

}
