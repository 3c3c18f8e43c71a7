/*
 * Sends an appointment update and publishes the whole response in updateAppointment. Both outcomes
 * clear showLoader. On error updateAppointment is left unchanged, so observers see only successful
 * responses.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.pickup.Appointment
import org.dalmenix.app.utils.AppUtils

suspend fun PickUpRepo.runUpdateAppointment(appointment: Appointment) {
    NetworkRequestHandler.makeNetworkRequest(
        call = { updateAppointmentRequest(appointment) },
        onSuccess = { response ->
            showLoader.value = false
            updateAppointment.value = response
        },
        onError = {
            showLoader.value = false
            AppUtils.log(it, true)
        }
    )
}
