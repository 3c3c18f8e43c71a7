/*
 * Fetches all personal-shopper items via the Retrofit service, returning the raw response
 * unchanged.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun allPSItemsRequest(): Response<BaseResponse> {
    return RetrofitBuilder.personalShopperService.getAllPSItems()
}
