/*
 * A top-level function, not an OrderRepo extension, that returns the open orders Response
 * unhandled.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun openOrdersRequest(): Response<BaseResponse> {
    return RetrofitBuilder.orderService.getOpenOrders()
}
