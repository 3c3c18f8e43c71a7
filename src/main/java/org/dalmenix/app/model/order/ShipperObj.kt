/*
 * Immutable record of an item's shipper name, pickup-only flag and no-combine-shipping flag.
 */
package org.dalmenix.app.model.order

data class ShipperObj(
    val itemId: Int,
    val pickupOnly: Boolean,
    val shipperName: String,
    val noCombineShipping: Boolean
)
