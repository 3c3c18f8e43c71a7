/*
 * Sends an order item to the checkout quantity endpoint and returns the raw Retrofit Response,
 * leaving error handling to callers.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun updateOrderQuantityCall(orderItem: OrderItem): Response<BaseResponse> {
    return RetrofitBuilder.checkoutService.updateOrderQuantity(orderItem)
}
