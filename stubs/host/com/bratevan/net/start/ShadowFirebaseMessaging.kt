package com.bratevan.net.start

import com.google.android.datatransport.TransportFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.events.Subscriber
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.util.UUID
import java.util.concurrent.Executor

/**
 * Host stand-in, not part of the app: Firebase Cloud Messaging of the device this host plays. As
 * on a device, the default FirebaseApp must have been started ([HostFirebase]); its messaging is
 * the host's own, whose registration token is made once for this device instead of being fetched
 * from Google's servers. Nothing of the library's own runs (no sync, no network).
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    /** The library's start-up (auto-init, token sync, proxy notifications) does not run. */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    @Implementation
    protected fun __constructor__(
        app: FirebaseApp?,
        iid: FirebaseInstanceIdInternal?,
        transportFactory: Provider<TransportFactory>?,
        subscriber: Subscriber?,
        @ClassName("com.google.firebase.messaging.Metadata") metadata: Any?,
        @ClassName("com.google.firebase.messaging.GmsRpc") gmsRpc: Any?,
        taskExecutor: Executor?,
        initExecutor: Executor?,
        fileExecutor: Executor?,
    ) {
    }

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        /** The device's registration token. */
        val token: String = "host-fcm-" + UUID.randomUUID().toString().replace("-", "")

        private val messaging: FirebaseMessaging by lazy {
            fun type(name: String) = Class.forName("com.google.firebase.messaging.$name", false, FirebaseMessaging::class.java.classLoader)
            Shadow.newInstance(
                FirebaseMessaging::class.java,
                arrayOf(
                    FirebaseApp::class.java, FirebaseInstanceIdInternal::class.java, Provider::class.java, Subscriber::class.java,
                    type("Metadata"), type("GmsRpc"), Executor::class.java, Executor::class.java, Executor::class.java,
                ),
                arrayOfNulls<Any>(9),
            )
        }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        @Implementation
        fun getInstance(app: FirebaseApp): FirebaseMessaging = messaging
    }
}
