/*
 * Carries a buy-now request's ids and result flags, all nullable with null defaults; only
 * buyNowError, itemId and orderId can change after construction.
 */
package org.dalmenix.app.model.order

import java.io.Serializable

data class BuyNow (

    var buyNowError : String? = null,
    val isBidResult : Boolean? = null,
    val isCombinable : Boolean? = null,
    val isItemPaid : Boolean? = null,
    val isValidBuyNowRequest : Boolean? = null,
    var itemId : Int? = null,
    var orderId : Int? = null,
    val sellerId : Int? = null,
    val buyerId : String? = null,
    val selectedItemIds : String? = null

) : Serializable
