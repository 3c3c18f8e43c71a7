/*
 * Fetches the service tickets, optionally including closed ones, through makeNetworkRequest and
 * publishes the parsed TicketResponse to listServiceTickets. Errors are only logged.
 */
package org.dalmenix.app.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.service.Ticket
import org.dalmenix.app.model.service.TicketResponse
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils

internal suspend fun CustomerServiceRepo.loadServiceTickets(showClosed: Boolean) {
    NetworkRequestHandler.makeNetworkRequest(
        call = { requestServiceTickets(showClosed) },
        onSuccess = {
            showLoader.value = false
            if (it?.data != null) {
                // The untyped data tree map is converted into a TicketResponse, which is the
                // object published at the end.
                val response =
                    GsonUtils.treeMapToClass(it.data, TicketResponse::class.java
                    )
                val ticketList: ArrayList<Ticket> =
                    arrayListOf()
                val gson = Gson()
                // Round-trip the tickets through JSON and map each tree map back to a Ticket
                val myCustomArray =
                    gson.toJsonTree(response.ticketList).asJsonArray
                val arryList: ArrayList<Map<*, *>>? = gson.fromJson(
                    myCustomArray.toString(),
                    object : TypeToken<ArrayList<Map<*, *>?>?>() {}.type
                )
                arryList?.forEach { map ->
                    val ticket =
                        GsonUtils.treeMapToClass(
                            map,
                            Ticket::class.java
                        )
                    if (ticket != null) {
                        ticketList.add(ticket)
                    }
                }
                // This is assigned only inside the non-null data branch, so a response without
                // data leaves the previous listServiceTickets value in place.
                listServiceTickets.value = response
            }
        },
        onError = {
            showLoader.value = false
            AppUtils.log(it, true)
        })
}
