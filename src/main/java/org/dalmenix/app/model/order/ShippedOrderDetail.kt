/*
 * Groups optional order items and auctionItems products under an optional title; every field
 * defaults to null.
 */
package org.dalmenix.app.model.order

import org.dalmenix.app.model.product.Product

data class ShippedOrderDetail(
    val title: String? = null,
    val orderItems: List<OrderItem>? = null,
    val auctionItems: List<Product>? = null
)
