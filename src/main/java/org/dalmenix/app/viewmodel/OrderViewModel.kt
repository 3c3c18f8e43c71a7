/*
 * Exposes order operations to the UI through an OrderRepo created for this view model. These cover
 * listing open and shipped orders, deleting an open order, buy-now, payment, adding items, viewing
 * an order and combining shipments. Requests go one way into the repo, and results come back only
 * through the LiveData fields. Those fields are the repo's objects, captured once at construction.
 * A single showLoader flag is exposed for all of these operations.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.model.order.BuyNow
import org.dalmenix.app.model.order.CheckoutResponse
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.model.order.OrderResponse
import org.dalmenix.app.model.order.ShippedOrderDetail
import org.dalmenix.app.repository.OrderRepo

class OrderViewModel(application: Application) : AndroidViewModel(application) {

    private val orderRepo = OrderRepo(application)

    val showLoader: LiveData<Boolean> = orderRepo.showLoader
    val moreItemsResponse: LiveData<OrderResponse> = orderRepo.moreItemsResponse
    val orderPayResponse: LiveData<BaseResponse> = orderRepo.orderPayResponse
    val buyNowResponse: LiveData<BuyNow> = orderRepo.buyNowResponse
    /**
     * Open orders arrive as OrderItem lists, while shipped orders use ShippedOrderDetail, so the
     * two lists are not interchangeable in adapters.
     */
    val listOpenOrders: LiveData<List<OrderItem>> = orderRepo.listOpenOrders
    val listShippedOrders: LiveData<List<ShippedOrderDetail>> = orderRepo.listShippedOrders
    val deleteOpenOrderResponse: LiveData<BaseResponse> = orderRepo.deleteOpenOrderResponse
    val orderDetailResponse: LiveData<CheckoutResponse> = orderRepo.orderDetailResponse
    val combineShipmentResponse: LiveData<BaseResponse> = orderRepo.combineShipmentResponse

    fun getOpenOrders(){
        orderRepo.getOpenOrders()
    }
    fun getShippedOrders(){
        orderRepo.getShippedOrders()
    }

    fun deleteOpenOrders(orderId: Int){
        orderRepo.deleteOpenOrders(orderId)
    }

    fun buyNow(bid: Bid){
        orderRepo.buyNow(bid)
    }

    fun orderPay(itemId: Int, quantity: Int){
        orderRepo.orderPay(itemId, quantity)
    }

    fun chooseMoreItems(buyNow: BuyNow){
        orderRepo.chooseMoreItems(buyNow)
    }

    /**
     * The flag defaults to false, so a call such as viewOrder(42) forwards viewOrder(42, false) to
     * the repo.
     */
    fun viewOrder(orderId: Int, isLogPurchaseEvent: Boolean = false){
        orderRepo.viewOrder(orderId, isLogPurchaseEvent)
    }

    fun combineShipment(buyNow: BuyNow){
        orderRepo.combineShipment(buyNow)
    }
}
