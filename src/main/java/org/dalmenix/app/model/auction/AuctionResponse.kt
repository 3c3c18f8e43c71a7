/*
 * Bundles a list of ProductDetail items with an integer daysBack count.
 */
package org.dalmenix.app.model.auction

import org.dalmenix.app.model.product.ProductDetail

data class AuctionResponse(
    val daysBack: Int,
    val auctionItems: List<ProductDetail>
)
