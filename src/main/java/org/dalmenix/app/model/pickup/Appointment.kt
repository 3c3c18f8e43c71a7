/*
 * Models one pickup appointment linking buyer, seller and orders; every field is nullable and
 * defaults to null, so absent keys stay null.
 */
package org.dalmenix.app.model.pickup

import com.google.gson.annotations.SerializedName
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.seller.SellerDetail

/**
 * Gson reads the tick value from either the apptTicks or ticks key.
 */
data class Appointment(
    @SerializedName(value = "apptTicks", alternate = ["ticks"])
    val apptTicks: Long? = null,
    val time: String? = null,
    var active: Boolean? = null,
    var disable: Boolean? = null,
    val appointmentDateTime: String? = null,
    val buyerId: Int? = null,
    val orderId: Int? = null,
    val id: Int? = null,
    var orders: MutableList<Order>? = null,
    val seller: SellerDetail? = null,
    val sellerId: Int? = null
)
