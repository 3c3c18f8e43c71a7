/*
 * Holds the result of a checkout step as read-only values, including tax, shipping options,
 * payment-method switches, the billing and shipping buyers, and an optional order and seller
 * detail.
 */
package org.dalmenix.app.model.order

import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.model.seller.SellerDetail

/**
 * Only shippingOptions has a default (null), so every other argument must be given when this is
 * built.
 */
data class CheckoutResponse(
    val internationalShippingCode: Int,
    val shipper: Int,
    val taxRate: Double,
    val authorizeNetURL: String,
    val selectedShippingMethod: String,
    val userIpAddress:String,
    val commitTax: Boolean,
    val isTest: Boolean,
    val isOrderPaid: Boolean,
    val pickupOnly: Boolean,
    val processingError: Boolean,
    val usePayPal: Boolean,
    val billTo: Buyer,
    val order: Order?,
    val sellerDetail: SellerDetail?,
    val updateAppointment: Boolean,
    val shipTo: Buyer,
    val dpmForm: String,
    val shippingOptions: List<Shipping>? = null,
    val shippingOptionsError: Shipping?,
    val message: String,
    val status: Boolean,
    val isQuantityError:Boolean,
    val disableGPay: Boolean,
    val disableApplePay:Boolean,
    )
