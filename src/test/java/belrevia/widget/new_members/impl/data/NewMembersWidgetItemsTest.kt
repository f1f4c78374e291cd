/*
 * Builds the app's request path by hand, putting a CoreInterceptor with its host store, device
 * info, preferences and build config inside the Retrofit from NetworkModule.provideMoshiRetrofit.
 * Against a BackendServer, it searches new members aged 20 to 40 and checks the four items
 * toWidgetItems makes. The host and the session token are both set before the call, and the
 * backend stops after each test.
 */
package belrevia.widget.new_members.impl.data

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.di.AppPreferencesComponent
import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.app_variants.impl.di.AppVariantsFeatureComponent
import belrevia.core.device_info.impl.di.DeviceInfoCoreComponent
import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies
import belrevia.core.network.api.newmemberswidget.NewMembersWidgetApiService
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.network.impl.di.NetworkModule
import belrevia.core.network.impl.retrofit.CoreInterceptor
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.impl.data.GlobalNewsDataSourceImpl
import belrevia.stub.backend.BackendServer
import belrevia.stub.backend.BackendState
import java.time.LocalDate
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The new-members widget asks the backend stand-in for members through the app's own request path
 * (CoreInterceptor, host from `host_prefs`) and shows at most four of them.
 */
@RunWith(RobolectricTestRunner::class)
class NewMembersWidgetItemsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each returned item must match one of the six men this test creates, so the state must hold
     * no other member who fits the search.
     */
    private val backend = BackendServer(BackendState(seed = false))

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theWidgetListsAtMostFourMembersOfTheSearchedAges() = runBlocking {
        // commit() writes at once, before NetworkHostDataStore is built below; start(0) returns
        // the host that is stored.
        context.getSharedPreferences("host_prefs", Context.MODE_PRIVATE).edit()
            .putString("current_host", backend.start(0)).commit()
        // A fixed ANDROID_ID, set before the device info component is built.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val buildConfig: BuildConfigDataSource = AppVariantsFeatureComponent.getOrCreateInstance().buildConfigDataSource
        val preferences = AppPreferencesComponent.create(object : AppPreferencesDependencies {
            override val context: Context = this@NewMembersWidgetItemsTest.context
            override val buildConfigDataSource: BuildConfigDataSource = buildConfig
        })
        val news = GlobalNewsDataSourceImpl()
        val deviceInfo = DeviceInfoCoreComponent.create(object : DeviceInfoCoreDependencies {
            override val context: Context = this@NewMembersWidgetItemsTest.context
        }).deviceInfoDataSource
        // CoreInterceptor is the client's only interceptor, so the request carries nothing the
        // test adds itself.
        val client = OkHttpClient.Builder()
            .addInterceptor(
                CoreInterceptor(
                    NetworkHostDataStore(context, buildConfig, news),
                    deviceInfo,
                    preferences.persistentAppPreferencesDataSource,
                    preferences.userAppPreferencesDataSource,
                    buildConfig,
                    news,
                )
            )
            .build()
        val api = NetworkModule().provideMoshiRetrofit(client).create(NewMembersWidgetApiService::class.java)

        val today = LocalDate.now()
        val men = backend.state.lock.withLock {
            val me = backend.state.newMember("dana", "Dana", 2, 1, LocalDate.of(1995, 4, 2), "secret1")
            // The token that login returns is stored in the user preferences given to the
            // interceptor.
            preferences.userAppPreferencesDataSource.token = backend.state.login(me)
            // Aged 50, outside 20 to 40, so never among the items.
            backend.state.newMember("oldman", "Old", 1, 2, today.minusYears(50), "secret1")
            (0 until 6).map { i ->
                backend.state.newMember("man$i", "Man$i", 1, 2, today.minusYears(25L + i).minusDays(1), "secret1")
            }
        }

        // No height bound, and 0 for both the photo and the online filters.
        val items = api.searchNewMembers(ageFrom = 20, ageTo = 40, heightFrom = null, hasPhoto = 0, isOnlineInMinutes = 0)
            .getOrThrow()
            .toWidgetItems(context)

        assertEquals(4, items.size)
        // Four distinct ids, so no man fills two slots.
        assertEquals(4, items.map { it.id }.toSet().size)
        items.forEach { item ->
            val man = men.single { it.id == item.id }
            assertEquals(man.name, item.name)
            assertEquals(man.username, item.username)
            assertEquals(Gender.Male, item.gender)
            assertTrue(item.age in 20..40)
            // The men were created without photos, so the count is 0 and the URL null.
            assertEquals(0, item.photoCount)
            assertEquals(null, item.photoUrl)
        }
    }
}
