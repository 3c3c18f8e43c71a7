/*
 * Carries an order's donation amount, which defaults to zero, and a round-up flag.
 */
package org.dalmenix.app.model.order

data class Donation(
    var donation: Int=0,
    val orderId: Int,
    val roundUp: Boolean
)
