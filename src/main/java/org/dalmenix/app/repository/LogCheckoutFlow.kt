/*
 * Extension on CheckoutRepo that posts an OrderItem log entry and stores the reply in
 * logCheckoutResponse; on failure it hides the loader and logs the message.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.utils.AppUtils

suspend fun CheckoutRepo.logCheckoutFlow(orderItem: OrderItem) {
    NetworkRequestHandler.makeNetworkRequest(
        {logCheckoutRequest(orderItem)},
        {
            logCheckoutResponse.value = it
        },
        {message ->
            showLoader.value = false
            AppUtils.log(message, true)
        }
    )}
