/*
 * Passes the buyer service's checkBuyerPastDueCount result straight back as a Retrofit Response,
 * leaving status and body checks to callers.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

internal suspend fun checkBuyerPastDueCount(): Response<BaseResponse> {
    return RetrofitBuilder.buyerService.checkBuyerPastDueCount()
}
