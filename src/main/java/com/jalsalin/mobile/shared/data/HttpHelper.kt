/*
 * Runs an HTTP call on ApplicationDispatcher and turns a 2xx response into a decoded value of T,
 * giving null on any other status or on any thrown exception. The body is turned into text before
 * decoding, and each failure path logs its cause.
 */
package com.jalsalin.mobile.shared.data

import com.jalsalin.mobile.shared.ApplicationDispatcher
import com.jalsalin.mobile.shared.logger.FuseLogger
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

// Allows handling HTTP errors happening during data deserialization
// it will log error information and return null, it won't throw exception. It means mostly
// that null values should be handled by the caller.
suspend inline fun <reified T> handleErrors(
    crossinline response: suspend () -> HttpResponse,
): T? {
    return withContext(ApplicationDispatcher) {
        try {
            val response = response()

            // Non-2xx statuses skip decoding and go to the server error branch.
            if (response?.isSuccess == true) {
                try {
                    val raw = response.rawContent
                    // rawContent is untyped: a String is used as is, a ByteArray is decoded as
                    // UTF-8, and any other type becomes empty text.
                    val rawString = when (raw) {
                        is String -> raw
                        is ByteArray -> raw.decodeToString()
                        else -> null
                    }.orEmpty()

                    Json.decodeFromString<T>(rawString)
                } catch (e: SerializationException) {
                    FuseLogger.error("JSON: $e")
                    null
                } catch (e: IllegalArgumentException) {
                    FuseLogger.error("JSON: $e")
                    null
                } catch (e: Exception) {
                    FuseLogger.error("Exception: $e")
                    null
                }
            } else if (response != null) {

                FuseLogger.error("Http: Server error, status code = ${response.status}")
                null
            } else {

                FuseLogger.error("HTTP network error")
                null
            }

        } catch (e: Exception) {
            // Catches failures from the call itself, such as connection errors thrown by send.
            FuseLogger.error("HTTP: $e")
            null
        }
    }
}
