/*
 * Rewrites every outgoing OkHttp request in two steps driven by intercept. rewriteUrl moves the
 * path onto a base URL taken from NetworkHostDataStore. buildRequestBody then replaces the body
 * with one that also carries the common API fields: version, timestamp, language, platform, OS
 * release, build version, bundle id and device id, plus a token when one is set and a test flag
 * outside release builds. The base URL is chosen from the original body, which both steps read
 * through readBodyAsString, and the rebuilt request is always sent as POST.
 */
package belrevia.core.network.impl.retrofit;

import android.os.Build;

import belrevia.core.app_variants.api.domain.BuildConfigDataSource;
import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class MainInterceptor extends InterceptorBase implements Interceptor {

    private final BuildConfigDataSource buildConfigDataSource;

    private final NetworkHostDataStore networkHostDataStore;

    private final InteropLegacyApplication interopLegacyApplication;

    public MainInterceptor(BuildConfigDataSource buildConfigDataSource,
                           NetworkHostDataStore networkHostDataStore,
                           InteropLegacyApplication interopLegacyApplication) {
        this.buildConfigDataSource = buildConfigDataSource;
        this.networkHostDataStore = networkHostDataStore;
        this.interopLegacyApplication = interopLegacyApplication;
    }

    /**
     * Writes the body into an in-memory buffer and decodes it as UTF-8. A null body gives "" and a
     * write failure gives the fixed text "did not work" instead of throwing, so callers always get
     * a string.
     */
    private String readBodyAsString(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }
            return "";
        } catch (IOException e) {
            return "did not work";
        }
    }

    // Adds the common API parameters to the request body, keeping its original content.
    private RequestBody buildRequestBody(RequestBody requestBody) {
        // A missing body or a body without a content type is treated as form-encoded text.
        MediaType mediaType = requestBody != null && requestBody.contentType() != null ? requestBody.contentType() : MediaType.parse("application/x-www-form-urlencoded");
        // The test looks for the multipart form type inside the media type text, so any other
        // body, such as JSON or plain text, takes this form-text path.
        if (!mediaType.toString().contains(MultipartBody.FORM.toString())) {
            FormBody.Builder commonFields = new FormBody.Builder().addEncoded("apiver", "1.1").addEncoded("ts", String.valueOf(new Date().getTime())).addEncoded("apilang", this.interopLegacyApplication.getLanguageCode()).addEncoded("client_platform", "Android").addEncoded("client_version", Build.VERSION.RELEASE).addEncoded("client_build_version", "1.80.16").addEncoded("bundle_id", "example.dating.app").addEncoded("client_udid", this.interopLegacyApplication.getClientUdid());
            if (this.interopLegacyApplication.getAuthToken() != null && !this.interopLegacyApplication.getAuthToken().isEmpty()) {
                commonFields.addEncoded("token", this.interopLegacyApplication.getAuthToken());
            }
            if (!this.buildConfigDataSource.isRelease()) {
                commonFields.addEncoded("test_mode", "android");
            }
            FormBody commonBody = commonFields.build();
            String originalBody = readBodyAsString(requestBody);
            // The common fields are appended after the original text, with a joining "&" only when
            // the original is non-empty. For example, "task=login" becomes
            // "task=login&apiver=1.1&ts=...", while a null body becomes "apiver=1.1&ts=..." sent
            // with the default form type.
            return RequestBody.create(mediaType, originalBody + (originalBody.length() > 0 ? "&" : "") + readBodyAsString(commonBody));
        }
        // Reaching here needs a non-null body whose content type contains the multipart form type,
        // because a missing type defaults to form-encoded; the cast assumes such a body is a
        // MultipartBody.
        MultipartBody multipartBody = (MultipartBody) requestBody;
        List<MultipartBody.Part> parts = multipartBody.parts();
        // The common fields come before the original parts and the original multipart type is
        // kept, while token and test_mode are added after the original parts.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(multipartBody.type()).addFormDataPart("apiver", "1.1").addFormDataPart("ts", String.valueOf(new Date().getTime())).addFormDataPart("apilang", this.interopLegacyApplication.getLanguageCode()).addFormDataPart("client_platform", "Android").addFormDataPart("client_version", Build.VERSION.RELEASE).addFormDataPart("client_build_version", "1.80.16").addFormDataPart("bundle_id", "example.dating.app").addFormDataPart("client_udid", this.interopLegacyApplication.getClientUdid());
        for (MultipartBody.Part part : parts) {
            builder.addPart(part);
        }
        if (this.interopLegacyApplication.getAuthToken() != null && !this.interopLegacyApplication.getAuthToken().isEmpty()) {
            builder.addFormDataPart("token", this.interopLegacyApplication.getAuthToken());
        }
        if (!this.buildConfigDataSource.isRelease()) {
            builder.addFormDataPart("test_mode", "android");
        }
        return builder.build();
    }

    // Moves the request path onto the host chosen by the body type and the requested task.
    private HttpUrl rewriteUrl(Request request) {
        RequestBody requestBody = request.body();
        String url = request.url().toString();
        String host = request.url().host();
        int pathStart = url.indexOf(host) + host.length() + 1;
        if (requestBody == null || requestBody.contentType() == null) {
            return HttpUrl.parse(this.networkHostDataStore.getDefaultRestUrl() + url.substring(pathStart));
        }
        if (requestBody.contentType().toString().contains(MultipartBody.FORM.toString())) {
            return HttpUrl.parse(this.networkHostDataStore.getRestUrl() + url.substring(pathStart));
        }
        return HttpUrl.parse(this.networkHostDataStore.getEndpointForTask(extractTaskName(requestBody)) + url.substring(pathStart));
    }

    /**
     * Splits the body on "&" and each pair on "=", then returns the raw, undecoded value of the
     * first "task" pair that has a value. "task=get_profile&id=5" yields "get_profile", while a
     * bare "task=" or no task pair gives "".
     */
    private String extractTaskName(RequestBody requestBody) {
        if (requestBody != null) {
            for (String pair : readBodyAsString(requestBody).split("&")) {
                String[] keyValue = pair.split("=");
                if (keyValue.length > 1 && "task".equals(keyValue[0])) {
                    return keyValue[1];
                }
            }
        }
        return "";
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The URL is computed from the untouched request, so the task name comes from the original
        // body and not from the one with common fields added. post() sets the method to POST
        // whatever the original method was.
        return chain.proceed(request.newBuilder().url(rewriteUrl(request)).post(buildRequestBody(request.body())).build());
    }
}
