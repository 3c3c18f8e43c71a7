/*
 * Declares Retrofit suspend endpoints for pickup scheduling, where every call is a POST and all of
 * them return the shared BaseResponse wrapper.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.pickup.Appointment

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PickupAPI {
    @POST("PickupScheduling/GetPickupSchedules")
    suspend fun getPickupSchedules(): Response<BaseResponse>

    /**
     * Both appointment lookups send a whole Order as the JSON body, so only the service path
     * separates listing all appointments from listing them by date.
     */
    @POST("PickupScheduling/GetPickupAppointments")
    suspend fun getAppointments(@Body order: Order): Response<BaseResponse>

    @POST("PickupScheduling/GetPickupAppointmentsByDate")
    suspend fun getAppointmentsByDate(@Body order: Order): Response<BaseResponse>

    @POST("PickupScheduling/UpdateAppointment")
    suspend fun updateAppointment(@Body appointment: Appointment): Response<BaseResponse>

    @POST("PickupScheduling/CancelAppointment/{orderId}")
    suspend fun cancelAppointment(@Path("orderId") orderId: Int): Response<BaseResponse>
}
