/*
 * Declares Retrofit lookups for the category tree: full lists, lists by page type, short-name
 * resolution, subcategory landing data and the sizes under a parent category.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.category.Category
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryAPI {

    @GET("Category/GetAll")
    suspend fun getAllCategories(): Response<BaseResponse>

    @GET("Category/GetAllCategoriesByPageType")
    suspend fun getCategories(@Query("PageType") pageType: Int): Response<BaseResponse>

    @GET("Category/GetCategoryShortName")
    suspend fun getCategoryShortName(@Query("id") id: String, @Query("fromcat") fromcat: Boolean): Response<Category>

    /**
     * shortName fills a path segment, which Retrofit URL-encodes by default. The other lookups
     * pass their keys as query parameters instead.
     */
    @GET("Category/CategoryCheck/{shortName}")
    suspend fun categoryCheck(@Path("shortName") shortName: String): Response<Category>

    @GET("Category/GetAllCategoryPageList")
    suspend fun getAllCategoryPage(): Response<BaseResponse>

    @GET("Category/GetSubCategoriesForLandingPageV2")
    suspend fun getSubCategoryPage(@Query("shortName") shortName: String): Response<BaseResponse>

    /**
     * Unlike the BaseResponse calls, sizes arrive as a bare list of Category.
     */
    @GET("Category/GetSizeByCategoryId/{parentCategoryId}")
    suspend fun getSizeByCategoryId(@Path("parentCategoryId") parentCategoryId: Int): Response<List<Category>>
}
