/*
 * Builds, only when invoked, a message that no Prebid ad size was found, naming the instance's
 * code and the captured PbFindSizeError.
 */
package com.jalsalin.fuseappsdk.ads.platform

import org.prebid.mobile.addendum.PbFindSizeError

internal class AndroidFuseAdViewInstanceApplyPrebidSizeFailureClosure1x1x1(
    private val instance: AndroidFuseAdViewInstance,
    private val error: PbFindSizeError,
) : Function0<String> {
    override fun invoke(): String = "Prebid ad size not found for [${instance.code}]: $error"
}
