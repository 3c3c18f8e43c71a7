/*
 * Saves a personal shopper entry through the shared request handler and publishes the response to
 * the repository's shopperResponse field.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.buyer.PersonalShopper
import org.dalmenix.app.utils.AppUtils

suspend fun savePSItemTask(
    repo: BuyerRepo, shopper: PersonalShopper
) {
    NetworkRequestHandler.makeNetworkRequest(
        { savePSItemCall(shopper) },
        {
            repo.showLoader.value = false
            repo.shopperResponse.value = it
        },
        {
            // This handler clears the general showLoader rather than the resend loader, then logs
            // what it receives.
            repo.showLoader.value = false
            AppUtils.log(it, true)
        })
}
