package com.jalsalin.mobile.shared.ui.error

/**
 * This error is thrown when adview is in a state that should never happen on specific platform.
 */
class FuseAdViewPlatformException internal constructor(
    val origin: Any,
    message: String,
) : Exception(message)
