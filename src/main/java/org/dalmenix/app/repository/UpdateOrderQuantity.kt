/*
 * Sends an order item's quantity change through the checkout service and hands the reply to
 * CheckoutRepo's observable state.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun CheckoutRepo.updateOrderQuantityWork(orderItem: OrderItem) {
    NetworkRequestHandler.makeNetworkRequest(
        { RetrofitBuilder.checkoutService.updateOrderQuantity(orderItem) },
        {
            // Both outcome handlers clear showLoader, so the indicator stops whether the request
            // succeeds or fails.
            showLoader.value = false
            qtyUpdateResponse.value = it
        },
        {
            showLoader.value = false
            AppUtils.log(it, true)
        })
}
