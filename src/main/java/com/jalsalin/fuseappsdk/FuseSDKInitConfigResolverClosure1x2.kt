package com.jalsalin.fuseappsdk

import com.jalsalin.mobile.shared.config.ConfigResolver

import kotlinx.coroutines.CoroutineScope

/** Applies the bundled config as the manual config, then resolves the config. */
internal class FuseSDKInitConfigResolverClosure1x2(
    private val configResolver: ConfigResolver,
    private val assetConfig: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        configResolver.setManualConfig(assetConfig)
        configResolver.resolveConfig()
    }
}
