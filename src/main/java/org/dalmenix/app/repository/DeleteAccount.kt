/*
 * Sends a delete-account request and reports the result into the ProfileRepo's fields.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.login.DeleteAccountRequest
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun deleteAccount(repo: ProfileRepo, request: DeleteAccountRequest) {
    // Both callbacks clear showLoader, so the loader hides either way; errors are only logged,
    // leaving deleteAccountResponse untouched.
    NetworkRequestHandler.makeNetworkRequest(call = {
        RetrofitBuilder.buyerService.deleteAccount(request)
    }, onSuccess = {
        repo.showLoader.value = false
        repo.deleteAccountResponse.value = it
    }, onError = {
        repo.showLoader.value = false
        AppUtils.log(it, true)
    })
}
