/*
 * Logs each HTTP exchange as HTML-formatted text for an OnGetLog listener. Before the call it
 * describes the request line, body headers, other headers and a printable body, and it pulls
 * service and task values from the URL or the body. After the call it describes the status,
 * timing, response headers and body. Each run of intercept calls the listener at most once, on one
 * of four exits: a transport failure, an undecodable charset, a binary body or the normal end.
 * Response bodies are read by peeking or by buffering the source, so the response returned to the
 * chain can still be read.
 */
package belrevia.core.utils.rest.interceptors;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import org.apache.commons.lang3.StringEscapeUtils;

public final class PublicHttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private OnGetLog listener;

    public interface OnGetLog {
        void log(String logHeader, String serviceName, String taskName, Date date, int responseCode, String responseMessage, long millis, String requestMessage, String responseHeaders, String responseBody);
    }

    public PublicHttpLoggingInterceptor(OnGetLog listener) {
        this.listener = listener;
    }

    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Builds the summary line: a 120 ms call answered 404 Not Found gives the formatted timestamp
     * followed by " - 120ms - 404 Not Found". A new formatter is made on each call, so no
     * SimpleDateFormat is shared between threads.
     */
    private String formatLogHeader(Date date, long millis, int returnCode, String message) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.US);
        String dateString = sdf.format(date.getTime());
        return dateString + " - " + millis + "ms - " + returnCode + " " + message;
    }

    /**
     * Matches key=([^&]*) and returns the raw, undecoded value found in the full URL first, then
     * in the body, else the default. For example, the body service=Geo&task=Autocomplete with no
     * such URL parameter gives Geo for the key service.
     */
    private String findQueryParam(String source, String fullUrl, String key, String defaultParam) {
        Pattern pattern = Pattern.compile(key + "=([^&]*)");
        Matcher matcher = pattern.matcher(source);
        Matcher urlMatcher = pattern.matcher(fullUrl);
        if (urlMatcher.find()) {
            return urlMatcher.group(1);
        } else if (matcher.find()) {
            return matcher.group(1);
        } else {
            return defaultParam;
        }
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPrintable(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes and checks at most 16 code points of them; a
            // control character that is not whitespace marks the body as binary, and an
            // EOFException while decoding also counts as binary.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // chain.connection() is null when this runs as an application interceptor, and HTTP/1.1 is
        // shown as the protocol in that case.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        StringBuilder builder = new StringBuilder("<b>" + request.method() + "</b>" + " " + request.url() + " <b>" + protocol + "</b>");

        StringBuilder message = new StringBuilder();
        builder.append("<br />");
        if (hasRequestBody) {
            // Content-Type and Content-Length are taken from the body object because OkHttp adds
            // those headers later in the chain; a length of -1 means unknown and is left out.
            if (requestBody.contentType() != null) {
                builder.append("<br /><b>Content-Type:</b> ");
                builder.append(requestBody.contentType());
            }
            if (requestBody.contentLength() != -1) {
                builder.append("<br /><b>Content-Length:</b> ");
                builder.append(requestBody.contentLength());
            }
        }

        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                builder.append("<br /><b>");
                builder.append(name);
                builder.append(":</b> ");
                builder.append(headers.value(i));
            }
        }
        builder.append("<br />");
        // These labels keep their bare prefixes when the request has no body or an encoded one, so
        // the listener then gets "Service: " and "Task: " with no value.
        String service = "Service: ", task = "Task: ";

        if (!hasRequestBody) {
            builder.append("<br /><b>END ");
            builder.append(request.method());
            builder.append("</b>");
        } else if (!isEncoded(request.headers())) {
            Buffer buffer = new Buffer();

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null && contentType.type().equals("application")) {
                charset = contentType.charset(UTF8);
                requestBody.writeTo(buffer);
            }

            // Reads from a clone so the buffer still holds the bytes that isPrintable examines
            // next.
            String body = buffer.clone().readString(charset);
            service = "Service: " + findQueryParam(body, request.url().toString(), "service", "");
            task = "Task: " + findQueryParam(body, request.url().toString(), "task", "");

            if (isPrintable(buffer)) {
                builder.append("<br />");
                builder.append(body);
            } else {
                builder.append("<br /><b>END ");
                builder.append(request.method());
                builder.append(" (binary ").append(requestBody.contentLength()).append("-byte body omitted)</b>");
            }
        } else {
            builder.append("<br /><b>END ");
            builder.append(request.method());
            builder.append(" (encoded body omitted)</b>");
        }

        // The timer starts after the request text is built, so tookMs covers only the rest of the
        // chain and the network exchange.
        long startNs = System.nanoTime();
        Date date = new Date();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            message.append("<b>HTTP FAILED:</b> ").append(e);
            if (listener != null) {
                listener.log(formatLogHeader(date, 0, 0, e.getMessage()), service, task, date, 0, e.getMessage(), 0, builder.toString(), message.toString(), "");
            }
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        // contentLength is -1 when the length is unknown, and then the size suffix is dropped; a
        // length of 512 gives ", 512-byte".
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? ", " + contentLength + "-byte" : "";

        message.append("<b>");
        message.append(response.code());
        message.append(' ');
        message.append(response.message()).append("</b>");
        message.append(' ');
        message.append(response.request().url());
        message.append(" <b>(");
        message.append(tookMs);
        message.append("ms");
        message.append(bodySize);
        message.append(")</b>");
        message.append("<br />");

        Headers responseHeaders = response.headers();
        for (int i = 0, count = responseHeaders.size(); i < count; i++) {
            message.append("<br /><b>");
            message.append(responseHeaders.name(i));
            message.append(":</b> ");
            message.append(responseHeaders.value(i));
        }

        String logBody = "";
        if (HttpHeaders.hasBody(response)) {
            String answer;
            // peekBody copies the body without consuming it. For a non-identity encoding the copy
            // is passed through gzip, and the character count of the decompressed text is added to
            // the log as Content-Length.
            ResponseBody responseBodyPeek = response.peekBody(Long.MAX_VALUE);
            if (!isEncoded(responseHeaders)) {
                answer = responseBodyPeek.string();
            } else {
                GzipSource gzipSource = new GzipSource(responseBodyPeek.source());
                ResponseBody decompressed = new RealResponseBody(responseBodyPeek.contentType().toString(), responseBodyPeek.contentLength(), Okio.buffer(gzipSource));
                answer = decompressed.string();
                message.append("<br /><b>Content-Length:</b> ");
                message.append(answer.length());
            }

            // Buffering the real source loads the whole body into its buffer without consuming it,
            // so later readers of the response still get every byte.
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Falls back to UTF-8 when no charset parameter is declared; an unsupported
                    // charset ends logging early with an error body and returns the response
                    // untouched.
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    String error = "<b>Couldn't decode the response body; charset is likely malformed.<br/ ></b>";
                    if (listener != null) {
                        listener.log(formatLogHeader(date, tookMs, response.code(), response.message()), service, task, date, response.code(), response.message(), tookMs, builder.toString(), message.toString(), error);
                    }
                    return response;
                }
            }

            // Encoded bodies skip the binary check; for an unencoded body, control bytes in the
            // sample replace the logged body with its byte count and end logging there.
            if (!isPrintable(buffer) && !isEncoded(responseHeaders)) {
                String omitted = "<b>binary " + buffer.size() + "-byte body omitted</b>";
                if (listener != null) {
                    listener.log(formatLogHeader(date, tookMs, response.code(), response.message()), service, task, date, response.code(), response.message(), tookMs, builder.toString(), message.toString(), omitted);
                }
                return response;
            }

            if (contentLength > 0) {
                String log = buffer.clone().readString(charset);
                logBody += StringEscapeUtils.unescapeJava(log);
            } else if (answer != null && !answer.isEmpty()) {
                logBody += StringEscapeUtils.unescapeJava(answer);
            }
        }

        // Normal exit: the request text, the status line with headers, and the unescaped body go
        // to the listener together.
        if (listener != null) {
            listener.log(formatLogHeader(date, tookMs, response.code(), response.message()), service, task, date, response.code(), response.message(), tookMs, builder.toString(), message.toString(), logBody);
        }

        return response;
    }

}
