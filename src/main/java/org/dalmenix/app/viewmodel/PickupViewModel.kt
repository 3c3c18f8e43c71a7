/*
 * Lets pickup screens load schedules, appointment dates and appointments by date, and cancel or
 * update an appointment. Each call is forwarded to a PickUpRepo owned by this view model.
 * Responses land in the exposed LiveData fields rather than in return values.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.pickup.Appointment
import org.dalmenix.app.repository.PickUpRepo

class PickupViewModel(application: Application) : AndroidViewModel(application) {

    private val pickUpRepo = PickUpRepo(application)

    val showLoader: LiveData<Boolean> = pickUpRepo.showLoader
    val listPickupSchedules: LiveData<List<Appointment>> = pickUpRepo.listPickupSchedules
    val listAppointmentDates: LiveData<List<String>> = pickUpRepo.listAppointmentDates
    val listAppointmentByDates: LiveData<List<Appointment>> = pickUpRepo.listAppointmentByDates
    /**
     * updateAppointment and cancelAppointment are each both a LiveData property and a method.
     * Kotlin tells them apart by call syntax: updateAppointment reads the result, while
     * updateAppointment(a) sends the request.
     */
    val updateAppointment: LiveData<BaseResponse> = pickUpRepo.updateAppointment
    val cancelAppointment: LiveData<BaseResponse> = pickUpRepo.cancelAppointment

    fun getPickupSchedules(){
        pickUpRepo.getPickupSchedules()
    }

    fun getAppointments(order: Order){
        pickUpRepo.getAppointments(order)
    }

    fun getAppointmentsByDate(order: Order){
        pickUpRepo.getAppointmentsByDate(order)
    }

    fun cancelAppointment(orderId: Int){
        pickUpRepo.cancelAppointment(orderId)
    }

    fun updateAppointment(appointment: Appointment){
        pickUpRepo.updateAppointment(appointment)
    }
}
