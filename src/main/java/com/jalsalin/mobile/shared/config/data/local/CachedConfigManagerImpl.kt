/*
 * Stores the latest FuseAppConfig as fuseConfig.json inside dirPath and keeps an in-memory copy in
 * front of it. getConfig returns the held copy when present. Otherwise it reads and decodes the
 * file on the IO dispatcher and keeps the result only on success. save encodes with the injected
 * Json, overwrites the file and then updates the held copy. Neither path does anything
 * useful until dirPath is set.
 */
package com.jalsalin.mobile.shared.config.data.local

import com.jalsalin.mobile.shared.config.internal.FuseAppConfig
import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.logger.FuseLogger
import java.io.File
import java.io.IOException
import kotlin.io.readText
import kotlin.io.writeText
import kotlinx.coroutines.withContext
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class CachedConfigManagerImpl(
  override var dirPath: String? = null,
  private val json: Json,
  private val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) : CachedConfigManager {

  /**
   * Set by a successful read or save, so once it is non-null later getConfig calls never touch the
   * disk.
   */
  private var config: FuseAppConfig? = null
  private val configFileName = "fuseConfig.json"

  override suspend fun getConfig(): FuseAppConfig? {
    if (config != null) {
      return config
    }

    // Any failure leaves config null, so the next call retries the file read, and callers only
    // ever see null without the reason.
    val result = retrieveConfig()

    if (result is CachedConfigManagerResult.Success) {
      config = result.config
    }

    return config
  }

  private suspend fun retrieveConfig(): CachedConfigManagerResult {
    return withContext(dispatchers.io) {
      try {
        // Copied into a local so the null check and the path used below see the same value even if
        // dirPath is reassigned meanwhile.
        val fusePath = dirPath

        if (fusePath == null) {
          FuseLogger.debug("Cache directory is not set")
          return@withContext CachedConfigManagerResult.PathDoesNotExist
        }

        val file = getCachedConfigFile(fusePath)
        val content = file.readText()
        if (content.isEmpty()) {
          FuseLogger.debug("Cached config file has no content")
          return@withContext CachedConfigManagerResult.FileHasNoContent
        }

        // Reading uses the default Json instance
        val retrievedConfig = Json.decodeFromString<FuseAppConfig>(content)

        return@withContext CachedConfigManagerResult.Success(retrievedConfig)
      } catch (_: IOException) {
        CachedConfigManagerResult.FileDoesNotExist
      } catch (_: MissingFieldException) {
        FuseLogger.debug("Cached config file has corrupt data")
        CachedConfigManagerResult.FileParseFailed
      } catch (_: SerializationException) {
        FuseLogger.debug("Cached config file has corrupt data")
        CachedConfigManagerResult.FileParseFailed
      }
    }
  }

  /**
   * Save config in fuseConfig.json file to caching dir set during init
   */
  override suspend fun save(config: FuseAppConfig) {
    withContext(dispatchers.io) {
      val fuseConfigPath = dirPath

      if (fuseConfigPath == null) {
        FuseLogger.debug("Cache directory is not set")
        return@withContext
      }

      val content = json.encodeToString<FuseAppConfig>(config)
      val file = getCachedConfigFile(fuseConfigPath)
      // Replaces any previous contents, and IO errors here are not caught, so they reach the
      // caller.
      file.writeText(content)
      this@CachedConfigManagerImpl.config = config
      FuseLogger.debug("Cached config file")
      FuseLogger.verbose(file.path)
    }
  }

  private fun getCachedConfigFile(dirPath: String): File {
    return File(dirPath, configFileName)
  }
}
