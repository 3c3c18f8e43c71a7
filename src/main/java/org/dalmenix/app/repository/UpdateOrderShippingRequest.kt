/*
 * Wraps the checkout service's shipping-update call as a standalone suspend function that returns
 * the Retrofit Response unchanged.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun updateOrderShippingRequest(order: Order): Response<BaseResponse> {
    return RetrofitBuilder.checkoutService.updateOrderShipping(order)
}
