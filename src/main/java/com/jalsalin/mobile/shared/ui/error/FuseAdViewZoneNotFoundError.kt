package com.jalsalin.mobile.shared.ui.error

/**
 * This error is thrown when the zone is not found for a given code.
 */
class FuseAdViewZoneNotFoundError internal constructor(val code: String) :
    Exception("Zone not found for code [$code].")
