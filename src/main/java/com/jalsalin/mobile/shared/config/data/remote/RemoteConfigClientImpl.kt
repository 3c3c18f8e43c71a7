/*
 * Fetches a tenant's JSON configuration over HTTP and decodes it into FuseAppConfig. The URL comes
 * from the tenant code and tag id given at construction, and the request runs on
 * applicationDispatcher. A thrown transport exception, a null response, a non-success status and a
 * decoding error are each logged through FuseLogger and end in null. Callers therefore check the
 * result for null rather than catching errors.
 */
package com.jalsalin.mobile.shared.config.data.remote

import com.jalsalin.mobile.shared.ApplicationDispatcher
import com.jalsalin.mobile.shared.config.internal.FuseAppConfig
import com.jalsalin.mobile.shared.data.HttpClient
import com.jalsalin.mobile.shared.logger.FuseLogger
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class RemoteConfigClientImpl(private val tenantCode: String, private val tagId: String, val httpClient: HttpClient) :
    RemoteConfigClient {

    /**
     * Delegates with forceUpdate false, so no Cache-Control header is sent.
     */
    override suspend fun getConfig(): FuseAppConfig? = getConfig(false)

    override suspend fun getConfig(forceUpdate: Boolean): FuseAppConfig? {
        val url = "https://cdn.config.example/app/$tenantCode/config/$tagId/config_v1.json"

        return withContext(ApplicationDispatcher) {
            val httpResponse = try {
                httpClient.get(
                    url,
                    buildMap {
                        put("Content-Type", "application/json")
                        if (forceUpdate) {
                            // Asks caches to revalidate, so a forced update does not get a stored
                            // copy.
                            put("Cache-Control", "no-cache")
                        }
                    }
                )
            } catch (e: Exception) {
                FuseLogger.error("HTTP: $e")
                // This returns from the withContext block only, so getConfig itself yields null.
                return@withContext null
            }

            // A null response is logged apart from thrown exceptions.
            if (httpResponse == null) {
                FuseLogger.error("HTTP network error")
                return@withContext null
            }

            if (httpResponse.isSuccess) {
                try {

                    // A String body is used as it is and a ByteArray is decoded as UTF-8. Any
                    // other body type falls back to an empty string and goes through the same
                    // decoding and error handling.
                    return@withContext Json.decodeFromString<FuseAppConfig>(
                        when (httpResponse.rawContent) {
                            is String -> httpResponse.rawContent as String
                            is ByteArray -> (httpResponse.rawContent as ByteArray).decodeToString()
                            else -> null
                        } ?: ""
                    )
                } catch (e: SerializationException) {
                    FuseLogger.error("JSON: $e")
                } catch (e: IllegalArgumentException) {
                    FuseLogger.error("JSON: $e")
                } catch (e: Exception) {
                    FuseLogger.error("Exception: $e")
                }
            } else {
                FuseLogger.error("Http: Server error, status code = ${httpResponse.status}")
            }
            // Reached after any decoding error or a non-success status.
            return@withContext null
        }
    }
}
