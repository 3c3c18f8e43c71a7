/*
 * Adapts a Google Mobile Ads AdSize to the shared GamSize, optionally pairing it with a Prebid
 * config id and an Amazon slot uuid.
 */
package com.jalsalin.fuseappsdk.ads.platform

import com.google.android.gms.ads.AdSize
import com.jalsalin.mobile.shared.ui.platform.GamSize

public class AndroidGamSize(
    internal val adSize: AdSize,
    private val widthOverride: UInt? = null,
    private val heightOverride: UInt? = null,
    override val prebidConfigId: String? = null,
    override val amazonSlotUuid: String? = null,
) : GamSize() {

    /**
     * When an override is set it wins over the AdSize; the fluid case uses this to report the view
     * width and a height of 0.
     */
    override val height: UInt get() =
        heightOverride ?: adSize.getHeight().toUInt()

    override val width: UInt get() =
        widthOverride ?: adSize.getWidth().toUInt()

    override fun isFluid(): Boolean =
        adSize.isFluid

    override fun isValid(): Boolean =
        adSize != AdSize.INVALID

    override fun toString(): String {
        return "AndroidGamSize($adSize)"
    }
}
