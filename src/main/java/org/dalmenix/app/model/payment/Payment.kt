/*
 * Immutable payment data whose order, processor and token default to null, while the mobile fields
 * must be given.
 */
package org.dalmenix.app.model.payment

data class Payment(
    val orderId: Int? = null,
    val paymentProcessor: String? = null,
    val paymentToken: String? = null,
    val mobRegistrationToken: String,
    val mobAppPlatform: String,
    val mobAppVersion: String
)
