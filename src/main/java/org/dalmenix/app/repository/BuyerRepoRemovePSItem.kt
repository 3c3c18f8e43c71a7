/*
 * Removes one personal-shopper item by id through the shared network handler, storing the reply in
 * shopperResponse.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

suspend fun BuyerRepo.removePSItemCall(personalShopperId: Int) {
    // Both callbacks hide showLoader; a failure is only logged.
    NetworkRequestHandler.makeNetworkRequest(
        call = { removePSItemRequest(personalShopperId) },
        onSuccess = {
            showLoader.value = false
            shopperResponse.value = it
        },
        onError = {
            showLoader.value = false
            AppUtils.log(it, true)
        }
    )
}
