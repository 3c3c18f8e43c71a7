/*
 * Holds one extra fee charged on an order, linked by orderId.
 */
package org.dalmenix.app.model.order

data class AdditionalChargesData (
    val createddate: String,
    val description: String,
    val fee: Double,
    val feecode: String,
    val id: Int,
    val isAudited: Boolean,
    val orderId: Int
)
