/*
 * Singleton function object that returns the same fixed message on each call.
 */
package com.jalsalin.fuseappsdk.ads

internal object FuseAdViewClosure2x2 : () -> String {
    override operator fun invoke(): String = "Created fuse ad view"
}
