/*
 * Asks the checkout service to confirm an order, then either publishes the response on the
 * repository or logs the error message, and hides the loader in both cases.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

suspend fun confirmOrderFlow(repo: CheckoutRepo,orderId: Int){
    NetworkRequestHandler.makeNetworkRequest(
        {RetrofitBuilder.checkoutService.confirmOrder(orderId)},
        {response ->
            repo.showLoader.value = false
            repo.confirmOrderResponse.value = response
        },
        {message ->
            repo.showLoader.value = false
            AppUtils.log(message, true)
        }
    )
}
