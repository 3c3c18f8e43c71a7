/*
 * Builds, when invoked, a message that a custom native ad loaded, and embeds the
 * NativeCustomFormatAd's toString text.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

internal class AndroidFuseAdViewInstanceCustomNativeAdListenerClosure1x1(
    private val nativeAd: NativeCustomFormatAd,
) : Function0<String> {
    override fun invoke(): String = "Custom native ad was loaded: $nativeAd"
}
