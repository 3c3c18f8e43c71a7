/*
 * Declares the Retrofit endpoints that move an order through checkout. They load the order and
 * refresh its shipping, order-line and PayPal sections. They change the quantity, address,
 * shipping and donation, fetch a Braintree token, process payment, confirm the order and delete
 * it. Reads and refreshes are keyed by an orderId query value, while changes post a model body.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.order.CheckoutResponse
import org.dalmenix.app.model.order.Donation
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.order.OrderAddress
import org.dalmenix.app.model.order.OrderItem
import org.dalmenix.app.model.payment.Payment
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CheckoutAPI {

    @GET("Checkout/ItemCheckout")
    suspend fun checkout(@Query("orderId") orderId: Int): Response<CheckoutResponse>

    @GET("Checkout/UpdateCheckoutShippingOptionsPartial")
    suspend fun updateShippingPartial(@Query("orderId") orderId: Int): Response<BaseResponse>

    /**
     * Unlike the other partial refreshes, this one returns the Order itself rather than a
     * BaseResponse.
     */
    @GET("Checkout/UpdateCheckoutOrderLinesPartial")
    suspend fun updateOrderLinesPartial(@Query("orderId") orderId: Int): Response<Order>

    @POST("Checkout/UpdateOrderQuantity")
    suspend fun updateOrderQuantity(@Body orderItem: OrderItem): Response<BaseResponse>

    /**
     * Sends the same OrderItem model as the quantity change, but to a separate logging path.
     */
    @POST("Checkout/LogCheckout")
    suspend fun logCheckout(@Body orderItem: OrderItem): Response<BaseResponse>

    @GET("Checkout/UpdatePaypalCheckoutPartial")
    suspend fun updatePaypalPartial(@Query("orderId") orderId: Int): Response<BaseResponse>

    /**
     * The Braintree token comes back as a bare String body.
     */
    @GET("Checkout/GetBraintreetoken")
    suspend fun getBrainTreeToken(@Query("orderId") orderId: Int): Response<String>

    @POST("Checkout/UpdateOrderAddress")
    suspend fun updateOrderAddress(@Body orderAddress: OrderAddress): Response<BaseResponse>

    @GET("Checkout/CheckQuantity")
    suspend fun checkQuantity(@Query("orderId") orderId: Int): Response<BaseResponse>

    @POST("Checkout/UpdateOrderShipping")
    suspend fun updateOrderShipping(@Body order: Order): Response<BaseResponse>

    @GET("Checkout/ConfirmOrder")
    suspend fun confirmOrder(@Query("orderId") orderId: Int): Response<BaseResponse>

    @POST("Checkout/UpdateDonation")
    suspend fun updateDonation(@Body donation: Donation): Response<BaseResponse>

    @POST("Checkout/process-payment")
    suspend fun processPayment(@Body payment: Payment): Response<BaseResponse>

    /**
     * This POST has no body; orderId travels in the query string.
     */
    @POST("Checkout/DeleteOrder")
    suspend fun deleteOrder(@Query("orderId") orderId: Int): Response<BaseResponse>
}
