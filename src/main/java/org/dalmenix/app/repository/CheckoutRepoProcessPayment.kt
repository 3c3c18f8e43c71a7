/*
 * Sends a payment to the checkout service from CheckoutRepo and publishes the outcome through the
 * repository's shared state.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.payment.Payment
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun CheckoutRepo.processPaymentRequest(payment: Payment) {
    // Both callbacks clear showLoader, so the loader resets on success or error.
    NetworkRequestHandler.makeNetworkRequest(call = {
        RetrofitBuilder.checkoutService.processPayment(payment)
    }, onSuccess = {
        showLoader.value = false
        paymentResponse.value = it
    }, onError = {
        showLoader.value = false
        AppUtils.log(it, true)
    })
}
