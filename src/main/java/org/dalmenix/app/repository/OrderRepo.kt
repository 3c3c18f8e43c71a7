/*
 * Issues order API calls on background coroutines and publishes each outcome through a LiveData
 * that callers observe. Every public action sets showLoader to true, launches on the IO dispatcher
 * and hands the call to makeNetworkRequest. Its success callback clears the loader and writes
 * either the raw response or a typed model, converted from the generic data map by
 * GsonUtils.treeMapToClass, into the matching LiveData. Its error callback clears the loader and
 * logs the message. viewOrder can also report a purchase analytics event built from the returned
 * order lines.
 *
 * viewOrder requests one order by id, converts the response data into a
 * CheckoutResponse and publishes it and the loader state through the repository's value holders.
 */
package org.dalmenix.app.repository

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.NetworkRequestHandler.Companion.makeNetworkRequest
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.analytics.FirebaseAnalyticsHelper
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.model.order.BuyNow
import org.dalmenix.app.model.order.CheckoutResponse
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.model.order.OrderResponse
import org.dalmenix.app.model.order.ShippedOrderDetail
import org.dalmenix.app.model.order.ShippedOrderResponse
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.AppUtils.Companion.log
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

/**
 * Callers obtain the LiveData through the getters, observe them, and then call the actions.
 * Results arrive later from the network callbacks.
 */
class OrderRepo(val application: Application) {

    /**
     * One flag is shared by every request, so whichever request finishes first sets it to false,
     * even while others are still running.
     */
    val showLoader = MutableLiveData<Boolean>()
    val orderDetailResponse = MutableLiveData<CheckoutResponse>()
    val moreItemsResponse = MutableLiveData<OrderResponse>()
    val orderPayResponse = MutableLiveData<BaseResponse>()
    /**
     * Holds whatever the buy-now call returns, unchanged, so observers must handle null.
     */
    val buyNowResponse = MutableLiveData<BuyNow>()

    val listShippedOrders = MutableLiveData<List<ShippedOrderDetail>>()

    val listOpenOrders = MutableLiveData<List<OrderItem>>()
    val deleteOpenOrderResponse = MutableLiveData<BaseResponse>()
    /**
     * Holds the combine-shipment response as returned, including null.
     */
    val combineShipmentResponse = MutableLiveData<BaseResponse>()

    /**
     * Leaves the value unchanged unless it was never set. A null becomes false, while true is set
     * again as true. Either way, LiveData notifies active observers even when the value is equal.
     */
    fun changeState() {
        showLoader.value = showLoader.value ?: false
    }

    /**
     * showLoader is set with value, not postValue, so LiveData requires this method to be called
     * on the main thread. The same holds for every action below. The items are serialized back to
     * JSON and read as a list of maps, then converted one by one. A null response or data throws
     * inside onSuccess. orderItems must serialize to a JSON array, or asJsonArray throws. A failed
     * list cast yields an empty list, and mapNotNull skips null conversions.
     */
    fun getOpenOrders() {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            makeNetworkRequest(
                call = { RetrofitBuilder.orderService.getOpenOrders() },
                onSuccess = { response ->
                    showLoader.value = false
                    val model = GsonUtils.treeMapToClass(
                        response?.data!!,
                        OrderResponse::class.java
                    )

                    val map = model.orderItems

                    val jsonArray = Gson().toJsonTree(map).asJsonArray
                    val jsonString = jsonArray.toString()

                    // Re-read the items as generic maps before converting each one to OrderItem
                    val list = Gson().fromJson<ArrayList<Map<*, *>>>(
                        jsonString,
                        object : TypeToken<ArrayList<Map<*, *>>>() {}.type
                    ) as? ArrayList<Map<*, *>>

                    val mappedList = list?.mapNotNull { treeMap ->
                        GsonUtils.treeMapToClass(treeMap, OrderItem::class.java)
                    }

                    val orderItems = mappedList ?: emptyList()

                    listOpenOrders.value = orderItems
                },
                onError = { errorMessage ->
                    showLoader.value = false
                    log(errorMessage, true)
                }
            )
        }
    }

    /**
     * Converts the data map to ShippedOrderResponse and publishes its details list. A null
     * response, data or details throws a NullPointerException instead of publishing.
     */
    fun getShippedOrders() {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            makeNetworkRequest(
                call = { RetrofitBuilder.orderService.getShippedOrders() },
                onSuccess = { response ->
                    showLoader.value = false
                    val model = GsonUtils.treeMapToClass(
                        response?.data!!,
                        ShippedOrderResponse::class.java
                    )
                    listShippedOrders.value = model.details!!
                },
                onError = { errorMessage ->
                    showLoader.value = false
                    log(errorMessage, true)
                }
            )
        }
    }


    /**
     * Observers receive the raw BaseResponse from the delete call. The open-order list is not
     * refreshed here, so a caller must call getOpenOrders again to see the change.
     */
    fun deleteOpenOrders(orderId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            makeNetworkRequest(
                call = {
                    RetrofitBuilder.orderService.deleteOpenOrder(orderId)
                },
                onSuccess = {
                    showLoader.value = false
                    deleteOpenOrderResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    log(it, true)
                }
            )
        }
    }

    /**
     * The Bid is sent as the request body, and the response reaches buyNowResponse without
     * conversion.
     */
    fun buyNow(bid: Bid) {
        showLoader.value = true

        CoroutineScope(Dispatchers.IO).launch {
            makeNetworkRequest(
                call = {
                    RetrofitBuilder.orderService.buyNow(bid)
                },
                onSuccess = {
                    showLoader.value = false
                    buyNowResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    log(it, true)
                }
            )
        }
    }

    /**
     * Sends the item id and quantity, and publishes the returned BaseResponse to orderPayResponse
     * as is.
     */
    fun orderPay(itemId: Int, quantity: Int) {
        showLoader.value = true

        CoroutineScope(Dispatchers.IO).launch {
            makeNetworkRequest(
                call = {
                    RetrofitBuilder.orderService.orderPay(itemId, quantity)
                },
                onSuccess = {
                    showLoader.value = false
                    orderPayResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    log(it, true)
                }
            )
        }
    }

    /**
     * Parses the response data into an OrderResponse. It goes to moreItemsResponse, kept separate
     * from the open-order list built by getOpenOrders. Null data throws.
     */
    fun chooseMoreItems(buyNow: BuyNow) {
        showLoader.value = true

        CoroutineScope(Dispatchers.IO).launch {
            makeNetworkRequest(
                call = {
                    RetrofitBuilder.orderService.chooseMoreItems(buyNow)
                },
                onSuccess = { response ->
                    showLoader.value = false
                    moreItemsResponse.value = GsonUtils.treeMapToClass(
                        response?.data!!,
                        OrderResponse::class.java
                    )
                },
                onError = {
                    showLoader.value = false
                    log(it, true)
                }
            )
        }

    }

    /**
     * Publishes the raw combine-shipment response, which may be null.
     */
    fun combineShipment(buyNow: BuyNow) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            makeNetworkRequest(
                call = {
                    RetrofitBuilder.orderService.combineShipment(buyNow)
                },
                onSuccess = {
                    showLoader.value = false
                    combineShipmentResponse.value = it
                },
                onError = {
                    showLoader.value = false
                    log(it, true)
                }
            )
        }

    }

    /**
     * isLogPurchaseEvent defaults to false, so a plain order view sends no analytics. Null
     * response data publishes nothing.
     */
    // Loads the order details; optionally logs the purchase analytics event once they arrive.
    fun viewOrder(orderId: Int, isLogPurchaseEvent:Boolean = false) {
        showLoader.value = true
        CoroutineScope(Dispatchers.Main).launch {
            NetworkRequestHandler.makeNetworkRequest(
                call = { RetrofitBuilder.orderService.viewOrder(orderId) },
                onSuccess = { response: BaseResponse ->
                    showLoader.value = false
                    if (response.data != null) {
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

    /**
     * Builds a Firebase Analytics "purchase" event. It has one item Bundle per order line and
     * order-level totals.
     */
    fun loadAnalyticEventForPurchase(checkoutResponse: CheckoutResponse) {
        val analyticsHelper = FirebaseAnalyticsHelper(DalmeNix.firebaseAnalytics)

        val orderDetails = checkoutResponse.order

        // Check if orderDetails and orderLines are not null or empty
        if (orderDetails != null && orderDetails.orderLines.isNotEmpty()) {
            val itemList = ArrayList<Bundle>() // ArrayList for items

            // Loop through all order lines and prepare item-level data
            for (item in orderDetails.orderLines) {
                // The item id and quantity are stored as ints and the price as a double, taken
                // directly from each order line.
                val itemBundle = Bundle().apply {
                    putInt("item_id", item.itemId)
                    putInt("quantity", item.itemQuantity)
                    putDouble("price", item.itemPrice)
                }
                itemList.add(itemBundle)
            }

            val parametersBundle = Bundle().apply {
                // A null orderId becomes the transaction id "0"; an orderId of 1234 becomes
                // "1234".
                putString("transaction_id", (orderDetails.orderId ?: 0).toString())
                // The currency is always reported as USD, whatever the order holds.
                putString("currency", "USD")
                // A missing total, shipping or tax is reported as 0.0 rather than omitted, so the
                // event always carries all three amounts.
                putDouble("value", orderDetails.totalPrice ?: 0.0)
                putDouble("shipping", orderDetails.shippingPrice ?: 0.0)
                putDouble("tax", orderDetails.tax ?: 0.0)
                putParcelableArrayList("items", itemList) // Adding item-level data
            }

            // The Bundle's toString output, including the item list, is written to the log before
            // sending.
            log("FirebaseDebug() : Logging purchase event: $parametersBundle")
            analyticsHelper.logEventWithParameter("purchase", parametersBundle)
        } else {
            // An order that is null or has no lines sends no event. The case is only logged, with
            // the error flag set.
            log("No order or order lines found in the checkout response.", true)
        }
    }

}
