package com.jalsalin.mobile.shared.ui

import com.jalsalin.mobile.shared.config.models.FuseZoneFamily

/** Supplies the zone family for a zone code. */
public fun interface FuseZoneFamilySupplier {
    public fun getFamily(code: String): FuseZoneFamily?
}
