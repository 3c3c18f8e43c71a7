/*
 * Declares Retrofit suspend endpoints that list, fetch, save and remove personal shopper reminder
 * entries, each answered with the shared BaseResponse wrapper.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.buyer.PersonalShopper

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PersonalShopperAPI {

    @GET("ShopperReminder/GetAll")
    suspend fun getAllPSItems(): Response<BaseResponse>

    @GET("ShopperReminder/Get")
    suspend fun getPSItem(@Query("personalShopperId") personalShopperId: Int): Response<BaseResponse>

    @POST("ShopperReminder/Save")
    suspend fun savePSItem(@Body request: PersonalShopper): Response<BaseResponse>

    /**
     * Removal is a POST that sends only the id as a query parameter, with no body.
     */
    @POST("ShopperReminder/RemoveItem")
    suspend fun removePSItem(@Query("personalShopperId") personalShopperId: Int): Response<BaseResponse>
}
