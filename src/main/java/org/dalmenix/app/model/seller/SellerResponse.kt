/*
 * Bundles a seller's detail, stores and invalid-URL value, each nullable and defaulting to null.
 */
package org.dalmenix.app.model.seller

data class SellerResponse(
    val selectedSellerViewModel: SellerDetail? = null,
    val sellerStoreViewModel: List<Store>? = null,
    val invalidSellerUrl: String? = null,
)
