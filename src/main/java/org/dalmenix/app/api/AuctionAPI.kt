/*
 * Declares Retrofit suspend calls that fetch open and closed auctions, each limited by a daysBack
 * count sent as a query parameter.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AuctionAPI {
    @GET("Auctions/GetOpenAuctions")
    suspend fun getOpenAuctions(@Query("daysBack") daysBack: Int): Response<BaseResponse>

    @GET("Auctions/GetClosedAuctions")
    suspend fun getClosedAuctions(@Query("daysBack") daysBack: Int): Response<BaseResponse>

}
