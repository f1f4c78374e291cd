/*
 * Rewrites every request on its client to one subscription URL and makes it conditional on the
 * previous response. Each call replaces the URL with the sub host, "sub/" and the user token, and
 * attaches If-Modified-Since and If-None-Match from stored user preferences. After the exchange it
 * saves the response's Last-Modified and Etag back to those preferences, so the next request sends
 * what the server last returned.
 */
package com.bratevan.net.di.innernotification.retrofit;

import com.bratevan.net.BrateVanApplication;

import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource;
import belrevia.core.utils.data.hosts.NetworkHostDataStore;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LongPollingInterceptor implements Interceptor {

    private final NetworkHostDataStore hostDataStore;
    private final UserAppPreferencesDataSource preferencesDataSource;


    public LongPollingInterceptor(NetworkHostDataStore hostDataStore,
                                  UserAppPreferencesDataSource preferencesDataSource) {
        this.hostDataStore = hostDataStore;
        this.preferencesDataSource = preferencesDataSource;
    }

    private HttpUrl buildUrl(Request request) {
        // The request's own URL is ignored, and the sub host is joined to "sub/" by plain
        // concatenation. Retrofit already requires that host, used as base URL, to end with a
        // slash.
        return HttpUrl.parse(hostDataStore.getSubHost() + "sub/" + preferencesDataSource.getToken());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request
                .newBuilder()
                .url(buildUrl(request))
                .header("If-Modified-Since", BrateVanApplication.getUserPreferences().lastModified().get())
                .header("If-None-Match", BrateVanApplication.getUserPreferences().etag().get());

        // The stored values are written only after proceed returns; if proceed throws IOException,
        // the previous values stay as they were.
        Response response = chain.proceed(builder.build());

        // Both preferences are overwritten from every response, including when the server omits
        // the header and response.header returns null.
        BrateVanApplication.getUserPreferences().lastModified().put(response.header("Last-Modified"));
        BrateVanApplication.getUserPreferences().etag().put(response.header("Etag"));
        return response;
    }
}
