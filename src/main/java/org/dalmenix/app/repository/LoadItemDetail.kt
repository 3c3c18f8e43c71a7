package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

internal suspend fun CustomerServiceRepo.loadItemDetail(itemId: Int) {
    NetworkRequestHandler.makeNetworkRequest(
        json = { requestItemDetail(itemId) },
        success = {
            showLoader.value = false
            productDetail.value = it
        },
        failure = {
            showLoader.value = false
            AppUtils.log(it, true)
        })
}
