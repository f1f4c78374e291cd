package belrevia.core.utils.helpers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Reports an event to the analytics outside the app's own server.
 */
public class OutsideEventsHelper {

    /**
     * Analytics names allow letters, digits and underscores only, so "system-error" is sent as
     * "system_error". Every parameter value is sent as text.
     */
    public static void sendEvent(Context context, String eventName, Map params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                bundle.putString(
                        String.valueOf(pair.getKey()).replaceAll("[^A-Za-z0-9_]", "_"),
                        String.valueOf(pair.getValue())
                );
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName.replaceAll("[^A-Za-z0-9_]", "_"), bundle);
    }
}
