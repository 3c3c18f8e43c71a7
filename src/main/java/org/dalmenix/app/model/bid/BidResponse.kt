/*
 * Carries a status flag, an integer result and a message; pastDueMessage defaults to null when
 * omitted.
 */
package org.dalmenix.app.model.bid

data class BidResponse(
    val message: String,
    val pastDueMessage: String? = null,
    val result: Int,
    val status: Boolean
)
