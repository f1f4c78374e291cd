package com.bratevan.net.start

import android.content.Context
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * Host stand-in, not part of the app: the advertising id Google Play services keep for the device
 * this host plays, made once for it. As on a device, it can't be read on the main thread.
 */
@Implements(AdvertisingIdClient::class)
class ShadowAdvertisingIdClient {

    companion object {
        /** The device's advertising id. */
        val id: String = UUID.randomUUID().toString()

        @JvmStatic
        @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info {
            check(Looper.myLooper() != Looper.getMainLooper()) { "Calling this from your main thread can lead to deadlock" }
            return AdvertisingIdClient.Info(id, false)
        }
    }
}
