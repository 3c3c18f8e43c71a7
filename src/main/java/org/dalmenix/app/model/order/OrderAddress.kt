/*
 * Holds one shipping destination for an order; province and state are both optional, as is
 * orderId.
 */
package org.dalmenix.app.model.order

data class OrderAddress(
    val orderId: Int? = null,
    val shipToCity: String,
    val shipToCountry: String,
    val shipToProvince: String? = null,
    val shipToState: String? = null,
    val shipToStreet: String,
    val shipToZip: String,
    val shippingName: String
)
