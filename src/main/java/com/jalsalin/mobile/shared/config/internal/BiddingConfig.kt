/*
 * Serializable bidding settings; absent Prebid or Amazon sections decode as null.
 */
package com.jalsalin.mobile.shared.config.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class BiddingConfig(
    val prebid: PrebidConfig? = null,
    val amazon: AmazonConfig? = null,
)
