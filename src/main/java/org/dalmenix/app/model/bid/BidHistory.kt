/*
 * Groups complete and summary Bid lists with current and reserve prices and several boolean flags.
 */
package org.dalmenix.app.model.bid

data class BidHistory(
    val auctionClosed: Boolean,
    val authenticatedBuyerLogin: String,
    val bidComplete: List<Bid>,
    val bidSummary: List<Bid>,
    val itemCurrentPrice: Double,
    val itemReservePrice: Double,
    val showQuantity: Boolean,
    val isHighBidderLogIn: Boolean
)
