/*
 * Loads and changes pickup appointments through the pickup service and publishes each result in
 * its own LiveData field for observers. Every request method sets showLoader to true, launches a
 * coroutine on the IO dispatcher and hands a request function with success and error callbacks to
 * NetworkRequestHandler.makeNetworkRequest. Both callbacks set showLoader to false, but only the
 * success callback writes a result field; errors are only logged. Each call starts its own scope,
 * so when calls overlap, the first one to finish clears showLoader while the others are still
 * running.
 */
package org.dalmenix.app.repository

import android.app.Application

import androidx.lifecycle.MutableLiveData

import kotlin.collections.emptyList

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.pickup.Appointment
import org.dalmenix.app.model.pickup.PickUpResponse
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Response

class PickUpRepo(val application: Application) {

    /**
     * Shared by all requests: true while a request runs, false once any request's callback has
     * run.
     */
    val showLoader = MutableLiveData<Boolean>()
    val listPickupSchedules = MutableLiveData<List<Appointment>>()
    val listAppointmentDates = MutableLiveData<List<String>>()
    val listAppointmentByDates = MutableLiveData<List<Appointment>>()
    val updateAppointment = MutableLiveData<BaseResponse>()
    val cancelAppointment = MutableLiveData<BaseResponse>()

    fun changeState() {
        // A null loader state becomes false and true or false stays as it was, so observers get
        // the current value again.
        showLoader.value = showLoader.value != null && showLoader.value!!
    }

    fun getPickupSchedules() {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            // Local suspend wrapper so makeNetworkRequest gets a function of the expected
            // Response<BaseResponse> shape.
            suspend fun pickupSchedulesRequest(): Response<BaseResponse> {
                return RetrofitBuilder.pickUpService.getPickupSchedules()
            }
            NetworkRequestHandler.makeNetworkRequest(
                ::pickupSchedulesRequest, {
                    showLoader.value = false
                    // A response with no data leaves listPickupSchedules holding whatever it had
                    // before.
                    it?.data?.let { data ->
                        val pickupResponse =
                            GsonUtils.treeMapToClass(data, PickUpResponse::class.java)
                        // The data map is first turned into a PickUpResponse, then its
                        // appointments into a list; if that conversion gives null, observers get
                        // an empty list, not null.
                        listPickupSchedules.value =
                            GsonUtils.treeMapToList<Appointment>(pickupResponse.appointments)
                                ?: emptyList()
                    }
                }, { msg: String ->
                    showLoader.value = false
                    // On failure the schedule list is not touched, so screens keep showing the
                    // last loaded schedules.
                    AppUtils.log(msg, true)
                })
        }
    }

    fun getAppointments(order: Order) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            suspend fun getAppointmentsRequest(): Response<BaseResponse> {
                return RetrofitBuilder.pickUpService.getAppointments(order)
            }
            NetworkRequestHandler.makeNetworkRequest({ getAppointmentsRequest() }, { res ->
                showLoader.value = false
                // The data is expected to already be a list of date strings and is published
                // without conversion.
                res?.data?.let { it ->
                    listAppointmentDates.value = (it as List<String>)
                }
            }, { msg: String ->
                showLoader.value = false
                AppUtils.log(msg, true)
            })
        }
    }

    fun getAppointmentsByDate(order: Order) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            suspend fun getAppointmentsByDateRequest(): Response<BaseResponse> {
                return RetrofitBuilder.pickUpService.getAppointmentsByDate(order)
            }
            NetworkRequestHandler.makeNetworkRequest({ getAppointmentsByDateRequest() }, { res ->
                showLoader.value = false
                // Same conversion as the schedules load, but the result goes to
                // listAppointmentByDates, so the two lists never overwrite each other.
                res?.data?.let { it ->
                    val pickupResponse = GsonUtils.treeMapToClass(it, PickUpResponse::class.java)
                    listAppointmentByDates.value =
                        GsonUtils.treeMapToList<Appointment>(pickupResponse.appointments)
                            ?: emptyList()
                }
            }, { msg: String ->
                showLoader.value = false
                AppUtils.log(msg, true)
            })
        }
    }

    fun cancelAppointment(orderId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            suspend fun cancelAppointmentRequest(): Response<BaseResponse> {
                return RetrofitBuilder.pickUpService.cancelAppointment(orderId)
            }
            NetworkRequestHandler.makeNetworkRequest({ cancelAppointmentRequest() },
                { res ->
                    showLoader.value = false
                    // The whole BaseResponse is published, not just its data, so observers can
                    // read the outcome of the cancel themselves.
                    cancelAppointment.value = res
                }, { msg: String ->
                    showLoader.value = false
                    AppUtils.log(msg, true)
                })
        }
    }

    fun updateAppointment(appointment: Appointment) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            suspend fun updateAppointmentRequest(): Response<BaseResponse> {
                return RetrofitBuilder.pickUpService.updateAppointment(appointment)
            }
            NetworkRequestHandler.makeNetworkRequest(::updateAppointmentRequest,
                { res ->
                    showLoader.value = false
                    // As with cancelling, observers get the full response; on error this field
                    // keeps its previous value.
                    updateAppointment.value = res
                }, { msg: String ->
                    showLoader.value = false
                    AppUtils.log(msg, true)
                })
        }
    }
}
