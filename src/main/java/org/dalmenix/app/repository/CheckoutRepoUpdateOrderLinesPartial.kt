/*
 * Calls the checkout service's updateOrderLinesPartial endpoint for one orderId from CheckoutRepo
 * and stores the reply in updateOrderLinePartial.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun CheckoutRepo.updateOrderLinesPartialRequest(orderId: Int) {
    // Errors are logged and only clear the loader.
    NetworkRequestHandler.makeNetworkRequest(call = {
        RetrofitBuilder.checkoutService.updateOrderLinesPartial(orderId)
    }, onSuccess = {
        showLoader.value = false
        updateOrderLinePartial.value = it
    }, onError = {
        showLoader.value = false
        AppUtils.log(it, true)
    })
}
