/*
 * Runs each checkout network call on an IO coroutine and publishes the outcome through the
 * MutableLiveData fields below, which callers observe. Some calls go straight through
 * NetworkRequestHandler.makeNetworkRequest with a request lambda, a success callback and a failure
 * callback. Others hand the work to a CheckoutRepo extension or a top-level function given this
 * repo, so that function can post to the same LiveData fields. showLoader is shared by every call. Most entry
 * points set it to true with setValue before launching, so they must be called from the main
 * thread.
 */
package org.dalmenix.app.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.CheckoutResponse
import org.dalmenix.app.model.order.Donation
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.order.OrderAddress
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.model.payment.Payment
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.RetrofitBuilder

class CheckoutRepo(val application: Application) {

    /**
     * Holds null until the first call sets it, and is reset to false by the callbacks. Because
     * calls can overlap, the first one to finish clears the loader while others may still be
     * running.
     */
    val showLoader = MutableLiveData<Boolean>()

    val shippingUpdateResponse = MutableLiveData<BaseResponse>()

    val donationUpdateResponse = MutableLiveData<BaseResponse>()

    val addressUpdateResponse = MutableLiveData<BaseResponse>()

    val checkoutResponse = MutableLiveData<CheckoutResponse>()

    val qtyUpdateResponse = MutableLiveData<BaseResponse>()

    val qtyCheckResponse = MutableLiveData<BaseResponse>()

    val deleteOrderResponse = MutableLiveData<BaseResponse>()

    val confirmOrderResponse = MutableLiveData<BaseResponse>()

    val paymentResponse = MutableLiveData<BaseResponse>()

    val paymentError = MutableLiveData<String>()

    val updateOrderLinePartial = MutableLiveData<Order>()

    val brainTreeToken = MutableLiveData<String>()

    val logCheckoutResponse = MutableLiveData<BaseResponse>()

    fun changeState() {
        // Leaves the flag as it is but assigns it again, which re-notifies observers. A null flag
        // becomes false, and a true flag is emitted again as true.
        showLoader.value = showLoader.value ?: false
    }

    fun logCheckout(orderItem: OrderItem) {
        // Unlike the other entry points, this never shows the loader. Every entry point builds a
        // fresh CoroutineScope, so nothing shown here ties the launched work to a lifecycle or
        // cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            logCheckoutFlow(orderItem)
        }
    }

    fun checkout(orderId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            // The first lambda performs the request; the second receives the parsed response; the
            // third receives the failure.
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.checkoutService.checkout(orderId)
            }, {
                // Both branches clear the loader so the spinner cannot stay up. On failure the
                // error is only logged, so checkoutResponse receives no value and observers see
                // nothing new.
                showLoader.value = false
                checkoutResponse.value = it
            }, {
                showLoader.value = false
                AppUtils.log(it, true)
            })

        }

    }

    fun updateOrderAddress(orderAddress: OrderAddress) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            updateOrderAddressRequest(orderAddress)
        }

    }

    fun updateDonation(donation: Donation, showProgress: Boolean) {
        // The flag also goes to updateDonationRequest, so a silent update can skip the loader at both
        // ends.
        if (showProgress) {
            showLoader.value = true
        }
        CoroutineScope(Dispatchers.IO).launch {
            updateDonationRequest(donation, showProgress)
        }
    }

    fun updateOrderQuantity(orderItem: OrderItem) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            updateOrderQuantityWork(orderItem)
        }
    }

    /**
     * This never sets showLoader to true, so the shipping update runs without a visible spinner.
     */
    fun updateOrderShipping(order: Order) {
        CoroutineScope(Dispatchers.IO).launch {
            updateOrderShippingWork(order)
        }
    }

    fun updateOrderLinesPartial(orderId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            updateOrderLinesPartialRequest(orderId)
        }
    }

    fun checkQuantity(orderId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            // Follows the same request, success and failure pattern as checkout, but posts to
            // qtyCheckResponse.
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.checkoutService.checkQuantity(orderId)
            }, {
                showLoader.value = false
                qtyCheckResponse.value = it
            }, {
                showLoader.value = false
                AppUtils.log(it, true)
            })
        }
    }

    fun deleteOrder(orderId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            deleteOrderFlow(this@CheckoutRepo, orderId)
        }
    }

    fun confirmOrder(orderId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.checkoutService.confirmOrder(orderId)
            }, {
                showLoader.value = false
                confirmOrderResponse.value = it
            }, {
                showLoader.value = false
                AppUtils.log(it, true)
            })
        }
    }

    fun processPayment(payment: Payment) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            processPaymentRequest(payment)
        }
    }

    /**
     * This only starts the token request; the token itself arrives later through brainTreeToken,
     * which getBrainTreeTokenFlow fills.
     */
    fun getBrainTreeToken(orderId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            getBrainTreeTokenFlow(this@CheckoutRepo, orderId)
        }
    }
}
