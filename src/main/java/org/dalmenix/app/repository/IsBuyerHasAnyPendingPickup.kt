/*
 * Returns the pending-pickup check as a Retrofit Response whose body is a String.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

internal suspend fun isBuyerHasAnyPendingPickup(): Response<String> {
    return RetrofitBuilder.buyerService.isBuyerHasAnyPendingPickup()
}
