package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.GetFavItemsByUserResponse
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.filter.FilterResponse
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.search.SearchResponse
import org.dalmenix.app.model.seller.SellerLocation

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// API for Product Listing Screen
// DS - Get the Listing
interface SearchAPI {
    @GET("Search/ItemListingData")
    suspend fun getSearchItemsListingData(
        @Query("pn") pageNumber: Int?,
        @Query("cl") clearText: String?,
        @Query("cids") categoryIds: String?,
        @Query("scids") subCategoryIds: String?,
        @Query("p") productId: Int?,
        @Query("sc") sortByColumn: Int?,
        @Query("sd") sortAsc: Boolean?,
        @Query("cid") categoryId: String?,
        @Query("sg") gender: String?,
        @Query("st") searchType: String?
    ): Response<SearchResponse>

    // SR - Get the Listing
    @POST("Search/ItemListing")
    suspend fun getSearchItems(
        @Body search: Search
    ): Response<SearchResponse>

    // SR - Add Save Search
    @POST("SaveSearches/AddSaveSearch")
    suspend fun addSavedSearch(@Body search: Search): Response<BaseResponse>

    // SR - Delete Saved Search
    @POST("SaveSearches/Delete")
    suspend fun deleteSavedSearch(@Query("savedSearchId") savedSearchId: Int): Response<BaseResponse>

    // DS - Get the item detail to pop up item detail
    @GET("Search/GetItemById/{productId}")
    suspend fun getItemById(@Path("productId") productId: Int): Response<ProductDetail?>

    // SR - Get the map locations
    @GET("Search/GetActiveLocation")
    suspend fun getLocations(): Response<List<SellerLocation>>

    // SR - Get the MapLocations
    @GET("Search/GetActiveLocation")
    fun getActiveLocations(): Call<List<SellerLocation>>

    // SR - Get the saved searches
    @POST("SaveSearches/GetSaveSearches")
    fun getSavedSearches(): Call<BaseResponse>

    // CT - Get the category by Id
    @GET("Search/GetCategoryDropdown")
    suspend fun getCategoriesById(@Query("categoryId") categoryId: Int): Response<List<Category>>

    // FV - Get the favorite items
    @GET("Favorite/GetFavoriteItemsByUser")
    suspend fun getFavoriteItemsByUser(): Response<GetFavItemsByUserResponse>

    // SR - Get filter categories
    @POST("Search/GetCategory")
    fun getFilterCategories(@Body search: Search): Call<FilterResponse>
}
