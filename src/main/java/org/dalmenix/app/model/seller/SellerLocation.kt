/*
 * Describes one seller as a filter option; only isSelected is mutable and it starts false.
 */
package org.dalmenix.app.model.seller

data class SellerLocation(
    val pickupCity: String = "",
    val searchFilterName: String,
    val searchFilterNameLong: String,
    val sellerId: Int,
    var isSelected: Boolean = false,
)
