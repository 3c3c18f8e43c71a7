package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

object SearchRepoGetItemById {
    suspend fun SearchRepo.itemByIdTask(productId: Int) {
        NetworkRequestHandler.makeNetworkRequest(
            { SearchRepoGetItemByIdRequest.getItemByIdRequest(productId) },
            {
                productDetailResponse.value = it != null
            },
            {
                AppUtils.log(it, true)
            }
        )
    }
}
