package org.dalmenix.app.repository

import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.search.SearchResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

object SearchRepoGetSearchItemsRequest {
    suspend fun getSearchItemsRequest(search: Search): Response<SearchResponse> {
        return RetrofitBuilder.searchService.getSearchItems(search)
    }
}
