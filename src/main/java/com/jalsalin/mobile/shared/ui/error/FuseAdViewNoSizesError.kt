package com.jalsalin.mobile.shared.ui.error

/**
 * This error is thrown when no sizes are provided for a zone.
 */
class FuseAdViewNoSizesError internal constructor(val code: String) :
    Exception("No sizes provided for the zone [$code].")
