/*
 * Holds one message in a ticket thread, and Gson binds each property to the JSON key of the same
 * name.
 */
package org.dalmenix.app.model.service

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so an empty instance can be built; date, images, message and
 * buyerFlag stay mutable after construction.
 */
data class MessageItem(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("responderFirstName")
    val responderFirstName: String? = null,
    @SerializedName("images")
    var images: List<TicketImage>? = null,
    @SerializedName("buyerFirstName")
    val buyerFirstName: String? = null,
    @SerializedName("responder")
    val responder: String? = null,
    @SerializedName("buyerLastName")
    val buyerLastName: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("buyerFlag")
    var buyerFlag: Boolean = false,
    @SerializedName("ticketId")
    val ticketId: Int? = null,
    @SerializedName("responseId")
    val responseId: Int? = null
)
