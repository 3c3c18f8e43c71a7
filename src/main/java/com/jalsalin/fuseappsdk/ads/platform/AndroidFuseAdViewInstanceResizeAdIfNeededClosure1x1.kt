/*
 * Builds, when invoked, a message naming the AdSize that the ad will be resized to.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.google.android.gms.ads.AdSize

internal class AndroidFuseAdViewInstanceResizeAdIfNeededClosure1x1(
    private val newSize: AdSize,
) : Function0<String> {
    override fun invoke(): String = "Will resize to [$newSize]"
}
