/*
 * Carries a buyer's saved searches with allowed and remaining search counts.
 */
package org.dalmenix.app.model.buyer

data class ShopperResponse(
    val totalSearchesAllowed: Int,
    val remainingSearches: Int,
    val savedSearches: List<PersonalShopper>
)
