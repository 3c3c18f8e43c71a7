/*
 * Submits an order's shipping change through updateOrderShippingRequest, storing the reply in
 * shippingUpdateResponse and logging any failure.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.utils.AppUtils

suspend fun CheckoutRepo.updateOrderShippingWork(order: Order) {
    NetworkRequestHandler.makeNetworkRequest(
        { updateOrderShippingRequest(order) },
        { shippingUpdateResponse.value = it },
        {
            // Only the failure handler clears showLoader; on success it is left as it was.
            showLoader.value = false
            AppUtils.log(it, true)
        })
}
