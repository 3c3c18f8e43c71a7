/*
 * Declares Retrofit suspend endpoints for one seller's items in a category and for the seller
 * landing page. The landing page's sellerName is marked encoded, so Retrofit does not
 * percent-encode it and callers must pass it already encoded.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.seller.SellerResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SellerAPI {
    @GET("Home/GetSellerItems")
    suspend fun getSellerItems(
        @Query("sellerId") sellerID: Int,
        @Query("categoryId") categoryId: Int
    ): Response<BaseResponse>

    // SL - List the Seller landing page items
    @GET("Home/Index")
    suspend fun getSellerLanding(
        @Query(value = "sellerName", encoded = true) sellerName: String
    ): Response<SellerResponse>
}
