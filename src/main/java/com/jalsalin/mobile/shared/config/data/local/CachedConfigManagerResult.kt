/*
 * Outcome of reading the cached config file: Success carries the decoded config, and each other
 * case names why no config could be produced.
 */
package com.jalsalin.mobile.shared.config.data.local

import com.jalsalin.mobile.shared.config.internal.FuseAppConfig

internal sealed class CachedConfigManagerResult {
  data class Success(val config: FuseAppConfig): CachedConfigManagerResult()
  data object PathDoesNotExist : CachedConfigManagerResult()
  data object FileDoesNotExist: CachedConfigManagerResult()
  data object FileParseFailed: CachedConfigManagerResult()
  data object FileHasNoContent: CachedConfigManagerResult()
}
