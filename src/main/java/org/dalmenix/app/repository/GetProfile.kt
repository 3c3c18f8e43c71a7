/*
 * Fetches the buyer profile and returns the Retrofit Response for callers to inspect.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

internal suspend fun getProfile(): Response<Buyer> {
    return RetrofitBuilder.buyerService.getProfile()
}
