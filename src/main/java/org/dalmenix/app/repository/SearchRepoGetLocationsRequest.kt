package org.dalmenix.app.repository

import org.dalmenix.app.model.seller.SellerLocation
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

object SearchRepoGetLocationsRequest {
    suspend fun getLocationsRequest(): Response<List<SellerLocation>> {
        return RetrofitBuilder.searchService.getLocations()
    }
}
