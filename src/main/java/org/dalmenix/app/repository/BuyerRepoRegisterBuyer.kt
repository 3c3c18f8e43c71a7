/*
 * Registers a buyer through the shared network handler and publishes the server's BaseResponse to
 * buyerResponse.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.utils.AppUtils

suspend fun BuyerRepo.registerBuyerCall(buyer: Buyer) {
    // Both callbacks clear showLoader; a failure is only logged and leaves buyerResponse
    // unchanged.
    NetworkRequestHandler.makeNetworkRequest(
        call = { registerBuyerRequest(buyer) },
        onSuccess = {
            showLoader.value = false
            buyerResponse.value = it
        },
        onError = {
            showLoader.value = false
            AppUtils.log(it, true)
        }
    )
}
