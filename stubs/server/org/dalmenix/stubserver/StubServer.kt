/*
 * Answers the app's API over a JDK HttpServer from db, which start() reloads from the seed file
 * before binding; the five route groups fill the route table once, in init. Exchanges run one at a
 * time under a lock on the server object, so handlers can change db, files and accessTokens
 * without their own locking. port and baseUrl throw while the server is not started. A path under
 * /api/ is matched by its lower-cased "METHOD path", then by the same key with its last segment
 * replaced by "*", and the handler's return value becomes JSON, with null giving a JSON null.
 * While db has a true "maintenance" field, every API path except one ending in
 * IsAllowAccessMobileApplication gets 503. A thrown Fail is answered 200 with a false
 * BaseResponse, an HttpError with its own code, and any other exception with 500 and its text.
 */
package org.dalmenix.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

/*
 * Stands in for the app's REST backend (the server behind Constants.BASE_URL + "api/", see
 * shared notes api.md): every endpoint of the app's Retrofit interfaces, answered from in-memory
 * state seeded from stubs/server/seed.json, plus solid-colour PNG placeholders for the images it
 * names (/img/...) and the ticket attachments it keeps (/files/...). Listens on 127.0.0.1 only.
 * Start: main() (port argument or -Ddalmenix.server.port, default 8089, 0 = any free port);
 * tests: StubServer(0).start() ... port / baseUrl ... stop().
 */
class StubServer @JvmOverloads constructor(
    private val requestedPort: Int = Integer.getInteger("dalmenix.server.port", 8089),
    private val seedFile: String = System.getProperty("dalmenix.server.seed", "stubs/server/seed.json")
) {
    internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    /** The server's state: the seed data, changed in place by the requests. */
    internal var db = JsonObject()
    /** Test switch: process-payment answers unpaid unless test code sets this. */
    @Volatile var paymentApproved = false
    /** Lifetime of an access token; a request with an older one gets 408. */
    @Volatile var accessTokenSeconds = 3600L
    /** The mails the server would have sent: {to, subject, body}. */
    val sentMails = mutableListOf<JsonObject>()
    internal val accessTokens = HashMap<String, Pair<String, LocalDateTime>>()
    internal val files = HashMap<String, ByteArray>()
    private val routes = HashMap<String, (Call) -> Any?>()
    private var http: HttpServer? = null

    val port: Int get() = http!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        accountRoutes(); catalogRoutes(); buyerListRoutes(); orderRoutes(); serviceRoutes()
    }

    fun start(): StubServer {
        db = JsonParser.parseString(File(seedFile).readText()).asJsonObject
        seedTimes()
        http = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0).apply {
            createContext("/") { ex -> synchronized(this@StubServer) { handle(ex) } }
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    internal fun route(key: String, handler: (Call) -> Any?) {
        routes[key.lowercase()] = handler
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim().trimEnd('/')
        try {
            when {
                path.startsWith("/img/") -> send(ex, 200, png(path), "image/png")
                path.startsWith("/files/") -> send(ex, files[path.removePrefix("/files/")]?.let { 200 } ?: 404,
                    files[path.removePrefix("/files/")] ?: ByteArray(0), "application/octet-stream")
                path.startsWith("/api/") -> {
                    val p = path.removePrefix("/api/").trim()
                    val key = "${ex.requestMethod} $p".lowercase()
                    val handler = routes[key] ?: routes[key.substringBeforeLast('/') + "/*"]
                        ?: throw HttpError(404, "No such endpoint: ${ex.requestMethod} $p")
                    if (db.b("maintenance") && !p.endsWith("IsAllowAccessMobileApplication", true))
                        throw HttpError(503, "Down for maintenance")
                    val out = when (val r = handler(Call(ex, this, p.substringAfterLast('/')))) {
                        is JsonElement -> r
                        null -> JsonNull.INSTANCE
                        is String -> JsonPrimitive(r)
                        is Number -> JsonPrimitive(r)
                        is Boolean -> JsonPrimitive(r)
                        else -> gson.toJsonTree(r)
                    }
                    send(ex, 200, gson.toJson(out).toByteArray(), "application/json; charset=utf-8")
                }
                else -> throw HttpError(404, "Not found")
            }
        } catch (e: Fail) {
            send(ex, 200, gson.toJson(br(false, e.message)).toByteArray(), "application/json; charset=utf-8")
        } catch (e: HttpError) {
            send(ex, e.code, gson.toJson(obj("message" to e.message)).toByteArray(), "application/json")
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, gson.toJson(obj("message" to e.toString())).toByteArray(), "application/json")
        }
    }

    private fun send(ex: HttpExchange, code: Int, body: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
        ex.close()
    }

    /** A 48x48 PNG of one colour chosen by the image's name. */
    private fun png(path: String): ByteArray {
        val img = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.getHSBColor((path.hashCode() and 0xffff) / 65535f, 0.45f, 0.85f)
        g.fillRect(0, 0, 48, 48)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** Seed times are hours from the start: "xInHours": -5 becomes "x": the date five hours ago. */
    private fun seedTimes(e: JsonElement = db, now: LocalDateTime = LocalDateTime.now().withNano(0)) {
        if (e is JsonArray) e.forEach { seedTimes(it, now) }
        if (e is JsonObject) for (k in e.keySet().toList()) {
            if (k.endsWith("InHours")) e[k.removeSuffix("InHours")] = fmt(now.plusMinutes((e.remove(k).asDouble * 60).toLong()))
            else seedTimes(e.get(k), now)
        }
    }

    // ---- shared helpers: state, JSON, auth, paging, mail, crypto ----

    internal fun list(name: String): List<JsonObject> = arr(name).map { it.asJsonObject }
    internal fun arr(name: String): JsonArray = db.getAsJsonArray(name) ?: JsonArray().also { db.add(name, it) }
    internal fun add(name: String, o: JsonObject): JsonObject = o.also { arr(name).add(it) }
    internal fun remove(name: String, pred: (JsonObject) -> Boolean): Int {
        val a = arr(name)
        val gone = a.filter { pred(it.asJsonObject) }
        gone.forEach { a.remove(it) }
        return gone.size
    }
    internal fun nextId(name: String, field: String) = (list(name).maxOfOrNull { it.i(field) } ?: 0) + 1
    internal fun find(name: String, field: String, value: Any?) = list(name).firstOrNull { it.s(field) == value.toString() }
    internal fun img(name: String?) = if (name.isNullOrEmpty()) "" else if (name.startsWith("http")) name else "${baseUrl}img/$name"

    internal fun br(status: Boolean, message: String? = null, data: JsonElement? = null, primaryKey: Any? = null, type: String? = null) =
        Schema.shape("BaseResponse", obj("status" to status, "message" to message, "data" to data, "primaryKey" to primaryKey, "type" to type))

    internal fun mail(to: String, subject: String, body: String) {
        sentMails.add(obj("to" to to, "subject" to subject, "body" to body, "date" to now()))
        println("[mail] to $to: $subject | $body")
    }

    internal fun newToken() = UUID.randomUUID().toString().replace("-", "")

    /** One page of [all]: [page] counts from 1. */
    internal fun <T> page(all: List<T>, page: Int, size: Int): List<T> =
        all.drop((page.coerceAtLeast(1) - 1) * size.coerceAtLeast(1)).take(size.coerceAtLeast(1))

    companion object {
        private const val KEY = "D4lm3N1xL0c4lK3y"
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        fun now(): String = fmt(LocalDateTime.now())
        fun fmt(t: LocalDateTime): String = t.format(DATE)
        fun parse(s: String?): LocalDateTime? = try { LocalDateTime.parse(s, DATE) } catch (e: Exception) { null }
        fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")

        private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(ByteArray(16)))
        }
        /** The app's field encryption: AES/CBC/PKCS5Padding, zero IV, Base64. */
        fun encrypt(s: String): String = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(s.toByteArray()))
        fun decrypt(s: String?): String = if (s.isNullOrEmpty()) "" else
            String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(s.trim())), Charsets.UTF_8)

        @JvmStatic
        fun main(args: Array<String>) {
            val server = (if (args.isNotEmpty()) StubServer(args[0].toInt()) else StubServer()).start()
            println("Stand-in server on ${server.baseUrl} (API at ${server.baseUrl}api/)")
        }
    }
}

class HttpError(val code: Int, message: String) : Exception(message)

/** A business failure: answered 200 with status false and the message. */
class Fail(message: String) : Exception(message)

fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().also { o -> pairs.forEach { (k, v) -> o[k] = v } }

fun <T> jsonArray(items: Iterable<T>, f: (T) -> JsonElement = { JsonParser.parseString(Gson().toJson(it)) }) =
    JsonArray().also { a -> items.forEach { a.add(f(it)) } }

operator fun JsonObject.set(key: String, v: Any?) = when (v) {
    null -> remove(key).let { }
    is JsonElement -> add(key, v)
    is String -> addProperty(key, v)
    is Number -> addProperty(key, v)
    is Boolean -> addProperty(key, v)
    else -> addProperty(key, v.toString())
}

private fun JsonObject.prim(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
fun JsonObject.s(k: String): String = prim(k)?.asString ?: ""
fun JsonObject.i(k: String): Int = prim(k)?.let { p -> p.asString.toDoubleOrNull()?.toInt() } ?: 0
fun JsonObject.l(k: String): Long = prim(k)?.let { p -> p.asString.toDoubleOrNull()?.toLong() } ?: 0L
fun JsonObject.d(k: String): Double = prim(k)?.asString?.toDoubleOrNull() ?: 0.0
fun JsonObject.b(k: String): Boolean = prim(k)?.let { if (it.isBoolean) it.asBoolean else it.asString.equals("true", true) } ?: false
fun JsonObject.o(k: String): JsonObject = get(k)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { add(k, it) }
fun JsonObject.a(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(k, it) }
fun JsonObject.copy(): JsonObject = deepCopy()
