/*
 * Sends the app's own analytics events (purchase, bid; names in FirebaseAnalyticsEvents) to the
 * Firebase Analytics instance the application created.
 */
package org.dalmenix.app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHelper(private val firebaseAnalytics: FirebaseAnalytics) {

    fun logEventWithParameter(eventName: String, parameters: Bundle) {
        firebaseAnalytics.logEvent(eventName, parameters)
    }
}
