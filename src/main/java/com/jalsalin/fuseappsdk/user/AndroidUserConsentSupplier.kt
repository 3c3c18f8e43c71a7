/*
 * Reads IAB consent and US privacy values from SharedPreferences on every property access and
 * tells registered listeners when consent may have changed. Notifications come from a change to
 * allowPersonalizedAds or from preference changes to the purpose-consent or GDPR-applies keys, and
 * each callback is launched on the main dispatcher.
 */
package com.jalsalin.fuseappsdk.user

import android.content.SharedPreferences
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.user.UserConsentSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

/**
 * Dumb [UserConsentSupplier] implementation listening for changes to IABTCF SharedPreferences.
 *
 * https://github.com/InteractiveAdvertisingBureau/GDPR-Transparency-and-Consent-Framework/blob/master/Mobile%20In-App%20Consent%20APIs%20v1.0%20Final.md
 * https://github.com/InteractiveAdvertisingBureau/GDPR-Transparency-and-Consent-Framework/blob/master/CCPA%20Framework%20API%20Specification.md
 */
class AndroidUserConsentSupplier(
    private val preferences: SharedPreferences,
    allowPersonalizedAds: Boolean = true,
    private val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) : UserConsentSupplier, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Only a real change notifies; assigning the current value again does nothing.
     */
    override var allowPersonalizedAds by Delegates.observable(allowPersonalizedAds) {
            _, old, new ->
        if (old != new) notifyListeners()
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Because this is a set, registering the same listener twice still gives one callback per
     * change.
     */
    private val listeners = mutableSetOf<UserConsentSupplier.Listener>()

    override val consentString: String?
        get() = preferences.getString(IAB_CONSENT_STRING, null)

    override val hasCMP: Boolean
        get() = try {
            preferences.getString(IAB_CMP_SDK, null) != null
        } catch (_: ClassCastException) {
            preferences.getInt(IAB_CMP_SDK, 0) != 0
        }

    override val isCCPA: Boolean
        get() = usPrivacyString != null

    override val isGDPR: Boolean
        get() = try {
            preferences.getString(IAB_SUBJECT_TO_GDPR, "0") == "1"
        } catch (_: ClassCastException) {
            preferences.getInt(IAB_SUBJECT_TO_GDPR, 0) == 1
        }

    override val purposeConsents: String?
        get() = preferences.getString(IAB_PURPOSE_CONSENTS, null)

    override val usPrivacyString: String?
        get() = preferences.getString(IAB_US_PRIVACY_STRING, null)

    /**
     * With "101", index 0 gives true, index 1 gives false and index 3 gives null because the
     * string is too short; any character other than '0' or '1' also gives null.
     */
    override fun hasPurposeConsent(index: Int): Boolean? = purposeConsents
        ?.takeIf { it.isNotEmpty() && it.length > index }
        ?.get(index)
        ?.let { glyph ->
            when (glyph) {
                '1' -> true
                '0' -> false
                else -> null
            }
        }

    /**
     * Outside GDPR, consent is assumed; under GDPR, an absent or unreadable first purpose digit
     * means no consent.
     */
    override fun hasUserConsent(): Boolean =
        if (isGDPR) hasPurposeConsent(0) ?: false else true

    override fun addListener(listener: UserConsentSupplier.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: UserConsentSupplier.Listener) {
        listeners.remove(listener)
    }

    internal fun notifyListeners() {
        // Iterating over a copy keeps listeners that add or remove themselves from disturbing the
        // loop.
        listeners.toList().forEach { listener ->
            CoroutineScope(dispatchers.main).launch { listener.onUserConsentDidChange() }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Changes to the TC string, CMP id or US privacy string are not reported.
        if (key == IAB_PURPOSE_CONSENTS || key == IAB_SUBJECT_TO_GDPR) notifyListeners()
    }

    companion object {
        const val IAB_CONSENT_STRING = "IABTCF_TCString"
        const val IAB_CMP_SDK = "IABTCF_CmpSdkID"
        const val IAB_PURPOSE_CONSENTS = "IABTCF_PurposeConsents"
        const val IAB_SUBJECT_TO_GDPR = "IABTCF_gdprApplies"
        const val IAB_US_PRIVACY_STRING = "IABUSPrivacy_String"
    }
}
