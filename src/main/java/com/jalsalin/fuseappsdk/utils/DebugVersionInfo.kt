/*
 * Holds a config's version, publication id and account code as one value.
 */
package com.jalsalin.fuseappsdk.utils

internal data class DebugVersionInfo(
    val configVersion: Long,
    val configPublicationId: Int,
    val accountCode: String
)
