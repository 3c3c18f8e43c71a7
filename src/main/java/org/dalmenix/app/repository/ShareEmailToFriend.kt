/*
 * Sends the share-by-email request through the shared network handler; on success it hides the
 * loader and publishes the reply to shareEmailResponse.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.shareProduct.ShareEmailRequest
import org.dalmenix.app.utils.AppUtils

internal suspend fun ProductRepo.fetchShareEmail(shareEmailRequest: ShareEmailRequest) = NetworkRequestHandler.makeNetworkRequest(
    {
        kotlin.run {
            shareEmailToFriendRequest(shareEmailRequest)
        }
    }, {
        showLoader.value = false
        shareEmailResponse.value = it
    }, {
        // Failure hides the loader and logs the error; shareEmailResponse keeps its previous
        // value.
        showLoader.value = false
        AppUtils.log(it, true)
    })
