/*
 * Maps each payment method to the two-letter code it carries.
 */
package org.dalmenix.app.enum_

/**
 * Payment method identifiers.
 * */
enum class PaymentTypeEnum(val paymentType: String) {
    PAYPAL(paymentType = "PP"),
    CREDIT_CARD(paymentType = "CC"),
    GOOGLE_PAY(paymentType = "GP")
}
