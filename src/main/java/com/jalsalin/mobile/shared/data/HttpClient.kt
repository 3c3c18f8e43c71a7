/*
 * Declares a suspending HTTP transport whose default GET helper builds a GET request and delegates
 * to send.
 */
package com.jalsalin.mobile.shared.data

/** Lightweight HTTP abstraction.
 * */

interface HttpClient {
    suspend fun send(request: HttpRequest): HttpResponse
    suspend fun get(urlString: String, headers: Map<String, String>? = null): HttpResponse {
        return send(HttpRequest(method = "GET", url = urlString, headers = headers))
    }
    fun encodeURLQueryComponent(value: String): String
}
