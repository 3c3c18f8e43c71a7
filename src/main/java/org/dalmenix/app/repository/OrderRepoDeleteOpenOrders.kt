/*
 * Asks the order service to delete the open order with the given id, publishes the raw response to
 * deleteOpenOrderResponse, and clears showLoader before logging any message.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun OrderRepo.deleteOpenOrdersRequest(orderId: Int) {
    NetworkRequestHandler.makeNetworkRequest(
        { RetrofitBuilder.orderService.deleteOpenOrder(orderId) },
        { response ->
            showLoader.value = false
            deleteOpenOrderResponse.value = response
        },
        { msg ->
            showLoader.value = false
            AppUtils.log(msg, true)
        }
    )
}
