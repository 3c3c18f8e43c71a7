/*
 * Supplies a message saying an AdManager banner loaded, and embeds the captured view's toString
 * text; the string is built only when invoke runs.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.google.android.gms.ads.admanager.AdManagerAdView

internal class AndroidFuseAdViewInstanceAdManagerAdListenerClosure1x1(
    private val adView: AdManagerAdView,
) : Function0<String> {
    override fun invoke(): String = "AdManager banner was loaded: $adView"
}
