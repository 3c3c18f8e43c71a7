/*
 * Returns the shipped orders Response directly, with no loader updates or error handling here.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun shippedOrdersRequest(): Response<BaseResponse> {
    return RetrofitBuilder.orderService.getShippedOrders()
}
