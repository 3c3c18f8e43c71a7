/*
 * Keeps the current size transformer in step with remote config. It starts with a transformer that
 * has no Prebid or Amazon mapping, and each config change replaces it with one built from the new
 * prebid and amazon sections.
 */
package com.jalsalin.fuseappsdk.ads.platform

import android.content.Context
import com.jalsalin.mobile.shared.config.ConfigListener
import com.jalsalin.mobile.shared.config.models.FuseConfig
import com.jalsalin.mobile.shared.ui.platform.GamSizeTransformer
import com.jalsalin.mobile.shared.ui.platform.GamSizeTransformerSupplier

internal class AndroidGamSizeTransformerSupplier(
    private val context: Context,
) : GamSizeTransformerSupplier, ConfigListener {

    private var currentTransformer = AndroidGamSizeTransformer(context)

    override val transformer: GamSizeTransformer
        get() = currentTransformer

    override fun onConfigChanged(config: FuseConfig) {
        // The old transformer is replaced rather than mutated, so a caller still holding the
        // previous instance keeps its old mappings.
        currentTransformer = AndroidGamSizeTransformer(
            context = context,
            prebidConfig = config.prebid,
            amazonConfig = config.amazon,
        )
    }
}
