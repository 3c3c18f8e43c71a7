/*
 * Holds one seller's tax settings for a state, keyed by sellerTaxId and sellerId.
 */
package org.dalmenix.app.model.seller

data class SellerTax(
    val defaultTaxRate: Int,
    val excludeHandlingOnPickup: Boolean,
    val sellerId: Int,
    val sellerTaxId: Int,
    val state: String,
    val taxMethod: Int,
)
