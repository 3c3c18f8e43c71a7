/*
 * Sends the delete call for one order id to the checkout service and returns the Retrofit response
 * as is to the caller.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun deleteOrderRequest(orderId: Int): Response<BaseResponse> {
    val checkoutService = RetrofitBuilder.checkoutService
    return checkoutService.deleteOrder(orderId)
}
