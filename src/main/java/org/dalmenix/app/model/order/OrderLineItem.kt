/*
 * Describes one product line of an order with its price, discount, tax and totals; only
 * itemQuantity can be reassigned after construction, while every other field stays fixed.
 */
package org.dalmenix.app.model.order

import org.dalmenix.app.model.product.ProductDetail

data class OrderLineItem(
    val discount: Int,
    val discountAmount: Double,
    val discountedLineTotal: Double,
    val discountedPrice: Double,
    val isStock: Boolean,
    val item: ProductDetail,
    val itemId: Int,
    val itemPrice: Double,
    var itemQuantity: Int,
    val itemTax: Double,
    val orderId: Int,
    val total: Double
)
