/*
 * Checks a push setting's round trip between the settings data source and TestNetwork's backend.
 * The data source comes from AppSettingsFeatureComponent, built on TestNetwork's retrofit, news
 * and preferences. The first read goes to the server and the write goes through setSetting. The
 * last read has readCache set, so it shows what the write left in memory.
 */
package belrevia.feature.app_settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureComponent
import belrevia.feature.app_settings.impl.di.AppSettingsFeatureDependencies
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A push-notification switch turned off is saved on the server and shown off from the settings kept in memory. */
@RunWith(RobolectricTestRunner::class)
class PushSettingsSwitchTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aSwitchTurnedOffIsSavedAndShownOff() {
        val me = network.signIn()
        val settings = AppSettingsFeatureComponent.create(object : AppSettingsFeatureDependencies {
            override fun getSettingsApiService(): SettingsApiService = network.altRetrofit.create(SettingsApiService::class.java)
            override fun getGlobalNewsDataSource(): GlobalNewsDataSource = network.news
            override fun getMyProfileDataSource(): MyProfileDataSource =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, _, _ -> null } as MyProfileDataSource
            override fun getUserAppPreferencesDataSource(): UserAppPreferencesDataSource = network.preferences.userAppPreferencesDataSource
            override fun getMemberPaymentsApiService(): MemberPaymentsApiService = network.altRetrofit.create(MemberPaymentsApiService::class.java)
        }).appSettingsDataSource
        val likes = "mobile_app_notification_who_liked_me"
        // Reads the push block and waits up to 60 seconds for its first emission. It returns the
        // type of the one setting with the likes id: single throws if there is none or more than
        // one, and !! throws if the block came back without data.
        fun likesSwitch(readCache: Boolean) = settings.getSettingsBlock(SettingsBlock.BlockId.PushNotifications, readCache)
            .timeout(60, TimeUnit.SECONDS).blockingFirst().data!!.settings.single { it.id == likes }.type

        // A fresh member's switch starts on, read from the server with readCache false.
        assertEquals(SettingsBlock.Setting.Type.Switch(isChecked = true), likesSwitch(readCache = false))

        val saved = settings.setSetting(likes, false).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertEquals(EntityWrapper.State.Success, saved.state)
        // The member's settings on the server are read under the backend lock; the switch is
        // stored there as the string "0".
        assertEquals("0", network.backend.state.lock.withLock { me.settings[likes] })
        // With readCache true, this read must reflect the successful write above rather than the
        // value from the first read.
        assertEquals(SettingsBlock.Setting.Type.Switch(isChecked = false), likesSwitch(readCache = true))
    }
}
