/*
 * Holds a list of tickets together with their open, total and unread counts.
 */
package org.dalmenix.app.model.service

data class TicketResponse(
    val openCount: Int,
    val ticketCount: Int,
    val ticketList: List<Ticket>,
    val unreadCount: Int,
    val unreadOpenCount: Int,
    val unreadCloseCount: Int
)
