package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

object SearchRepoDeleteSavedSearchRequest {
    suspend fun deleteSavedSearchRequest(savedSearchId: Int): Response<BaseResponse> {
        return RetrofitBuilder.searchService.deleteSavedSearch(savedSearchId)
    }
}
