package com.jalsalin.mobile.shared.ui.error

/**
 * This error is thrown when the view is in an illegal state that should never happen.
 */
class FuseAdViewIllegalStateError internal constructor(
    message: String,
) : Exception(message)
