/*
 * Describes one HTTP call; toString leaves headers out of logs.
 */
package com.jalsalin.mobile.shared.data

data class HttpRequest(
    val method: String = "GET",
    val url: String,
    val headers: Map<String, String>? = emptyMap(),
) {
    override fun toString() = "HttpRequest(url=$url, method=$method)"
}
