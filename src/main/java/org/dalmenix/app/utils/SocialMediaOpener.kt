/*
 * Opens social media links from an Activity with ACTION_VIEW intents; only the Instagram method
 * targets a specific app and falls back to a general handler.
 */
package org.dalmenix.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class SocialMediaOpener {
    companion object {
        fun openInstagramProfile(activity: Activity, profileURL: String?) {
            val uri = Uri.parse(profileURL)
            val likeIng = Intent(Intent.ACTION_VIEW, uri)

            // Restricting the intent to the Instagram package makes startActivity throw
            // ActivityNotFoundException when that app is absent, which triggers the unrestricted
            // fallback.
            likeIng.setPackage("com.instagram.android")

            try {
                activity.startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(profileURL)))
            }
        }

        /**
         * Both branches start the same unrestricted intent, so a failure inside the catch branch
         * propagates to the caller.
         */
        fun openFacebookPage(activity: Activity, pageURL: String) = try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pageURL)))
            AppUtils.log("=> openFacebookPage is calling try block !!!")
        } catch (e: Exception) {
            AppUtils.log("=> openFacebookPage is calling catch block !!!")
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pageURL)))
        }

        fun openYoutubeChannel(activity: Activity, channelUrl: String?) {
            val i = Intent(Intent.ACTION_VIEW)
            i.setData(Uri.parse(channelUrl))
            // No exception is caught here, so a missing handler surfaces to the caller.
            activity.startActivity(i)
        }
    }
}
