/*
 * Sends a saved-search delete through NetworkRequestHandler and reports the outcome on
 * SearchRepo's showLoader and deleteSearchResponse.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

object SearchRepoDeleteSavedSearch {
    suspend fun SearchRepo.deleteSavedSearchTask(savedSearchId: Int) {
        NetworkRequestHandler.makeNetworkRequest(
            { SearchRepoDeleteSavedSearchRequest.deleteSavedSearchRequest(savedSearchId) },
            {
                showLoader.postValue(false)
                deleteSearchResponse.value = it
            },
            {
                // The third lambda also clears the loader before logging what it receives.
                showLoader.value = false
                AppUtils.log(it, true)
            }
        )
    }
}
