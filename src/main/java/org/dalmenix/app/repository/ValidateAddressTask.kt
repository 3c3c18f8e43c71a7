/*
 * Validates an address through the shared request handler and stores the resulting AddressResponse
 * in the repository.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.buyer.Address
import org.dalmenix.app.utils.AppUtils

suspend fun validateAddressTask(
    repo: BuyerRepo, request: Address
) {
    NetworkRequestHandler.makeNetworkRequest({ validateAddressCall(request) }, {
        repo.showLoader.value = false
        repo.addressResponse.value = it
    }, {
        // The save task also uses showLoader, so this handler must clear it too.
        repo.showLoader.value = false
        AppUtils.log(it, true)
    })
}
