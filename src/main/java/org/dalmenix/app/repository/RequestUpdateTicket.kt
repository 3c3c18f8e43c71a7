/*
 * Passes each field of a buyer ticket as a separate argument to the customer service update-ticket
 * call and returns that call's result unchanged.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.ticket.CreateNewTicketByBuyerRequest
import org.dalmenix.app.utils.RetrofitBuilder

/**
 * The ticket must carry non-null files, because the !! throws NullPointerException while arguments
 * are evaluated, before any request is made.
 */
suspend fun requestUpdateTicket(ticket: CreateNewTicketByBuyerRequest) =
    RetrofitBuilder.customerService.updateTicketResponse(
        ticket.itemId,
        ticket.orderId,
        ticket.type,
        ticket.itemTitle,
        ticket.message,
        ticket.orderTotal,
        ticket.sellerId,
        ticket.subject,
        ticket.ticketId,
        ticket.url,
        ticket.method,
        ticket.files!!
    )
