/*
 * Runs once when the app process starts. It fills the companion fields, starts Kotpref, the
 * Facebook SDK and Firebase Analytics, creates the push notification channel, then configures
 * Emarsys and registers this one object as the handler for all of its callbacks. The companion
 * fields are shared global state that other code reads, and they hold values only after onCreate
 * has run. If Emarsys setup throws, the error is logged and handler registration still runs.
 */
package org.dalmenix.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LifecycleObserver

import com.chibatching.kotpref.Kotpref
import com.emarsys.Emarsys
import com.emarsys.config.EmarsysConfig
import com.emarsys.core.api.result.CompletionListener
import com.emarsys.mobileengage.api.event.EventHandler
import com.emarsys.mobileengage.api.push.NotificationInformation
import com.emarsys.mobileengage.api.push.NotificationInformationListener
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics

import org.json.JSONObject
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.view.HomeActivity

class DalmeNix : Application(), CompletionListener, LifecycleObserver,
  EventHandler, NotificationInformationListener {
  // Called when the application is starting, before any other application objects have been created.
  // Overriding this method is totally optional!

  override fun onCreate() {
    super.onCreate()
    // This is assigned first because Kotpref.init and any later reader of the companion context
    // need it; reading context before this line throws UninitializedPropertyAccessException.
    context = this
    Kotpref.init(context)
    FacebookSdk.setAutoInitEnabled(true)
    FacebookSdk.fullyInitialize()

    firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    val emrsysConfig = EmarsysConfig(
      application = this,
      applicationCode = Constants.EMARSYS_APPCODE,
      merchantId = Constants.EMARSYS_MERACHANT_ID,
      sharedPackageNames = listOf("com.emarsys.emarsys_sdk_example"),
      sharedSecret = "secret",
      verboseConsoleLoggingEnabled = true
    )
    // This runs before Emarsys.setup, so the "ems_messages" channel already exists when the SDK is
    // configured.
    createNotificationChannels()
    try {
      Emarsys.setup(emrsysConfig)
    } catch (ex: Exception) {
      Log.e("DalmeNix", "Emarsys setup failed: ${ex.message}", ex)
    }

    // This is called even when setup threw, because the catch above only logs the error.
    setupEventHandlers()
  }

  override fun onCompleted(errorCause: Throwable?) {
    println("============= emrsys setup done ======")
    Log.e("", "============= emrsys setup done ======");
  }

  /**
   * Every event from the sources registered in setupEventHandlers arrives here. Any event other
   * than "push:payload" is shown as a long toast on the application context, so an event named "x"
   * with a null payload shows "x - null".
   */
  override fun handleEvent(context: Context, eventName: String, payload: JSONObject?) {
    if (eventName != "push:payload") {
      Toast.makeText(this, "$eventName - $payload", Toast.LENGTH_LONG).show()

    }
  }

  /**
   * Both the normal and the silent push information listeners land here, and only the campaign id
   * is logged.
   */
  override fun onNotificationInformationReceived(notificationInformation: NotificationInformation) {
    Log.d("GOODWILL","campaignId: ${notificationInformation.campaignId}")

  }
  fun setupEventHandlers() {
    Emarsys.inApp.setEventHandler(this)
    Emarsys.push.setNotificationEventHandler(this)
    Emarsys.push.setSilentMessageEventHandler(this)
    Emarsys.push.setNotificationInformationListener(this)
    Emarsys.push.setSilentNotificationInformationListener(this)
    Emarsys.geofence.setEventHandler(this)
    Emarsys.onEventAction.setOnEventActionEventHandler(this)
  }

  private fun createNotificationChannels() {
    // NotificationChannel exists only from API 26, so nothing is created on older devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannel(
        "ems_messages",
        "Messages",
        "Important messages go into this channel",
        NotificationManager.IMPORTANCE_HIGH
      )
    }
  }

  private fun createNotificationChannel(
    id: String,
    name: String,
    description: String,
    importance: Int
  ) {
    val notificationManager =
      getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(id, name, importance)
      channel.description = description
      // Creating a channel whose id already exists, as happens on every start, does not reset the
      // user's importance setting for it.
      notificationManager.createNotificationChannel(channel)
    } else {
      TODO("VERSION.SDK_INT < O")
    }
  }

  companion object {
    var isUnderMaintenance = false
    lateinit var context: Context
    var currentActivity: HomeActivity? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
  }
}
