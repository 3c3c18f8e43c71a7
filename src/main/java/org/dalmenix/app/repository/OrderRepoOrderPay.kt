/*
 * Sends an item id and quantity to the orderPay call through NetworkRequestHandler and puts the
 * raw response into orderPayResponse; showLoader is reset in both lambdas, so either outcome hides
 * the loader.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun OrderRepo.orderPayRequest(itemId: Int, quantity: Int) {
    NetworkRequestHandler.makeNetworkRequest(
        { RetrofitBuilder.orderService.orderPay(itemId, quantity) },
        { response ->
            showLoader.value = false
            orderPayResponse.value = response
        },
        { msg ->
            showLoader.value = false
            AppUtils.log(msg, true)
        }
    )
}
