/*
 * Immutable shipping quote holding carrier, method and rate, plus nullable error text and code.
 */
package org.dalmenix.app.model.order

data class Shipping(
    val carrier: String,
    val error: String?,
    val errorCode: String? = null,
    val shipper: Int,
    val shippingMethod: Any,
    val shippingMethodId: Int,
    val shippingRate: Double
)
