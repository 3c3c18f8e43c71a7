/*
 * Submits a Payment to the checkout service and passes the Retrofit response, with a BaseResponse
 * body, back to the caller unchanged.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.payment.Payment
import org.dalmenix.app.utils.RetrofitBuilder

import retrofit2.Response

suspend fun processPaymentRequest(payment: Payment): Response<BaseResponse> {
    val checkoutService = RetrofitBuilder.checkoutService
    return checkoutService.processPayment(payment)
}
