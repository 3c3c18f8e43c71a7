/*
 * Bundles optional ad targeting, content urls and ids, with equality that passes the list-valued
 * fields to equalsIgnoreOrder and compares the ids directly.
 */
package com.jalsalin.mobile.shared.ui

import com.jalsalin.mobile.shared.utils.equalsIgnoreOrder

data class FuseAdViewParamsInternal(
    val customTargeting: Map<String, List<String>>? = null,
    val contentUrls: List<String>? = null,
    val publisherProvidedId: String? = null,
    val gamCorrelatorId: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuseAdViewParamsInternal) return false
        if (!customTargeting.equalsIgnoreOrder(other.customTargeting)) return false
        if (!contentUrls.equalsIgnoreOrder(other.contentUrls)) return false
        if (publisherProvidedId != other.publisherProvidedId) return false
        if (gamCorrelatorId != other.gamCorrelatorId) return false
        return true
    }

    override fun hashCode(): Int {
        // Turning each value list into a set keeps the hash independent of order, so lists [a, b]
        // and [b, a] hash alike; a null map hashes to 0.
        var result = customTargeting?.mapValues { it.value.toSet() }.hashCode()
        result = 31 * result + (contentUrls?.toSet()?.hashCode() ?: 0)
        result = 31 * result + (publisherProvidedId?.hashCode() ?: 0)
        result = 31 * result + (gamCorrelatorId?.hashCode() ?: 0)
        return result
    }
}
