package com.bratevan.net.start

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * Host stand-in, not part of the app: on a device Firebase starts from the merged manifest's init
 * provider and the google-services settings, neither of which this build has, so the crash
 * reporter the screens log to keeps nothing.
 */
@Implements(FirebaseCrashlytics::class)
class ShadowFirebaseCrashlytics {

    @Implementation
    fun log(message: String) {
    }

    companion object {
        private val crashlytics: FirebaseCrashlytics by lazy {
            Shadow.newInstance(
                FirebaseCrashlytics::class.java,
                arrayOf(Class.forName("com.google.firebase.crashlytics.internal.common.CrashlyticsCore")),
                arrayOf<Any?>(null),
            )
        }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseCrashlytics = crashlytics
    }
}
