/*
 * Passes the Appointment to pickUpService's update call and returns the raw Retrofit Response,
 * leaving status and error handling to callers.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.pickup.Appointment
import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

suspend fun updateAppointmentRequest(appointment: Appointment): Response<BaseResponse> {
    return RetrofitBuilder.pickUpService.updateAppointment(appointment)
}
