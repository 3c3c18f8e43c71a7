/*
 * Supplies a Braintree client token for one order. When the SDK asks for a token, a request is
 * launched on the IO dispatcher, and the fetched token or an error is passed back through the SDK
 * callback.
 */
package org.dalmenix.app.utils

import com.braintreepayments.api.ClientTokenCallback
import com.braintreepayments.api.ClientTokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler

class BTTokenCallback(private val orderId: Int) : ClientTokenProvider {
    override fun getClientToken(callback: ClientTokenCallback) {
        // getClientToken returns at once, and the callback completes later from this coroutine,
        // whose scope is not kept anywhere.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest(
                {
                    RetrofitBuilder.checkoutService.getBrainTreeToken(orderId)
                },
                {
                    callback.onSuccess(it)
                },
                {
                    // The error is wrapped in an Exception for the SDK before it is logged.
                    callback.onFailure(Exception(it))
                    AppUtils.log(it, true)
                }
            )
        }
    }

}
