/*
 * Copies config version fields into DebugVersionInfo; a null account code becomes an empty string.
 */
package com.jalsalin.fuseappsdk.utils

import com.jalsalin.mobile.shared.config.models.FuseConfig

internal fun FuseConfig.getVersionInfo(): DebugVersionInfo {
    return DebugVersionInfo(
        configVersion = version,
        configPublicationId = publicationId,
        accountCode = accountCode.orEmpty()
    )
}
