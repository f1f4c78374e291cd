/*
 * An OkHttp interceptor that writes each request and its response out as HTML-tagged text and
 * passes it to an OnGetLog listener, while the request goes on unchanged and the response is
 * returned as it came. intercept builds the request part in one StringBuilder: the start line, the
 * body's type and length, the other headers, then the body or an END marker. It then times
 * chain.proceed and builds the response part in a second builder: the status line, the headers,
 * then a body string. Each outcome ends in one log call with a title from formatLogTitle: a thrown
 * exception, a response with no body, an unreadable charset, a binary body or a normal body. The
 * response body is read through peekBody and the source's own buffer, so the caller can still
 * consume it.
 */
package com.bratevan.net.di.innernotification.retrofit

import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody

import okio.Buffer
import okio.BufferedSource
import okio.GzipSource
import okio.buffer

import org.apache.commons.lang3.StringEscapeUtils

class LongPollingLoggingInterceptor : Interceptor {

    /**
     * Receives one finished entry: a title line, the request text, the response status and headers
     * (or the failure), and the response body text, which is empty when no body is shown.
     */
    interface OnGetLog {
        fun log(title: String, request: String, responseHeader: String, responseBody: String)
    }

    /**
     * When null, every log call is skipped by the safe call, and the interceptor only forwards the
     * request.
     */
    private var logListener: OnGetLog? = null
    /**
     * Default used whenever a content type names no charset.
     */
    private val charset: Charset = StandardCharsets.UTF_8

    /**
     * Any Content-Encoding other than identity, compared ignoring case, counts as encoded; a
     * missing header does not.
     */
    private fun isEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    private fun isGzip(headers: Headers): Boolean {
        return "gzip".equals(headers["Content-Encoding"], ignoreCase = true)
    }

    /**
     * Joins the start time, formatted to milliseconds, with the elapsed time and the status; for
     * example tookMs 120, code 200 and message OK give a suffix of " - 120 ms - 200 OK".
     */
    private fun formatLogTitle(date: Date, tookMs: Long, responseCode: Int, responseMessage: String): String {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe, and
        // requests may be logged from several threads at once.
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.US)
        return simpleDateFormat.format(date.time) + " - " + tookMs + " ms - " + responseCode + " " + responseMessage
    }

    // Looks at up to 16 code points of the first 64 bytes to decide whether the content is text
    private fun isPrintable(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // For example, a 10-byte buffer copies 10 bytes and a 200-byte buffer copies 64.
            val byteCount = if (buffer.size < 64) buffer.size else 64
            // copyTo leaves the source buffer unread, so the body can still be read in full
            // afterwards.
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Tab, newline and other whitespace controls still count as text; any other
                // control character marks the content as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val hasRequestBody = requestBody != null

        val headers = request.headers
        val connection = chain.connection()
        // Falls back to HTTP/1.1 when no connection is available, which is the case for
        // application interceptors.
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1

        // The output is HTML markup: <b> marks labels and <br /> separates lines.
        val requestStartMessage = "<b>" + request.method + "</b> " + request.url + " <b>" + protocol + "</b>"

        val sb = StringBuilder()

        sb.append(requestStartMessage)

        if (requestBody != null) {
            val contentType = requestBody.contentType()
            if (contentType != null) {
                sb.append("<br /><b>")
                sb.append("Content-Type:")
                sb.append("</b> ")
                sb.append(contentType)
            }

            // A length of -1 means unknown, and the line is then left out.
            if (requestBody.contentLength() != -1L) {
                sb.append("<br /><b>")
                sb.append("Content-Length:")
                sb.append("</b> ")
                sb.append(requestBody.contentLength())
            }
        }

        val sb_body = StringBuilder()

        var i = 0
        val count = headers.size
        while (i < count) {
            val name = headers.name(i)
            // These two headers are skipped here so they are not printed twice when the body
            // already supplied them.
            if (!"Content-Type".equals(name, ignoreCase = true) && !"Content-Length".equals(
                    name,
                    ignoreCase = true
                )
            ) {
                sb.append("<br /><b>")
                sb.append(name)
                sb.append(":")
                sb.append("</b> ")
                sb.append(headers.value(i))
            }
            i++
        }

        sb.append("<br />")

        // There are three cases: no body gives a plain END line, an encoded body is not read, and
        // otherwise the body is copied and shown if it looks like text.
        if (!hasRequestBody) {
            sb.append("<br /><b>")
            sb.append("END ")
            sb.append(request.method)
            sb.append("</b>")
        } else if (isEncoded(request.headers)) {
            sb.append("<br /><b>")
            sb.append("END ").append(request.method).append(" (encoded body omitted)")
            sb.append("</b>")
        } else {
            val buffer = Buffer()
            var charset: Charset? = this.charset
            val contentType = requestBody?.contentType()
            if (requestBody != null) {
                // Uses the charset parameter of the content type and falls back to UTF-8.
                charset = contentType?.charset(this.charset) ?: this.charset

                // writeTo copies the body into a local buffer; the request object passed to
                // proceed is not altered.
                requestBody.writeTo(buffer)
            }

            // Checked before reading, since reading empties the buffer
            val printable = isPrintable(buffer)
            // The !! cannot fail, since both assignments above give a non-null charset.
            val bodyString = buffer.readString(charset!!)
            if (printable) {
                sb.append("<br />")
                sb.append(bodyString)
            } else {
                sb.append("<br /><b>")
                sb.append("END ").append(request.method).append(" (binary ")
                sb.append(if (requestBody != null) requestBody.contentLength().toString() else "0")
                sb.append("-byte body omitted)")
                sb.append("</b>")
            }
        }

        // Timing starts after the request has been formatted, so tookMs covers only proceed and
        // the network.
        val startNs = System.nanoTime()
        val currentDate = Date()
        val response: Response

        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // On failure the title gets 0 ms, code 0 and the exception message, and the same
            // exception is rethrown so the caller still sees the failure.
            sb_body.append("<b>HTTP FAILED:</b> ").append(e)
            logListener?.log(
                formatLogTitle(currentDate, 0, 0, e.message ?: ""),
                sb.toString(),
                sb_body.toString(),
                ""
            )
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body
        // A null body counts as 0, while -1 (unknown) drops the size; for example 512 bytes in 35
        // ms gives "(35ms, 512-byte)".
        val contentLength = responseBody?.contentLength() ?: 0L
        val bodySize =
            if (contentLength != -1L) ", $contentLength-byte" else ""
        sb_body.append("<b>").append(response.code).append(' ').append(response.message).append("</b> ").append(
            response.request.url).append(" <b>(").append(tookMs).append("ms").append(bodySize).append(")</b>")
        sb_body.append("<br />")

        val responseHeaders = response.headers
        i = 0
        val headersCount = responseHeaders.size
        while (i < headersCount) {
            sb_body.append("<br /><b>").append(responseHeaders.name(i)).append(":</b> ").append(
                responseHeaders.value(i))
            i++
        }

        // End of header
        var responseBodyString = ""
        // promisesBody is false, for example, for HEAD requests and 204 responses, so only the
        // status and headers are logged.
        if (!response.promisesBody()) {
            logListener?.log(
                formatLogTitle(currentDate, tookMs.toLong(), response.code, response.message),
                sb.toString(),
                sb_body.toString(),
                ""
            )
            return response
        } else {
            // peekBody copies the body into a separate object, so reading the copy leaves
            // response.body unconsumed for the caller.
            val clone = response.peekBody(Long.MAX_VALUE)

            var encoded: String? = null
            if (isGzip(responseHeaders)) {
                // Only a gzip encoding is decompressed; other encodings are read as they are.
                val buffer = GzipSource(clone.source())
                // Wrapping the gzip stream in a body lets string() decompress and decode it; the
                // Content-Length appended is the decoded character count, not the byte count.
                encoded = RealResponseBody("" + clone.contentType(), clone.contentLength(), buffer.buffer()).string()
                sb_body.append("<br /><b>Content-Length:</b> ").append(encoded.length)
            } else {
                encoded = clone.string()
            }

            var charset: Charset? = this.charset
            if (responseBody != null) {
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    try {
                        charset = contentType.charset(this.charset) ?: charset
                    } catch (e: UnsupportedCharsetException) {
                        logListener?.log(
                            formatLogTitle(currentDate, tookMs.toLong(), response.code, response.message),
                            sb.toString(),
                            sb_body.toString(),
                            "<b>Couldn't decode the response body; charset is likely malformed.<br/ ></b>"
                        )
                        return response
                    }
                }

                val originalSource: BufferedSource = responseBody.source()
                // Buffers the whole body into the source's buffer without consuming it, so the
                // buffer below holds every byte while the caller can still read them.
                originalSource.request(Long.MAX_VALUE)

                val buffer = originalSource.buffer

                // Gzip bytes are compressed and would look binary, so gzip is exempt here and its
                // decompressed text is used instead.
                if (!isPrintable(buffer) && !isGzip(responseHeaders)) {
                    responseBodyString = "<b>binary " + buffer.size + "-byte body omitted</b>"
                    logListener?.log(
                        formatLogTitle(currentDate, tookMs.toLong(), response.code, response.message),
                        sb.toString(),
                        sb_body.toString(),
                        responseBodyString
                    )
                    return response
                }

                // With a known positive length and no gzip encoding the raw bytes are decoded;
                // otherwise the peeked or decompressed text is used.
                if (contentLength > 0 && !isGzip(responseHeaders)) {
                    // Reading a clone keeps the shared source buffer intact for the caller's own
                    // read.
                    val clone = buffer.clone()
                    responseBodyString = StringEscapeUtils.unescapeJava(clone.readString(charset!!))
                } else if (encoded != null && encoded.isNotEmpty()) {
                    responseBodyString = StringEscapeUtils.unescapeJava(encoded)
                }
            }
        }
        // This is the normal path; when responseBody is null, the body string stays empty.
        logListener?.log(
            formatLogTitle(currentDate, tookMs.toLong(), response.code, response.message),
            sb.toString(),
            sb_body.toString(),
            responseBodyString
        )

        return response
    }
}
