/*
 * Holds a finished call's status, joined headers and body; isSuccess accepts only status 200
 * through 299.
 */
package com.jalsalin.mobile.shared.data

class HttpResponse(
    val request: HttpRequest,
    val status: Int = 200,
    val headers: Map<String, String> = mapOf(),
    val rawContent: Any,
) {
    val isSuccess: Boolean
        get() = status in 200..299

    override fun toString() = "HttpResponse(url=${request.url}, status=$status)"
}
