/*
 * Deletes an order through deleteOrderRequest and stores the result in deleteOrderResponse, or
 * logs the failure message; showLoader goes back to false on either outcome.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.utils.AppUtils

suspend fun deleteOrderFlow(repo: CheckoutRepo,orderId: Int){
    NetworkRequestHandler.makeNetworkRequest(
        {deleteOrderRequest(orderId)},
        {response ->
            repo.showLoader.value = false
            repo.deleteOrderResponse.value = response
        },
        {message ->
            repo.showLoader.value = false
            AppUtils.log(message, true)
        }
    )
}
