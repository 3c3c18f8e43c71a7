/*
 * Translates FuseLogLevel into the log-level types of the Amazon and Prebid ad SDKs, so one
 * SDK-wide level can be pushed to each.
 */
package com.jalsalin.fuseappsdk.utils

import com.amazon.device.ads.DTBLogLevel
import com.jalsalin.mobile.shared.logger.FuseLogLevel
import org.prebid.mobile.PrebidMobile

fun FuseLogLevel.toAmazonLogLevel(): DTBLogLevel = when (this) {
    FuseLogLevel.VERBOSE  -> DTBLogLevel.All
    FuseLogLevel.DEBUG  -> DTBLogLevel.Debug
    FuseLogLevel.INFO  -> DTBLogLevel.Info
    FuseLogLevel.WARNING  -> DTBLogLevel.Warn
    FuseLogLevel.ERROR  -> DTBLogLevel.Error
}

/**
 * Prebid gets a coarser scale: VERBOSE and DEBUG both become DEBUG, and INFO becomes WARN.
 */
fun FuseLogLevel.toPrebidLogLevel(): PrebidMobile.LogLevel = when (this) {
    FuseLogLevel.VERBOSE  -> PrebidMobile.LogLevel.DEBUG
    FuseLogLevel.DEBUG  -> PrebidMobile.LogLevel.DEBUG
    FuseLogLevel.INFO  -> PrebidMobile.LogLevel.WARN
    FuseLogLevel.WARNING  -> PrebidMobile.LogLevel.WARN
    FuseLogLevel.ERROR  -> PrebidMobile.LogLevel.ERROR
}
