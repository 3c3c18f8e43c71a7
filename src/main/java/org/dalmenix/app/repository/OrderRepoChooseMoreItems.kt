/*
 * Sends a BuyNow to the order service's chooseMoreItems call through NetworkRequestHandler,
 * converts the response's data tree into an OrderResponse for moreItemsResponse, and clears
 * showLoader in both the response and the message lambda.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.order.BuyNow
import org.dalmenix.app.model.order.OrderResponse
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

// Posts the parsed order data to moreItemsResponse when the response carries any.
suspend fun OrderRepo.chooseMoreItemsRequest(buyNow: BuyNow) {

    NetworkRequestHandler.makeNetworkRequest(
        { RetrofitBuilder.orderService.chooseMoreItems(buyNow) },
        { response ->
            showLoader.value = false
            // A null response or null data leaves moreItemsResponse unchanged, so observers keep
            // its previous value.
            response?.data?.let { data ->
                val obj = GsonUtils.treeMapToClass(data, OrderResponse::class.java)
                moreItemsResponse.value = obj
            }
        },
        { msg ->
            showLoader.value = false
            AppUtils.log(msg, true)
        }
    )
}
