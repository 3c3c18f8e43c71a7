/*
 * Declares Retrofit suspend endpoints for buying an item outright and for managing open, shipped
 * and single orders. Each call returns the raw Response, so callers must check its status before
 * reading the body, which is null on a failed call.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.model.order.BuyNow

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderAPI {
    @POST("Order/BuyNow")
    suspend fun buyNow(@Body bidParam: Bid) : Response<BuyNow>

    @GET("OpenOrders/GetOpenOrders")
    suspend fun getOpenOrders(): Response<BaseResponse>

    /**
     * Deletion is a GET that carries orderId in the query string rather than in a POST body.
     */
    @GET("OpenOrders/DeleteOpenOrder")
    suspend fun deleteOpenOrder(@Query("orderId") orderId: Int): Response<BaseResponse>

    @POST("OpenOrders/OrderPay")
    suspend fun orderPay(@Query("itemId") itemId: Int, @Query("quantity") quantity: Int): Response<BaseResponse>

    @POST("OpenOrders/CombineShipment")
    suspend fun combineShipment(@Body buyNow: BuyNow): Response<BaseResponse>

    @POST("OpenOrders/ChooseMoreItems")
    suspend fun chooseMoreItems(@Body buyNow: BuyNow): Response<BaseResponse>

    @GET("ShippedOrders/GetAll")
    suspend fun getShippedOrders(): Response<BaseResponse>

    @GET("Order/ViewOrder")
    suspend fun viewOrder(@Query("orderId") orderId: Int): Response<BaseResponse>
}
