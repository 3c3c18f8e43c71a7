/*
 * Bundles item, quantity and destination fields; only clientIP may be null.
 */
package org.dalmenix.app.model.product

data class ShipCalc(
    val country: String,
    val itemId: Int,
    val province: String,
    val quantity: Int,
    val zipCode: String,
    val clientIP: String?
)
