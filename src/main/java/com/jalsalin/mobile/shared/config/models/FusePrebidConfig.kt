/*
 * Prebid endpoint and account, plus a string for each ad size.
 */
package com.jalsalin.mobile.shared.config.models

data class FusePrebidConfig(
    val url: String,
    val accountId: String,
    val sizes: Map<FuseSize, String>
)
