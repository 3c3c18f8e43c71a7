/*
 * Loads the application setting for a policy through the shared network handler, storing the
 * result in appSetting.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

suspend fun BuyerRepo.loadApplicationSetting(policy: String) {
    // Both callbacks clear showLoader so the spinner hides either way; a failure is only logged.
    NetworkRequestHandler.makeNetworkRequest(
        call = { applicationSettingRequest(policy) },
        onSuccess = {
            showLoader.value = false
            appSetting.value = it
        },
        onError = {
            showLoader.value = false
            AppUtils.log(it, true)
        }
    )
}
