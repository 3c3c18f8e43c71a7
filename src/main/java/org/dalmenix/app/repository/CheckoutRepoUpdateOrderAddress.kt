/*
 * Sends an edited order address to the checkout service from CheckoutRepo and publishes the reply
 * in addressUpdateResponse.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.order.OrderAddress
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun CheckoutRepo.updateOrderAddressRequest(orderAddress: OrderAddress) {
    // Both paths clear showLoader; errors are only logged, leaving addressUpdateResponse
    // unchanged.
    NetworkRequestHandler.makeNetworkRequest(call = {
        RetrofitBuilder.checkoutService.updateOrderAddress(orderAddress)
    }, onSuccess = {
        showLoader.value = false
        addressUpdateResponse.value = it
    }, onError = {
        showLoader.value = false
        AppUtils.log(it, true)
    })
}
