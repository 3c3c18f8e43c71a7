/*
 * Runs the resend-email call through the shared request handler and writes what comes back into
 * the repository's observable fields.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.login.ResendEmailRequest
import org.dalmenix.app.utils.AppUtils

suspend fun resendEmailTask(repo: BuyerRepo, request: ResendEmailRequest) {

    NetworkRequestHandler.makeNetworkRequest(
        { resendEmailCall(request) },
        {
            // Both handlers clear the resend loader, so it is turned off whichever handler runs.
            repo.showResendLoader.value = false
            repo.resendEmailResponse.value = it
        },
        {
            repo.showResendLoader.value = false
            AppUtils.log(it, true)
        }
    )
}
