/*
 * Reports the device's current Wi-Fi access point to the server on connectivity broadcasts, keyed
 * by the device's Android ID. Each receiver instance ignores its first event. Later events with an
 * active connection send the Wi-Fi BSSID, or send an empty BSSID once per run of non-Wi-Fi
 * connectivity.
 */
package com.bratevan.net.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import belrevia.core.utils.helpers.DeviceInfoHelper;
import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.RestService;

public class WifiReceiver extends BroadcastReceiver {

    /**
     * Held per instance, unlike the two static flags, so every new receiver instance skips its own
     * first event.
     */
    private boolean isFirstEventHandled = false;
    private static boolean isConnected = true;
    /**
     * Shared by all instances. It is set after an empty report and cleared after a Wi-Fi report.
     * Example: Wi-Fi sends the BSSID and clears the flag, mobile sends "" and sets it, a second
     * mobile event sends nothing, and Wi-Fi sends again.
     */
    private static boolean mobileRequestSent = false;

    public void sendConnectionInfo(Context context, String bssid) {
        // A null BSSID is sent as an empty string. retry(2) allows up to three attempts, and the
        // response is ignored.
        RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCall(context, RestService
                .getInstance(context)
                .updateMobileBssid(DeviceInfoHelper.getAndroidId(context), bssid != null ? bssid : "")))
                .retry(2L).subscribe(r -> onMessageServerResponse((MessageServerModel) r), e -> ((Throwable) e).printStackTrace());
    }

    private static void onMessageServerResponse(MessageServerModel result) {
        // do nothing
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isFirstEventHandled) {
            isFirstEventHandled = true;
            return;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnected()) {
            isConnected = true;
            int type = activeNetwork.getType();

            if (type == ConnectivityManager.TYPE_WIFI) {
                WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = mWifiManager.getConnectionInfo();
                sendConnectionInfo(context.getApplicationContext(), info.getBSSID());
                mobileRequestSent = false;
            } else if(!mobileRequestSent) {
                mobileRequestSent = true;
                sendConnectionInfo(context.getApplicationContext(), "");
            }
        } else {
            isConnected = false;
        }
    }
}
