/*
 * Sends a donation update to the checkout service from CheckoutRepo, storing the reply in
 * donationUpdateResponse and logging failures.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.order.Donation
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun CheckoutRepo.updateDonationRequest(donation: Donation, showProgress: Boolean) {
    NetworkRequestHandler.makeNetworkRequest(call = { RetrofitBuilder.checkoutService.updateDonation(donation) },
        onSuccess = {
            if (showProgress) {
                // On success the loader is cleared only when showProgress is true, while the error
                // path always clears it.
                showLoader.value = false
            }
            donationUpdateResponse.value = it
        },
        onError = {
            showLoader.value = false
            AppUtils.log(it, true)
        })
}
