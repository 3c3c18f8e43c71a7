/*
 * Builds, when invoked, a message giving the Prebid width and height about to be applied, for
 * example "[300, 250]".
 */
package com.jalsalin.fuseappsdk.ads.platform

internal class AndroidFuseAdViewInstanceApplyPrebidSizeSuccessClosure1x1x1(
    private val width: Int,
    private val height: Int,
) : Function0<String> {
    override fun invoke(): String = "Applying Prebid ad size [$width, $height]"
}
