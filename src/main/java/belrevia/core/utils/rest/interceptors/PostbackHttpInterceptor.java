/*
 * Watches each response passing through the OkHttp chain and acts only on unsuccessful ones,
 * meaning a status outside 200–299. For those it reads the request's query string, the request
 * body and the response body into strings and hands them, with the status code and message, to the
 * optional OnGetLog listener. The response is returned unchanged because its body is read through
 * peekBody rather than consumed. With the no-argument constructor nothing is reported.
 */
package belrevia.core.utils.rest.interceptors;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;
import okio.GzipSource;
import okio.Okio;

public class PostbackHttpInterceptor implements Interceptor {


    private OnGetLog listener;

    public PostbackHttpInterceptor() {
    }

    public PostbackHttpInterceptor(OnGetLog listener) {
        this.listener = listener;
    }

    /**
     * Any Content-Encoding other than identity, compared case-insensitively, counts as compressed;
     * a missing header counts as plain.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    public interface OnGetLog {
        void log(String query, String request, int code, String message, String answer);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if (!response.isSuccessful()) {
            Headers responseHeaders = response.headers();
            String query, body_request = "", body_answer = "";
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                RequestBody copy = request.body();
                Charset charset = Charset.forName("UTF-8");
                Buffer buffer = new Buffer();
                MediaType contentType = copy.contentType();
                if (contentType != null && contentType.type().equals("application")) {
                    charset = contentType.charset(charset);
                    copy.writeTo(buffer);
                }
                body_request = buffer.readString(charset);
                // The query is taken only when a request body exists, and query() yields null when
                // the URL has no query string.
                query = request.url().query();
            } else {
                query = "";
            }
            if (HttpHeaders.hasBody(response)) {
                // peekBody copies up to the whole body without consuming it, so the caller can
                // still read the original response.
                ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                if (isEncoded(responseHeaders)) {
                    // A non-identity encoding is treated as gzip and decompressed before being
                    // turned into text.
                    GzipSource gzipSource = new GzipSource(responseBody.source());
                    ResponseBody decompressed = new RealResponseBody(responseBody.contentType().toString(), responseBody.contentLength(), Okio.buffer(gzipSource));
                    body_answer = decompressed.string();
                } else {
                    body_answer = responseBody.string();
                }
            }
            if (listener != null) {
                listener.log(query, body_request, response.code(), response.message(), body_answer);
            }
        }
        return response;
    }
}
