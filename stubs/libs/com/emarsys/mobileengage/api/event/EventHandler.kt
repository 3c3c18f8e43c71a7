// Stand-in for Emarsys' EventHandler (com.emarsys:emarsys-sdk, not on Maven Central): given the events of push
// messages, in-app messages, geofences and on-event actions.
package com.emarsys.mobileengage.api.event

import android.content.Context
import org.json.JSONObject

fun interface EventHandler {
    fun handleEvent(context: Context, eventName: String, payload: JSONObject?)
}
