/*
 * Requests the Braintree token for an order id; the response body is typed as a plain String.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun getBrainTreeTokenRequest(orderId: Int): Response<String> {
    val checkoutService = RetrofitBuilder.checkoutService
    return checkoutService.getBrainTreeToken(orderId)
}
