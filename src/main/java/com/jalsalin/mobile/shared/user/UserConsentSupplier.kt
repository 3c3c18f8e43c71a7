package com.jalsalin.mobile.shared.user

/**
 * Abstraction over the user consent manager in use.
 */
interface UserConsentSupplier {
    /**
     * Returns true when the CMP integration is active
     */
    val hasCMP: Boolean

    /**
     * Returns true when the mobile app operates in a GDPR region and false when it doesn't
     */
    val isGDPR: Boolean

    /**
     * Returns true when the mobile app operates in a CCPA region and false when it doesn't
     */
    val isCCPA: Boolean

    /**
     * Returns true when app is GDPR ready and consent is accepted
     */
    fun hasUserConsent (): Boolean

    /**
     * Boolean value for whether we can pass personalized ads or non-personalized
     */
    var allowPersonalizedAds: Boolean

    /**
     * Returns the stored consent string
     */
    val consentString: String?

    /**
     * Returns a String value with "1" representing the user's consent to a purpose
     */
    val purposeConsents: String?

    /**
     * Returns a boolean value representing the user's consent to the purpose at [index]
     */
    fun hasPurposeConsent (index: Int): Boolean?

    /**
     * Returns the stored us_privacy string for US-based users
     */
    val usPrivacyString: String?

    fun addListener (listener: Listener)
    fun removeListener(listener: Listener)

    interface Listener {
        fun onUserConsentDidChange()
    }


}
