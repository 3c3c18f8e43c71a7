/*
 * Groups a list of ad zones under one family name.
 */
package com.jalsalin.mobile.shared.config.models

data class FuseZoneFamily(val name: String, val zones: List<FuseZone>)
