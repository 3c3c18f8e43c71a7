/*
 * Rounds a duration up to whole minutes: 60 s stays 1 min, while 61 s becomes 2 min.
 */
package com.jalsalin.mobile.shared.utils

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun Duration.roundUpToNearestMinute(): Duration {
    val minutes = inWholeMinutes
    // Leftover nanoseconds count as an extra second, so 0.5 s still rounds up to 1 min.
    val seconds = toComponents { _, seconds, nanoseconds -> if (nanoseconds > 0) seconds + 1 else seconds }

    return (if (seconds > 0) minutes + 1 else minutes).toDuration(DurationUnit.MINUTES)
}
