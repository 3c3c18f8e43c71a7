/*
 * Pairs an app key with one string for each FuseSize key.
 */
package com.jalsalin.mobile.shared.config.models

data class FuseAmazonConfig(
    val appKey: String,
    val sizes: Map<FuseSize, String>
)
