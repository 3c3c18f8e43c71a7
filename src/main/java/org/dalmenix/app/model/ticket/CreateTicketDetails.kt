/*
 * Mutable holder for ticket-creation details, where most fields are nullable.
 */
package org.dalmenix.app.model.ticket

/**
 * An omitted ticketId defaults to 0.
 */
data class CreateTicketDetails(
    var imageUrl: String?,
    var itemId: Int?,
    var orderId: Int?,
    var title: String?,
    var orderTotal: Double?,
    var sellerId: Int?,
    var ticketId: Int? = 0,
    var sellerCompanyName: String = "",
    var customerService: String? = ""
)
