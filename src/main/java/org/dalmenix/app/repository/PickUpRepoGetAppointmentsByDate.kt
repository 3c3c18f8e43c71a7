/*
 * Fetches pick-up appointments for an order and publishes them as a list. The response data is
 * re-serialized, split into generic maps, and converted one by one to Appointment. Every path sets
 * listAppointmentByDates and clears showLoader.
 */
package org.dalmenix.app.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.pickup.Appointment
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun PickUpRepo.runGetAppointmentsByDate(order: Order) {
    NetworkRequestHandler.makeNetworkRequest(
        call = { RetrofitBuilder.pickUpService.getAppointmentsByDate(order) },
        onSuccess = { response ->
            showLoader.value = false
            if (response?.data != null) {
                // Turning the data into a JSON tree and back lets untyped data be read again.
                // asJsonArray throws if the data is not a JSON array.
                val json = Gson().toJsonTree(response.data).asJsonArray.toString()
                val mapType: ArrayList<Map<*, *>>? = Gson().fromJson(json,
                    object : TypeToken<ArrayList<Map<*, *>>>() {}.type
                )
                val list: ArrayList<Appointment> = ArrayList()

                mapType?.let { mapTypeArray ->
                    mapTypeArray.forEach { treeMap ->
                        val user = GsonUtils.treeMapToClass(treeMap, Appointment::class.java)

                        // Entries that treeMapToClass returns as null are dropped, so the list can
                        // be shorter than the response array.
                        user?.let {
                            list.add(it)
                        }
                    }
                }
                listAppointmentByDates.value = list

            } else {
                // Null data gives an empty list rather than keeping the prior value.
                listAppointmentByDates.value = emptyList()
            }
        },
        onError = {
            showLoader.value = false
            AppUtils.log(it, true)
            listAppointmentByDates.value = emptyList()
        }
    )
}
