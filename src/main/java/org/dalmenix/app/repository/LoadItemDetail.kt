/*
 * Fetches an item's product details through makeNetworkRequest, stores them in productDetail, and
 * turns showLoader off whether the request succeeds or fails.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

internal suspend fun CustomerServiceRepo.loadItemDetail(itemId: Int) {
    NetworkRequestHandler.makeNetworkRequest(
        call = { requestItemDetail(itemId) },
        onSuccess = {
            showLoader.value = false
            productDetail.value = it
        },
        onError = {
            showLoader.value = false
            AppUtils.log(it, true)
        })
}
