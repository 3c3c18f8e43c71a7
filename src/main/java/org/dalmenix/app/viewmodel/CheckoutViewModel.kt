/*
 * Drives checkout through CheckoutRepo: order lines, quantities, address, shipping, donation,
 * confirming or deleting an order, fetching a payment token and processing payment. Each method
 * hands its argument to the repo unchanged and returns nothing. Outcomes come back on the LiveData
 * fields, which are the repo's own objects captured once at construction. Most are BaseResponse
 * streams named after one operation, alongside an Order stream, a CheckoutResponse stream and two
 * String streams.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.CheckoutResponse
import org.dalmenix.app.model.order.Donation
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.order.OrderAddress
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.model.payment.Payment
import org.dalmenix.app.repository.CheckoutRepo

class CheckoutViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Must be declared first: the property initialisers below run in order and dereference it.
     */
    private val checkoutRepo = CheckoutRepo(application)

    //region "Livedata"

    val showLoader: LiveData<Boolean> = checkoutRepo.showLoader

    /**
     * Carries an Order rather than a BaseResponse, unlike the other update streams.
     */
    val updateOrderLinePartial: LiveData<Order> = checkoutRepo.updateOrderLinePartial

    val shippingUpdateResponse: LiveData<BaseResponse> = checkoutRepo.shippingUpdateResponse

    val donationUpdateResponse: LiveData<BaseResponse> = checkoutRepo.donationUpdateResponse

    val addressUpdateResponse: LiveData<BaseResponse> = checkoutRepo.addressUpdateResponse

    val qtyUpdateResponse: LiveData<BaseResponse> = checkoutRepo.qtyUpdateResponse

    val qtyCheckResponse: LiveData<BaseResponse> = checkoutRepo.qtyCheckResponse

    val deleteOrderResponse: LiveData<BaseResponse> = checkoutRepo.deleteOrderResponse

    val confirmOrderResponse: LiveData<BaseResponse> = checkoutRepo.confirmOrderResponse

    val paymentResponse: LiveData<BaseResponse> = checkoutRepo.paymentResponse

    val paymentError: LiveData<String> = checkoutRepo.paymentError

    val checkoutResponse: LiveData<CheckoutResponse> = checkoutRepo.checkoutResponse

    val brainTreeToken: LiveData<String> = checkoutRepo.brainTreeToken

    val logCheckoutResponse: LiveData<BaseResponse> = checkoutRepo.logCheckoutResponse

    //endregion

    //region "Call Repo Methods"

    fun logCheckout(orderItem: OrderItem) {
        // Sends the whole OrderItem, the same type updateOrderQuantity takes; nothing is checked
        // before forwarding.
        checkoutRepo.logCheckout(orderItem)
    }

    fun checkout(orderId: Int) {
        checkoutRepo.checkout(orderId)
    }

    fun updateOrderAddress(orderAddress: OrderAddress) {
        checkoutRepo.updateOrderAddress(orderAddress)
    }

    /**
     * showProgress is passed through as is; any effect on showLoader is decided in the repo.
     */
    fun updateDonation(donation: Donation, showProgress: Boolean) {
        checkoutRepo.updateDonation(donation, showProgress)
    }

    fun updateOrderShipping(order: Order) {
        checkoutRepo.updateOrderShipping(order)
    }

    fun updateOrderLinesPartial(orderId: Int) {
        checkoutRepo.updateOrderLinesPartial(orderId)
    }

    fun updateOrderQuantity(orderItem: OrderItem) {
        checkoutRepo.updateOrderQuantity(orderItem)
    }

    fun checkQuantity(orderId: Int) {
        checkoutRepo.checkQuantity(orderId)
    }

    fun deleteOrder(orderId: Int) {
        checkoutRepo.deleteOrder(orderId)
    }

    fun confirmOrder(orderId: Int) {
        checkoutRepo.confirmOrder(orderId)
    }

    /**
     * The Payment object is built by the caller and reaches the repo without any checks here.
     */
    fun processPayment(payment: Payment) {
        checkoutRepo.processPayment(payment)
    }

    fun getBrainTreeToken(orderId: Int) {
        checkoutRepo.getBrainTreeToken(orderId)
    }

    //endregion

}
