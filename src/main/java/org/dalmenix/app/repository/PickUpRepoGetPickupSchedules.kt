/*
 * Fetches pick-up schedules through pickUpService and returns the raw Retrofit Response for the
 * caller to check.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun getPickupSchedulesRequest(): Response<BaseResponse> {
    return RetrofitBuilder.pickUpService.getPickupSchedules()
}
