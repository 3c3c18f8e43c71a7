/*
 * Gives search screens a single SearchRepo and exposes that repository's LiveData fields under the
 * same objects, typed as read-only LiveData so views can observe them but not post to them. Every
 * method returns nothing and only forwards its arguments to the repository, so callers observe the
 * matching field to receive the outcome. A screen should start observing before it calls a fetch
 * method, so that it sees the value the call produces.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.GetFavItemsByUserResponse
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.search.SearchDataNew
import org.dalmenix.app.model.search.SearchResponse
import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.repository.SearchRepo
import org.dalmenix.app.utils.GoodWillCache

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The repository is built once with the application and kept for the ViewModel's lifetime, so
     * a screen recreated after a configuration change observes the same LiveData objects.
     */
    private val searchRepo = SearchRepo(application)
    /**
     * Each field is read from the repository once, at construction, and keeps that reference.
     */
    val listSellerLocation: LiveData<ArrayList<SellerLocation>> = searchRepo.listSellerLocation
    val listCategoriesById: LiveData<ArrayList<Category>> = searchRepo.listCategoriesById
    val listCategoriesById1: LiveData<ArrayList<Category>> = searchRepo.listCategoriesById1
    val listCategorySizes: LiveData<ArrayList<Category>> = searchRepo.listCategorySizes
    val listSavedSearches: LiveData<ArrayList<Search>> = searchRepo.listSavedSearches
    val productDetail: LiveData<Boolean> = searchRepo.productDetailResponse
    val showLoader: LiveData<Boolean> = searchRepo.showLoader
    val deleteSearchResponse: LiveData<BaseResponse> = searchRepo.deleteSearchResponse
    val searchResponse: LiveData<SearchResponse> = searchRepo.searchResponse
    val favItemsByUserResponse: LiveData<GetFavItemsByUserResponse> = searchRepo.favItemsByUserResponse
    val saveSearchResponse: LiveData<BaseResponse> = searchRepo.saveSearchResponse

    fun getProductById(productId: Int) {
        searchRepo.getItemById(productId)
    }

    fun getLocations() {
        searchRepo.getLocations()
    }

    fun getCategoriesById(categoryId: Int, type: Int) {
        searchRepo.getCategoriesById(categoryId, type)
    }

    fun getSearchItems(search: Search) {
        searchRepo.getSearchItems(search)
    }

    fun getSearchItemsData(search: SearchDataNew){

        searchRepo.getSearchItemsData(search)
    }

    fun getFavoriteItemsByUser() {
        // For a guest the request is skipped entirely, and favItemsByUserResponse gets no new
        // value, so observers must not wait on it when no user is logged in.
        if (GoodWillCache.isUserLoggedIn) {
            searchRepo.getFavoriteItemsByUser()
        }
    }

    fun addSavedSearch(search: Search) {
        searchRepo.addSavedSearch(search)
    }

    fun deleteSavedSearch(savedSearchId: Int) {
        searchRepo.deleteSavedSearch(savedSearchId)
    }

    fun getSavedSearches() {
        searchRepo.getSavedSearches()
    }

    fun likeUnlikeItem(itemId: Int, isLiked: Boolean) {
        searchRepo.likeUnlikeItem(itemId, isLiked)
    }
}
