/*
 * Lists four full-screen ad formats; each SerialName sets the string kotlinx.serialization uses
 * for that constant.
 */
package com.jalsalin.mobile.shared.ui.fullscreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FuseFullScreenAdType {
    @SerialName("interstitial")
    INTERSTITIAL,

    @SerialName("app-open")
    APP_OPEN,

    @SerialName("rewarded")
    REWARDED,

    @SerialName("rewarded-interstitial")
    REWARDED_INTERSTITIAL,
}
