/*
 * Fetches a country's states as a Location list, returning the raw Retrofit response unchanged.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.register.Location
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun statesByCountryRequest(countryCode: String): Response<List<Location>> {
    return RetrofitBuilder.buyerService.getStateByCountryCode(countryCode)
}
