/*
 * Fetches search listings for a SearchDataNew through the search service. On success it clears the
 * loader and publishes the SearchResponse to searchResponse; on failure it clears the loader and
 * logs the message.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.search.SearchDataNew
import org.dalmenix.app.model.search.SearchResponse
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun SearchRepo.searchItemsDataTask(search: SearchDataNew) {
    NetworkRequestHandler.makeNetworkRequest({
        // The fields are passed by position, so their order must match the parameter order of the
        // service method.
        RetrofitBuilder.searchService.getSearchItemsListingData(
            search.pn,
            search.cl,
            search.cids,
            search.scids,
            search.p,
            search.sc,
            search.sd,
            search.cid,
            search.sg,
            search.st
        )
    }, { response: SearchResponse ->
        showLoader.postValue(false)
        searchResponse.value = response
    }, { message: String ->
        showLoader.value = false
        AppUtils.log(message, true)
    })
}
