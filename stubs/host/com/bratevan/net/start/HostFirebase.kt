package com.bratevan.net.start

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/**
 * Host stand-in, not part of the app: on a device the default FirebaseApp starts from the merged
 * manifest's init provider with the maker's google-services settings, neither of which this build
 * has. The host starts it itself before the app is launched, with options of its own that name no
 * real project; its messaging answers from [ShadowFirebaseMessaging], so nothing leaves the machine.
 */
object HostFirebase {

    fun start(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("host-stand-in")
                    .setProjectId("host-stand-in")
                    .setGcmSenderId("000000000000")
                    .build(),
            )
        }
    }
}
