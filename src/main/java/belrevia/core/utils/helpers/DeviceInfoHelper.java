/*
 * Static helpers that read the device's Android ID and derive a stable UUID string from it, the
 * Google instance ID and a fixed suffix. Equal inputs always give the same UUID.
 */
package belrevia.core.utils.helpers;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.iid.InstanceID;

import java.util.UUID;

public class DeviceInfoHelper {
    // Builds a name-based UUID from the Android ID, the instance ID and a fixed suffix
    public static String getDeviceUuid(Context context){
        // UUID.nameUUIDFromBytes makes a version 3, MD5-based UUID, and getBytes uses the platform
        // default charset, so a change in either ID changes the result.
        String uuid = UUID.nameUUIDFromBytes(
                (
                        (getAndroidId(context))
                                .concat((InstanceID.getInstance(context)).getId())
                                .concat("example.dating.app")
                ).getBytes()).toString();
        return uuid;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
