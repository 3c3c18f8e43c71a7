package org.dalmenix.app.repository

import org.dalmenix.app.model.GetFavItemsByUserResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

object SearchRepoGetFavoriteItemsByUserRequest {
    suspend fun getFavoriteItemsByUserRequest(): Response<GetFavItemsByUserResponse> {
        return RetrofitBuilder.searchService.getFavoriteItemsByUser()
    }
}
