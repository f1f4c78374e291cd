/*
 * Handles an install-referrer broadcast: it injects its data store, rebuilds the push notification
 * channels, then connects to the Play install referrer service with itself as the listener. When
 * setup reports OK, the callback reads the referrer details, uploads them as a remote debug
 * message, and stores the first auth_hash query value through the application's auth hash
 * repository. onReceive must run first, because it sets appContext and referrerClient, which the
 * callback reads. Every other response code, and a service disconnect, is only logged.
 */
package com.bratevan.net.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore;

import belrevia.core.utils.helpers.RxUtils;
import belrevia.core.utils.helpers.TextHelper;
import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.RestService;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class InstallReferrerReceiver extends BroadcastReceiver implements InstallReferrerStateListener {

    private static final String TAG = InstallReferrerReceiver.class.getSimpleName();
    /**
     * Built in onReceive and read in the setup callback; it is replaced on each broadcast whose
     * intent has an action.
     */
    private InstallReferrerClient referrerClient;

    /**
     * Filled by the install referrer Dagger component in initPushNotificationsInjection, so it
     * stays null until onReceive has run.
     */
    @Inject
    PushNotificationChannelsDataStore pushChannelsDataStore;

    /**
     * Application context captured in onReceive so the asynchronous setup callback can reach the
     * REST service.
     */
    Context appContext;

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established
                Log.d(TAG, "InstallReferrer Response.OK");
                String referrerUrl;
                try {
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    referrerUrl = response.getInstallReferrer();

                    String toRemoteDebug = "referrerUrl " + referrerUrl +
                            "\n referrerClickTime " + response.getReferrerClickTimestampSeconds() +
                            "\n appInstallTime " + response.getInstallBeginTimestampSeconds() +
                            "\n instantExperienceLaunched " + response.getGooglePlayInstantParam();

                    Log.e(TAG, toRemoteDebug);

                    // Fire-and-forget upload of the debug text. The call is resubscribed up to 5
                    // more times on error, the server reply is ignored, and a final error is only
                    // printed.
                    RxUtils.applyDefaultSchedulers(RxUtils.wrapRetrofitCallHiddenChecked(appContext, RestService
                            .getInstance(appContext)
                            .saveDebug("onInstallReferrerSetup: " + toRemoteDebug, TAG), true))
                            .retry(5L).subscribe(r -> onMessageServerResponse((MessageServerModel) r), e -> ((Throwable) e).printStackTrace());

                    Map<String, List<String>> parameters = TextHelper.splitQuery(referrerUrl);
                    // Requires the key to be present with at least one value, and saves only
                    // element 0 of its list. A referrer without auth_hash leaves the stored hash
                    // untouched.
                    if(parameters.get("auth_hash") != null && !parameters.get("auth_hash").isEmpty()) {
                        String authHash = parameters.get("auth_hash").get(0);
                        BrateVanApplication.getInstance().getAuthHashRepository().saveAuthHash(authHash);
                    }

                    Log.d(TAG, "InstallReferrer " + referrerUrl);
                    // Close the connection once there is no further need to communicate with the InstallReferrer service
                    referrerClient.endConnection();
                } catch (RemoteException | UnsupportedEncodingException e) {
                    // If either exception is thrown, the endConnection call above is skipped and
                    // the error is only printed.
                    e.printStackTrace();
                }


                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app
                Log.w(TAG, "InstallReferrer Response.FEATURE_NOT_SUPPORTED");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                // Connection couldn't be established
                Log.w(TAG, "InstallReferrer Response.SERVICE_DISCONNECTED");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // API not available on the Play Store app
                Log.w(TAG, "InstallReferrer Response.SERVICE_UNAVAILABLE");
                break;
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                Log.w(TAG, "InstallReferrer Response.DEVELOPER_ERROR");
                break;
        }
    }

    private static void onMessageServerResponse(MessageServerModel result) {
        // do nothing
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Nothing reconnects here; startConnection is only called again when a new broadcast
        // reaches onReceive.
        Log.w(TAG, "InstallReferrer onInstallReferrerServiceDisconnected()");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive");
        appContext = context.getApplicationContext();
        initPushNotificationsInjection();

        // Runs on every broadcast, including one with a null action, and always before the
        // referrer check.
        pushChannelsDataStore.removeChannels();
        pushChannelsDataStore.createChannels();

        // Intents without an action still get the channel rebuild, but they never open a referrer
        // connection.
        if (intent.getAction() != null) {
            referrerClient = InstallReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(this);
        }
    }

    private void initPushNotificationsInjection() {
        BrateVanApplication.getInstance().getInstallReferrerComponent().inject(this);
    }
}
