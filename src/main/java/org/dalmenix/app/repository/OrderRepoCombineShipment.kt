/*
 * Sends a BuyNow to the combineShipment call through NetworkRequestHandler and stores the whole
 * response in combineShipmentResponse without parsing it, unlike chooseMoreItems; showLoader is
 * cleared in both lambdas.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.order.BuyNow
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun OrderRepo.combineShipmentRequest(buyNow: BuyNow) {
    NetworkRequestHandler.makeNetworkRequest(
        { RetrofitBuilder.orderService.combineShipment(buyNow) },
        { response ->
            showLoader.value = false
            combineShipmentResponse.value = response
        },
        { msg ->
            showLoader.value = false
            AppUtils.log(msg, true)
        }
    )
}
