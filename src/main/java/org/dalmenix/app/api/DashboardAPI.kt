/*
 * Declares the Retrofit endpoints behind the dashboard: banner, stories, featured items, hot and
 * new-today lists, and the check on whether the mobile app may be used.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface DashboardAPI {

    @GET("Dashboard/GetNewBanner")
    suspend fun getBannerImage(): Response<BaseResponse>

    /**
     * OsType is sent as a URL-encoded form field, and the reply is a bare Boolean.
     */
    @FormUrlEncoded
    @POST("Shopper/IsAllowAccessMobileApplication")
    suspend fun isAllowMobileApp(@Field("OsType") osType: String): Response<Boolean>

    @GET("Dashboard/GetMyStoryNew")
    suspend fun getMyStory(): Response<BaseResponse>

    @GET("Dashboard/GetGalleryItems")
    suspend fun getFeaturedProducts(): Response<BaseResponse>

    /**
     * These two return a Call, not a suspend Response, so nothing is sent until the caller runs
     * execute or enqueue.
     */
    @GET("Dashboard/GetHot5Item")
    fun getHot50(): Call<BaseResponse>

    @GET("Dashboard/GetNewTodayItems")
    fun getNewTodayItems(): Call<BaseResponse>


}
