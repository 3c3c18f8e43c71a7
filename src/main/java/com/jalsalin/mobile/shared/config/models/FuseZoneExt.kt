/*
 * Merges extra targeting into every zone of a list, returning copies, unless shouldAdd is false.
 */
package com.jalsalin.mobile.shared.config.models

internal fun List<FuseZone>.addTargeting(targeting: List<FuseTargeting>, shouldAdd: Boolean): List<FuseZone> {
    return map { zone ->
        if (!shouldAdd) {
            zone
        } else {
            val currentTargeting = zone.targeting.orEmpty()
            // Entries equal to ones the zone already has are skipped, and the zone's existing
            // targeting stays first.
            val newTargeting = targeting.filter { targeting ->
                !currentTargeting.contains(targeting)
            }
            zone.copy(targeting = currentTargeting + newTargeting)
        }
    }
}
