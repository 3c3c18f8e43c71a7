/*
 * Adds an OrderRepo extension that requests one order by id, converts the response data into a
 * CheckoutResponse and publishes it and the loader state through the repository's value holders.
 */
package org.dalmenix.app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.CheckoutResponse
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

// Loads the order details; optionally logs the purchase analytics event once they arrive.
fun OrderRepo.viewOrder(orderId: Int, isLogPurchaseEvent: Boolean) {
    CoroutineScope(Dispatchers.Main).launch {
        NetworkRequestHandler.makeNetworkRequest(
            networkCall = { RetrofitBuilder.orderService.viewOrder(orderId) },
            onSuccess = { response: BaseResponse ->
                if (response.data != null) {
                    // If data is null, a successful call leaves showLoader unchanged, because it
                    // is cleared only here or in onError.
                    showLoader.value = false
                    // GsonUtils maps the untyped response data onto CheckoutResponse.
                    val checkoutResponse = GsonUtils.treeMapToClass(response.data, CheckoutResponse::class.java)
                    orderDetailResponse.value = checkoutResponse
                    if (isLogPurchaseEvent){
                        // Receives the same object just published, so the logged purchase matches
                        // the displayed order.
                        loadAnalyticEventForPurchase(checkoutResponse)
                    }
                }
            },
            onError = { message: String ->
                showLoader.value = false
                AppUtils.log(message, true)
            }
        )
    }
}
