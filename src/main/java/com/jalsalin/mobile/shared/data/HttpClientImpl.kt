/*
 * Performs each request on the I/O dispatcher through HttpURLConnection: it applies method and
 * headers, reads the status, reads the body as text and wraps status, headers and body in an
 * HttpResponse.
 */
package com.jalsalin.mobile.shared.data

import com.jalsalin.mobile.shared.di.CoroutineDispatchers
import com.jalsalin.mobile.shared.di.DefaultCoroutineDispatchers
import com.jalsalin.mobile.shared.logger.FuseLogger
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.withContext

class HttpClientImpl(
    private val dispatchers: CoroutineDispatchers = DefaultCoroutineDispatchers(),
) : HttpClient {

    override fun encodeURLQueryComponent(value: String): String {
        return URLEncoder.encode(value, "UTF-8")
    }

    override suspend fun send(request: HttpRequest) = withContext(dispatchers.io) {
        val url = URI.create(request.url).toURL()

        FuseLogger.verbose("${request.method} ${request.url}")

        // Only HTTP and HTTPS URLs give an HttpURLConnection; other schemes throw here.
        val connection = (url.openConnection() as? HttpURLConnection)
            ?: throw IllegalArgumentException("Unsupported URL: $url")
        connection.requestMethod = request.method
        request.headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }

        // Reading responseCode sends the request, so method and headers must be set first.
        val status = connection.responseCode
        FuseLogger.verbose("RESPONSE: $status")

        val responseContent = StringBuilder()

        try {
            // Statuses of 400 and above read errorStream, which may be null, in which case an
            // empty stream is read.
            val stream = if (status >= 400) connection.errorStream ?: ByteArrayInputStream(ByteArray(0)) else connection.inputStream
            // readLine drops line breaks, so a body of two lines arrives joined into one string.
            val reader = BufferedReader(InputStreamReader(stream))

            var inputLine: String?
            while (reader.readLine().also { inputLine = it } != null) responseContent.append(inputLine)
            reader.close()
        } finally {
            connection.disconnect()
        }

        HttpResponse(
            request = request,
            status = status,
            headers = connection.headerFields.entries.associate { it.key to it.value.joinToString(", ") },
            rawContent = responseContent.toString(),
        )
    }
}
