package com.jalsalin.mobile.shared.config.models

internal data class FuseZoneFamily(val name: String, val zones: List<FuseZone>)
