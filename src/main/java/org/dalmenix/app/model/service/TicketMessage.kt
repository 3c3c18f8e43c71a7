/*
 * Immutable record of one support ticket's message, images and seller details, plus a nullable
 * list of MessageItem responses; only buyerFlag has a default, false.
 */
package org.dalmenix.app.model.service

data class TicketMessage(
    val buyerFirstName: String,
    val buyerInitials: String,
    val buyerLastName: String,
    val date: String,
    val imageServer: String,
    val images: List<TicketImage>,
    val itemId: Int,
    val message: String,
    val orderId: Int,
    val responses: List<MessageItem>?,
    val seller: String,
    val sellerId: Int,
    val sellerLogo: String,
    val status: Int,
    val subject: String,
    val ticketId: Int,
    val buyerFlag: Boolean = false
)
