package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.utils.AppUtils

object SearchRepoGetSearchItems {
    suspend fun SearchRepo.searchItemsTask(search: Search) {
        NetworkRequestHandler.makeNetworkRequest(
            { SearchRepoGetSearchItemsRequest.getSearchItemsRequest(search) },
            {
                showLoader.postValue(false)
                searchResponse.value = it
            },
            {
                showLoader.value = false
                AppUtils.log(it, true)
            }
        )
    }
}
