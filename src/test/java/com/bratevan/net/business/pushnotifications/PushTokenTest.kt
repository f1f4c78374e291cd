/*
 * Builds the push-notification interactor by hand from its module's provide methods, sends a token
 * through it, and checks what the stub backend stored for the signed-in member's device. The
 * repository talks to the backend through the network's altRetrofit. The test then reads the
 * result straight from backend state under its lock, so nothing is mocked between the interactor
 * and the server stub.
 */
package com.bratevan.net.business.pushnotifications

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.SchedulersProvider
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService
import com.bratevan.net.di.pushnotifications.PushNotificationsModule
import com.bratevan.net.utils.prefs.UserPreferences_
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new push token is registered with the server for the signed-in member. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so every test starts its own network here and
     * stops it in tearDown.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theTokenIsSavedOnTheServer() {
        val me = network.signIn()
        val module = PushNotificationsModule()
        // The provide methods are nested the way a DI graph would join them: the api service and
        // two mappers go into the repository, and the repository, preferences and schedulers go
        // into the interactor.
        val interactor = module.provideInteractor(
            module.providePushNotificationsRepository(
                network.altRetrofit.create(PushNotificationsApiService::class.java),
                module.provideOnlyStatusResultMapper(),
                module.provideSendPushNotificationsTokenMapper(),
            ),
            UserPreferences_(context),
            SchedulersProvider(),
        )

        // blockingGet waits for the send to finish, so the backend already holds the token when it
        // is read below.
        interactor.sendPushNotificationsToken("fcm-token-1", "android").blockingGet()

        // The device map is copied under the backend state's lock, the same lock the other tests
        // take when they touch that state.
        val device = network.backend.state.lock.withLock { me.device.toMap() }
        // Pairing the two fields checks token and platform in one assertion: the expected pair is
        // fcm-token-1 with android.
        assertEquals("fcm-token-1" to "android", device["device_hash"] to device["platform"])
    }
}
