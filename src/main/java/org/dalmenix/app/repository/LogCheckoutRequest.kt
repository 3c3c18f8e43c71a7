/*
 * Sends an OrderItem to the checkout service's log call and returns the Retrofit response, with a
 * BaseResponse body, for the caller to check.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun logCheckoutRequest(orderItem: OrderItem): Response<BaseResponse> {
    val checkoutService = RetrofitBuilder.checkoutService
    return checkoutService.logCheckout(orderItem)
}
