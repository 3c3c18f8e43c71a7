/*
 * Contract for persisting the latest FuseAppConfig under a settable directory path and reading it
 * back later.
 */
package com.jalsalin.mobile.shared.config.data.local

import com.jalsalin.mobile.shared.config.internal.FuseAppConfig

/**
 * Manager to save/get latest FuseAppConfig in storage
 */
internal interface CachedConfigManager {
  var dirPath: String?
  suspend fun getConfig(): FuseAppConfig?
  suspend fun save(config: FuseAppConfig)
}
