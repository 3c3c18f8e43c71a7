/*
 * Runs one Retrofit request for the repositories. The request runs on the IO dispatcher; the
 * callbacks run on the main thread, because they set LiveData values. A 2xx reply goes to onSuccess,
 * with its body or null. Anything else goes to onError as a readable message: for an HTTP error, the
 * server's message when the error body carries one, else the status code and message; for an
 * exception, its message. Cancellation is passed on to the caller.
 */
package org.dalmenix

import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class NetworkRequestHandler {
    companion object {
        suspend fun <T> makeNetworkRequest(
            call: suspend () -> Response<T>,
            onSuccess: (T) -> Unit,
            onError: (String) -> Unit
        ) {
            val response = try {
                withContext(Dispatchers.IO) { call() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val message = e.message ?: e.toString()
                withContext(Dispatchers.Main) { onError(message) }
                return
            }
            val body = response.body()
            // a 2xx reply without a body ("null") is an answer too: callers check it (an item that does not exist)
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main) { onSuccess(body as T) }
            } else {
                val message = serverMessage(response) ?: "${response.code()} ${response.message()}".trim()
                withContext(Dispatchers.Main) { onError(message) }
            }
        }

        // The "message" of a JSON error body ({"message": "..."}) or a bare JSON string, else null.
        private suspend fun serverMessage(response: Response<*>): String? {
            val text = withContext(Dispatchers.IO) {
                try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
            }
            if (text.isNullOrBlank()) return null
            return try {
                val json = JsonParser.parseString(text)
                when {
                    json.isJsonObject && json.asJsonObject.get("message")?.isJsonPrimitive == true ->
                        json.asJsonObject.get("message").asString
                    json.isJsonPrimitive -> json.asString
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
