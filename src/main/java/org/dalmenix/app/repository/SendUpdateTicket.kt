/*
 * Runs the ticket update through NetworkRequestHandler and routes the outcome into the
 * repository's showLoader and ticketResponse state.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.ticket.CreateNewTicketByBuyerRequest
import org.dalmenix.app.utils.AppUtils

suspend fun CustomerServiceRepo.sendUpdateTicket(ticket: CreateNewTicketByBuyerRequest) {
    NetworkRequestHandler.makeNetworkRequest({
        requestUpdateTicket(ticket)
    }, {
        // Both callbacks clear showLoader, so the flag ends false whichever one runs.
        showLoader.value = false
        ticketResponse.value = it
    }, {
        // This callback only logs, leaving ticketResponse at its previous value.
        showLoader.value = false
        AppUtils.log(it, true)
    })
}
