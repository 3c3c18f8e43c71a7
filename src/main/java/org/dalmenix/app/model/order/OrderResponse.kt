/*
 * Wraps a required list of order items with optional seller and combining settings, each of which
 * defaults to null.
 */
package org.dalmenix.app.model.order

data class OrderResponse(
    val allowPickup: Boolean? = null,
    val isCombineOrder: Boolean? = null,
    val sellerCompanyName: String? = null,
    val maxCombinedItems: Int? = null,
    val isDisabledLayout: Boolean? = null,
    val orderItems: List<OrderItem>,
)
