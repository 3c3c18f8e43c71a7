package org.dalmenix.app.model.service

/** An attachment of a ticket message; [url] is relative to the ticket's imageServer. */
data class TicketImage(
    val url: String
)
