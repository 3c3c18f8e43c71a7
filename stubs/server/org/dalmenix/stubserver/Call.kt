package org.dalmenix.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.time.LocalDateTime

/*
 * One request to the stand-in server: query, JSON body, form or multipart fields, uploaded files,
 * the last path segment ([param]) and the buyer its Bearer token names.
 */
class Call(private val ex: HttpExchange, private val server: StubServer, val param: String) {
    private val bytes: ByteArray = ex.requestBody.readBytes()
    private val type = ex.requestHeaders.getFirst("Content-Type") ?: ""

    val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .associate { StubServer.decode(it.substringBefore('=')).lowercase() to StubServer.decode(it.substringAfter('=', "")) }

    val json: JsonObject by lazy {
        val text = String(bytes, Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    /** Text fields of a form or multipart body, and the files of a multipart body (name, bytes). */
    val form = HashMap<String, String>()
    val files = ArrayList<Pair<String, ByteArray>>()

    init {
        if (type.startsWith("application/x-www-form-urlencoded")) String(bytes, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }
            .forEach { form[StubServer.decode(it.substringBefore('='))] = StubServer.decode(it.substringAfter('=', "")) }
        if (type.startsWith("multipart/")) parseMultipart(type.substringAfter("boundary=").trim('"'))
    }

    private fun parseMultipart(boundary: String) {
        val text = String(bytes, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val body = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (filename != null) files.add(filename to body) else form[name] = String(body, Charsets.UTF_8)
        }
    }

    fun q(name: String): String? = query[name.lowercase()]
    fun qi(name: String): Int = q(name)?.toDoubleOrNull()?.toInt() ?: 0
    /** A form field, "null" and "" taken as absent. */
    fun f(name: String): String? = form[name]?.takeUnless { it.isEmpty() || it == "null" }

    val token: String? = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    /** The signed-in buyer; 401 for a missing or unknown token, 408 for an expired one. */
    fun buyer(): JsonObject {
        val (id, issued) = server.accessTokens[token ?: throw HttpError(401, "Authorization required")]
            ?: throw HttpError(401, "Invalid token")
        if (issued.plusSeconds(server.accessTokenSeconds).isBefore(LocalDateTime.now())) throw HttpError(408, "Token expired")
        return server.find("buyers", "buyerId", id) ?: throw HttpError(401, "Unknown buyer")
    }

    /** The buyer when a valid token came along, else null (public endpoints); 401 for the token of a closed account. */
    fun buyerOrNull(): JsonObject? {
        if (token == null || token !in server.accessTokens) return null
        return try { buyer() } catch (e: HttpError) { if (e.code == 401) throw e else null }
    }
}
