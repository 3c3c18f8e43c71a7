/*
 * Fetches the Braintree token for an order and stores it in brainTreeToken; both outcomes hide the
 * loader and record a checkout log entry for that order.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.utils.AppUtils

suspend fun getBrainTreeTokenFlow(repo: CheckoutRepo,orderId: Int){
    NetworkRequestHandler.makeNetworkRequest(
        {getBrainTreeTokenRequest(orderId)},
        {response ->
            repo.showLoader.value = false
            repo.brainTreeToken.value = response
            repo.logCheckout(OrderItem(orderId = orderId,eventType = Constants.PAYPAL_CREATE_TOKEN,details = Constants.PAYPAL_CREATE_TOKEN))
        },
        {message ->
            repo.showLoader.value = false
            // The failure path logs with the error status constant instead, so the order's
            // checkout log shows which way the token step went.
            repo.logCheckout(OrderItem(orderId = orderId,eventType = Constants.PAYPAL_CREATE_TOKEN_ERROR,details = Constants.PAYPAL_CREATE_TOKEN_ERROR))
            AppUtils.log(message, true)
        }
    )
}
