/*
 * Checks a loaded app config against the expected tenant code and tag id. It logs a warning and
 * returns false when the config or its fusegen section is null, or at the first mismatch.
 */
package com.jalsalin.mobile.shared.config

import com.jalsalin.mobile.shared.config.internal.FuseAppConfig
import com.jalsalin.mobile.shared.logger.FuseLogger

internal class ConfigValidator(
    private val tenantCode: String,
    private val tagId: String,
) {
    fun validate(config: FuseAppConfig?): Boolean {
        if (config?.fusegen == null) {
            FuseLogger.warn("Config is null")
            return false
        }
        if (config.fusegen.generation.tenantCode != tenantCode) {
            FuseLogger.warn("Resolved config tenant code does not match the expected tenant code")
            return false
        }
        // tagId is compared as text because the expected value is held as a String.
        if (config.fusegen.generation.tagId.toString() != tagId) {
            FuseLogger.warn("Resolved config fuse id does not match the expected tag id")
            return false
        }

        return true
    }
}
