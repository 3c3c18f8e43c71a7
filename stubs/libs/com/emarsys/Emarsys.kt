// Stand-in for Emarsys' Emarsys entry point (com.emarsys:emarsys-sdk, not on Maven Central). It keeps in memory
// what the app gives it: the setup config, the contact, the push token and the event handlers and listeners,
// which receive the events of Emarsys pushes (see EmarsysFirebaseMessagingServiceUtils). Predict answers
// recommendations from the app's own backend (see Predict).
package com.emarsys

import com.emarsys.config.EmarsysConfig
import com.emarsys.core.api.result.CompletionListener
import com.emarsys.mobileengage.api.event.EventHandler
import com.emarsys.mobileengage.api.push.NotificationInformationListener
import com.emarsys.predict.Predict

object Emarsys {
    var config: EmarsysConfig? = null
        private set
    var contactFieldId: Int? = null
        private set
    var contactFieldValue: String? = null
        private set

    /**
     * The stub only stores the config, while the Emarsys SDK sets itself up from it.
     */
    @JvmStatic
    fun setup(emarsysConfig: EmarsysConfig) {
        config = emarsysConfig
    }

    /**
     * The contact is only stored, and the listener hears success with null at once on the caller's
     * thread. The Emarsys SDK sends the contact to its servers and can report an error.
     */
    @JvmStatic
    @JvmOverloads
    fun setContact(contactFieldId: Int, contactFieldValue: String, completionListener: CompletionListener? = null) {
        this.contactFieldId = contactFieldId
        this.contactFieldValue = contactFieldValue
        completionListener?.onCompleted(null)
    }

    @JvmStatic
    @JvmOverloads
    fun clearContact(completionListener: CompletionListener? = null) {
        contactFieldId = null
        contactFieldValue = null
        completionListener?.onCompleted(null)
    }

    @get:JvmName("push")
    val push = Push()

    /** The same Push, as Java-style callers ask for it. */
    fun getPush(): Push = push

    val inApp = InApp()
    val geofence = Geofence()
    val onEventAction = OnEventAction()
    val predict = Predict()

    class Push {
        var pushToken: String? = null
            private set
        var notificationEventHandler: EventHandler? = null
            private set
        var silentMessageEventHandler: EventHandler? = null
            private set
        var notificationInformationListener: NotificationInformationListener? = null
            private set
        var silentNotificationInformationListener: NotificationInformationListener? = null
            private set

        // The token is kept in memory only and success is reported at once, while the Emarsys SDK
        // registers the token with its servers.
        @JvmOverloads
        fun setPushToken(pushToken: String, completionListener: CompletionListener? = null) {
            this.pushToken = pushToken
            completionListener?.onCompleted(null)
        }

        @JvmOverloads
        fun clearPushToken(completionListener: CompletionListener? = null) {
            pushToken = null
            completionListener?.onCompleted(null)
        }

        fun setNotificationEventHandler(eventHandler: EventHandler) {
            notificationEventHandler = eventHandler
        }

        fun setSilentMessageEventHandler(eventHandler: EventHandler) {
            silentMessageEventHandler = eventHandler
        }

        fun setNotificationInformationListener(listener: NotificationInformationListener) {
            notificationInformationListener = listener
        }

        fun setSilentNotificationInformationListener(listener: NotificationInformationListener) {
            silentNotificationInformationListener = listener
        }
    }

    class InApp {
        var eventHandler: EventHandler? = null
            private set

        fun setEventHandler(eventHandler: EventHandler) {
            this.eventHandler = eventHandler
        }
    }

    class Geofence {
        var eventHandler: EventHandler? = null
            private set

        fun setEventHandler(eventHandler: EventHandler) {
            this.eventHandler = eventHandler
        }
    }

    class OnEventAction {
        var eventHandler: EventHandler? = null
            private set

        fun setOnEventActionEventHandler(eventHandler: EventHandler) {
            this.eventHandler = eventHandler
        }
    }
}
