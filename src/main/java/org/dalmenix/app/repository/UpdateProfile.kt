/*
 * Sends an edited Buyer to the update-profile endpoint and reports the outcome into the
 * ProfileRepo's fields.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun updateProfile(repo: ProfileRepo, buyer: Buyer) {
    // showLoader is cleared on both paths; failures are only logged, so updateProfileResponse
    // keeps its previous value.
    NetworkRequestHandler.makeNetworkRequest(call = {
        RetrofitBuilder.buyerService.updateProfile(buyer)
    }, onSuccess = {
        repo.showLoader.value = false
        repo.updateProfileResponse.value = it
    }, onError = {
        repo.showLoader.value = false
        AppUtils.log(it, true)
    })
}
