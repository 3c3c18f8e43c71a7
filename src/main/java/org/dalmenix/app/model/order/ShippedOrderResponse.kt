/*
 * Pairs optional shipped detail groups with a required, non-null list of watch-list products.
 */
package org.dalmenix.app.model.order

import org.dalmenix.app.model.product.Product

data class ShippedOrderResponse(
    val details: List<ShippedOrderDetail>? = null,
    val watchListItems: List<Product>
)
