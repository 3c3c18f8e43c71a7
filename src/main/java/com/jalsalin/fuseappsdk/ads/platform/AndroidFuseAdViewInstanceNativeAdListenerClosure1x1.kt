/*
 * Builds, when invoked, a message that a native ad loaded, and embeds the NativeAd's toString
 * text.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.google.android.gms.ads.nativead.NativeAd

internal class AndroidFuseAdViewInstanceNativeAdListenerClosure1x1(
    private val nativeAd: NativeAd,
) : Function0<String> {
    override fun invoke(): String = "Native ad was loaded: $nativeAd"
}
