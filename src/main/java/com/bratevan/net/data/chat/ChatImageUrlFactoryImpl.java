/*
 * Builds server URLs for chat images at three size variants and for chat voice messages. Each
 * builder starts from the REST base URL plus a service and task query. It then appends the same
 * fixed list of client, device and token parameters one at a time through appendQueryParam, and
 * returns an empty string if any step fails to parse.
 */
package com.bratevan.net.data.chat;

import android.os.Build;

import com.bratevan.net.BrateVanApplication;

import belrevia.core.utils.data.hosts.NetworkHostDataStore;
import belrevia.core.utils.helpers.DeviceInfoHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;

public class ChatImageUrlFactoryImpl implements ChatImageUrlFactory {

    private final NetworkHostDataStore networkHostDataStore;

    public ChatImageUrlFactoryImpl(NetworkHostDataStore networkHostDataStore) {
        this.networkHostDataStore = networkHostDataStore;
    }

    private String getApiVersion() {
        return BrateVanApplication.getApiVersion();
    }

    /**
     * Returns local midnight of the current day in epoch milliseconds, using the device time zone.
     * Every call during one local day yields the same ts value, so a URL for a given id stays
     * identical until midnight.
     */
    private long getDayStartTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    private String getBaseUrl() {
        return networkHostDataStore.getRestUrl();
    }

    @Override
    public String buildChatImageUrl(int imageID) {

        String urlWithAppendedParams = getBaseUrl() + "?service=MessagesImages&task=GetChatImage&thumb_size=250&blur=1";
        URI uri = null;
        try {
            // Parameters are appended in a fixed order, each after the existing query. The base
            // URL already has a query, so every append joins with "&".
            uri = appendQueryParam(urlWithAppendedParams, "apiver=" + getApiVersion());
            uri = appendQueryParam(uri.toString(), "ts=" + getDayStartTimestamp());
            uri = appendQueryParam(uri.toString(), "id=" + imageID);
            uri = appendQueryParam(uri.toString(), "client_platform=Android");
            uri = appendQueryParam(uri.toString(), "client_version=" + Build.VERSION.RELEASE);
            uri = appendQueryParam(uri.toString(), "client_build_version=1.80.16");
            uri = appendQueryParam(uri.toString(), "bundle_id=date123.me.dating.app");
            // The device id and token are read from the application singleton each time a URL is
            // built, not cached.
            uri = appendQueryParam(uri.toString(), "client_udid=" + DeviceInfoHelper.getDeviceUuid(BrateVanApplication.getInstance()));
            uri = appendQueryParam(uri.toString(), "token=" + BrateVanApplication.getToken());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return uri.toString();
    }

    @Override
    public String buildChatImageThumbUrl(int imageID) {

        String urlWithAppendedParams = getBaseUrl() + "?service=MessagesImages&task=GetChatImage&thumb_size=250";
        URI uri = null;
        try {
            uri = appendQueryParam(urlWithAppendedParams, "apiver=" + getApiVersion());
            uri = appendQueryParam(uri.toString(), "ts=" + getDayStartTimestamp());
            uri = appendQueryParam(uri.toString(), "id=" + imageID);
            uri = appendQueryParam(uri.toString(), "client_platform=Android");
            uri = appendQueryParam(uri.toString(), "client_version=" + Build.VERSION.RELEASE);
            uri = appendQueryParam(uri.toString(), "client_build_version=1.80.16");
            uri = appendQueryParam(uri.toString(), "bundle_id=date123.me.dating.app");
            uri = appendQueryParam(uri.toString(), "client_udid=" + DeviceInfoHelper.getDeviceUuid(BrateVanApplication.getInstance()));
            uri = appendQueryParam(uri.toString(), "token=" + BrateVanApplication.getToken());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return uri.toString();
    }


    @Override
    public String buildChatImageFullUrl(int imageID) {

        String urlWithAppendedParams = getBaseUrl() + "?service=MessagesImages&task=GetChatImage&thumb_size=full";
        URI uri = null;
        try {
            uri = appendQueryParam(urlWithAppendedParams, "apiver=" + getApiVersion());
            uri = appendQueryParam(uri.toString(), "ts=" + getDayStartTimestamp());
            uri = appendQueryParam(uri.toString(), "id=" + imageID);
            uri = appendQueryParam(uri.toString(), "client_platform=Android");
            uri = appendQueryParam(uri.toString(), "client_version=" + Build.VERSION.RELEASE);
            uri = appendQueryParam(uri.toString(), "client_build_version=1.80.16");
            uri = appendQueryParam(uri.toString(), "bundle_id=date123.me.dating.app");
            uri = appendQueryParam(uri.toString(), "client_udid=" + DeviceInfoHelper.getDeviceUuid(BrateVanApplication.getInstance()));
            uri = appendQueryParam(uri.toString(), "token=" + BrateVanApplication.getToken());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return uri.toString();
    }


    @Override
    public String buildChatVoiceUrl(int voiceID) {

        String urlWithAppendedParams = getBaseUrl() + "?service=MessagesVoices&task=GetChatVoice";
        URI uri = null;
        try {
            uri = appendQueryParam(urlWithAppendedParams, "apiver=" + getApiVersion());
            uri = appendQueryParam(uri.toString(), "ts=" + getDayStartTimestamp());
            uri = appendQueryParam(uri.toString(), "id=" + voiceID);
            uri = appendQueryParam(uri.toString(), "client_platform=Android");
            uri = appendQueryParam(uri.toString(), "client_version=" + Build.VERSION.RELEASE);
            uri = appendQueryParam(uri.toString(), "client_build_version=1.80.16");
            uri = appendQueryParam(uri.toString(), "bundle_id=date123.me.dating.app");
            uri = appendQueryParam(uri.toString(), "client_udid=" + DeviceInfoHelper.getDeviceUuid(BrateVanApplication.getInstance()));
            uri = appendQueryParam(uri.toString(), "token=" + BrateVanApplication.getToken());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return uri.toString();
    }


    public URI appendQueryParam(String url, String paramToAppend) throws URISyntaxException {
        URI uri = new URI(url);
        String query = uri.getQuery();
        if (query == null) {
            query = paramToAppend;
        } else {
            query += "&" + paramToAppend;
        }

        return new URI(
                uri.getScheme(),
                uri.getAuthority(),
                uri.getPath(),
                query,
                uri.getFragment()
        );
    }
}
