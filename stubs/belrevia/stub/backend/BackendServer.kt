// Stand-in for the app's backend, which can't be had here (see /work/shared/api.md): a small HTTP server
// on 127.0.0.1 built on the JDK's com.sun.net.httpserver. It answers POST /api/get_rest.php (form and
// multipart, `service` + `task`), the chat media GETs, the long-poll channel /sub/<token>, the image
// URLs /static/... and /admin/act (another member acts, see act()), all computed from the request and
// the in-memory BackendState. Start it alone with
// `java -cp target/classes:<deps> belrevia.stub.backend.BackendServer [port]`, or from a test with
// BackendServer().start(0) (returns the URL to put in prefs `host_prefs`/`current_host`) and stop().
package belrevia.stub.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.concurrent.withLock

class BackendServer(val state: BackendState = BackendState()) {
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    private val api = BackendApi(state)

    /** Longest time a long-poll request is held before it answers 304. */
    var longPollTimeoutMs = 25_000L

    /** Starts on 127.0.0.1:[port] (0 = a free port) and returns the base URL, e.g. `http://127.0.0.1:4711`. */
    @Synchronized
    fun start(port: Int = 0): String {
        check(server == null) { "already started" }
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true")
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 64)
        pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { ex -> try { route(ex) } catch (t: Throwable) { fail(ex, t) } finally { ex.close() } }
        s.start()
        server = s
        return url()
    }

    fun url(): String = "http://127.0.0.1:${server!!.address.port}"

    @Synchronized
    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
        pool = null
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        when {
            path.endsWith("/api/get_rest.php") -> rpc(ex)
            path == "/admin/act" -> act(ex)
            path.contains("/sub/") -> longPoll(ex, path.substringAfterLast("/sub/"))
            path.startsWith("/static/") -> image(ex, path)
            else -> send(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun rpc(ex: HttpExchange) {
        val params = LinkedHashMap<String, String>()
        val files = LinkedHashMap<String, ByteArray>()
        parseForm(ex.requestURI.rawQuery, params)
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/")) parseMultipart(body, type.substringAfter("boundary=").trim('"'), params, files)
        else parseForm(String(body, Charsets.UTF_8), params)
        val origin = "http://" + (ex.requestHeaders.getFirst("Host") ?: ex.localAddress.let { "127.0.0.1:${it.port}" })
        val req = Req(params, files, origin)
        val service = params["service"] ?: ""
        val task = params["task"] ?: ""
        if (ex.requestMethod == "GET" && (task == "GetChatImage" || task == "GetChatVoice")) {
            val media = api.media(service, task, req)
            if (media == null) send(ex, 404, "text/plain", "no media".toByteArray())
            else send(ex, 200, media.first, media.second)
            return
        }
        send(ex, 200, "application/json; charset=utf-8", Json.write(api.call(service, task, req)).toByteArray())
    }

    /**
     * Another member acts while the app is open (for a run or a test): `POST /admin/act` with
     * `as=<username>`, `service`, `task` and the call's fields runs that RPC as that member.
     */
    private fun act(ex: HttpExchange) {
        val params = LinkedHashMap<String, String>()
        parseForm(ex.requestURI.rawQuery, params)
        parseForm(String(ex.requestBody.readBytes(), Charsets.UTF_8), params)
        val origin = "http://" + (ex.requestHeaders.getFirst("Host") ?: ex.localAddress.let { "127.0.0.1:${it.port}" })
        val out = actAs(params.remove("as") ?: "", params.remove("service") ?: "", params.remove("task") ?: "", params, origin)
            ?: return send(ex, 404, "text/plain", "no such member".toByteArray())
        send(ex, 200, "application/json; charset=utf-8", Json.write(out).toByteArray())
    }

    /** Runs one RPC as the member [username] (signing them in if needed), with [files] as its uploads; null for an unknown member. */
    fun actAs(username: String, service: String, task: String, fields: Map<String, String>, origin: String = url(),
              files: Map<String, ByteArray> = emptyMap()): Map<String, Any?>? {
        val token = state.lock.withLock {
            val m = state.members.values.firstOrNull { it.username == username } ?: return null
            state.tokens.entries.firstOrNull { it.value == m.id }?.key ?: state.login(m)
        }
        return api.call(service, task, Req(fields + mapOf("service" to service, "task" to task, "token" to token), files, origin))
    }

    /** nginx push-stream style: items after the Etag cursor, held until one comes or the timeout passes. */
    private fun longPoll(ex: HttpExchange, token: String) {
        ex.requestBody.readBytes()
        val cursor = ex.requestHeaders.getFirst("If-None-Match")?.trim('"', ' ')?.toLongOrNull() ?: 0L
        val out = state.awaitEvents(token, cursor, longPollTimeoutMs)
        if (out == null) return send(ex, 404, "text/plain", "unknown channel".toByteArray())
        val (items, etag) = out
        ex.responseHeaders.add("Etag", etag.toString())
        ex.responseHeaders.add("Last-Modified", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
            .format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)))
        if (items.isEmpty()) return send(ex, 304, null, ByteArray(0))
        send(ex, 200, "application/json; charset=utf-8", Json.write(mapOf("item" to items)).toByteArray())
    }

    private fun image(ex: HttpExchange, path: String) {
        val bytes = state.staticImage(path) ?: png(path)
        send(ex, 200, if (bytes.size > 3 && bytes[1] == 'P'.code.toByte()) "image/png" else "image/jpeg", bytes)
    }

    private fun send(ex: HttpExchange, code: Int, type: String?, bytes: ByteArray) {
        if (type != null) ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun fail(ex: HttpExchange, t: Throwable) {
        System.err.println("stub-backend: ${ex.requestURI}: $t")
        runCatching { send(ex, 500, "text/plain", t.toString().toByteArray()) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer()
            println("stub backend at " + server.start(args.firstOrNull()?.toInt() ?: 8080) + " (Ctrl-C stops)")
            Thread.currentThread().join()
        }

        internal fun parseForm(raw: String?, into: MutableMap<String, String>) {
            if (raw.isNullOrEmpty()) return
            for (pair in raw.split('&')) {
                if (pair.isEmpty()) continue
                val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
                into[k] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            }
        }

        /** Text parts become params; parts with a filename become files under the part name. */
        internal fun parseMultipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableMap<String, ByteArray>) {
            val text = String(body, Charsets.ISO_8859_1)
            for (part in text.split("--$boundary")) {
                val head = part.substringBefore("\r\n\r\n", "")
                if (head.isEmpty()) continue
                var data = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                val disp = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: continue
                val name = Regex("name=\"([^\"]*)\"").find(disp)?.groupValues?.get(1) ?: continue
                if (disp.contains("filename=")) files[name] = data.toByteArray(Charsets.ISO_8859_1)
                else params[name] = String(data.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        }

        /** A solid-colour PNG whose colour and size follow the path (`..._250x250.png` → 250×250). */
        internal fun png(key: String, w0: Int = 0, h0: Int = 0): ByteArray {
            val size = Regex("(\\d+)x(\\d+)").find(key)?.groupValues
            val w = if (w0 > 0) w0 else size?.get(1)?.toInt()?.coerceIn(1, 1000) ?: 64
            val h = if (h0 > 0) h0 else size?.get(2)?.toInt()?.coerceIn(1, 1000) ?: 64
            val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics()
            g.color = Color.getHSBColor((key.substringBeforeLast('_').hashCode() and 0xffff) / 65535f, 0.45f, 0.85f)
            g.fillRect(0, 0, w, h)
            g.dispose()
            return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        }
    }
}

/** One RPC request: the merged query and body fields, uploaded files, and the origin for media URLs. */
class Req(val p: Map<String, String>, val files: Map<String, ByteArray>, val origin: String) {
    var me: Member? = null
    val member: Member get() = me ?: throw ApiError("undefined_member", "Your session has ended", "system")
    fun s(k: String): String? = p[k]?.takeIf { it.isNotEmpty() }
    fun i(k: String, d: Int = 0): Int = p[k]?.trim()?.toIntOrNull() ?: d
    fun need(k: String): String = s(k) ?: throw ApiError("error", "Field $k is required")

    /** Values of `k[0]=..&k[1]=..` or `k[]=..` (or a plain `k`), in index order. */
    fun arr(k: String): List<String> = p.entries.filter { it.key == k || it.key.startsWith("$k[") }
        .sortedBy { it.key.substringAfter('[', "").substringBefore(']').toIntOrNull() ?: 0 }.map { it.value }

    /** Entries of `k[name]=v` as name → v. */
    fun sub(k: String): Map<String, String> = p.filterKeys { it.startsWith("$k[") }.mapKeys { it.key.substringAfter('[').substringBefore(']') }
}

class ApiError(val code: String, message: String, val level: String? = "user", val extra: Map<String, Any?> = emptyMap()) : Exception(message)

/** A minimal JSON writer: maps drop null values (the app's Moshi adapters refuse nulls), numbers stay numbers. */
object Json {
    fun write(v: Any?): String = StringBuilder().also { put(it, v) }.toString()

    private fun put(sb: StringBuilder, v: Any?) {
        when (v) {
            null -> sb.append("null")
            is Map<*, *> -> {
                sb.append('{')
                var first = true
                for ((k, x) in v) {
                    if (x == null) continue
                    if (!first) sb.append(',')
                    first = false
                    str(sb, k.toString()); sb.append(':'); put(sb, x)
                }
                sb.append('}')
            }
            is Iterable<*> -> { sb.append('['); v.forEachIndexed { i, x -> if (i > 0) sb.append(','); put(sb, x) }; sb.append(']') }
            is Boolean, is Int, is Long, is Short -> sb.append(v)
            is Number -> sb.append(if (v.toDouble() % 1.0 == 0.0) v.toLong().toString() else v.toString())
            else -> str(sb, v.toString())
        }
    }

    private fun str(sb: StringBuilder, s: String) {
        sb.append('"')
        for (c in s) when {
            c == '"' -> sb.append("\\\"")
            c == '\\' -> sb.append("\\\\")
            c == '\n' -> sb.append("\\n")
            c == '\r' -> sb.append("\\r")
            c == '\t' -> sb.append("\\t")
            c < ' ' -> sb.append(String.format("\\u%04x", c.code))
            else -> sb.append(c)
        }
        sb.append('"')
    }
}

/** A JSON object: pairs whose value is null are left out. */
fun obj(vararg p: Pair<String, Any?>): MutableMap<String, Any?> =
    LinkedHashMap<String, Any?>().apply { for ((k, v) in p) if (v != null) put(k, v) }
