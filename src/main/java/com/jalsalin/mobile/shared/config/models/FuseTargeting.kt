/*
 * Serializable targeting key holding a list of values; its empty companion lets companion
 * extensions attach.
 */
package com.jalsalin.mobile.shared.config.models

import kotlinx.serialization.Serializable

@Serializable
data class FuseTargeting(
    val key: String,
    val value: List<String>
) {
    companion object;
}
