/*
 * Robolectric tests of the core network graph against a local BackendServer. setUp stores the
 * server's address as "current_host" in host_prefs and sets a fixed ANDROID_ID. The first test
 * signs the demo member in by writing its session token to the user preferences and fetches its
 * profile. It then swaps in an unknown token and expects an undefined_member service error and an
 * UndefinedMemberNews on the shared news source. The second test builds a Retrofit whose OkHttp
 * dispatcher refuses every call and expects a NetworkError rather than an exception.
 */
package belrevia.core.network

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.impl.di.AppPreferencesComponent
import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.app_variants.impl.di.AppVariantsFeatureComponent
import belrevia.core.device_info.api.data.DeviceInfoDataSource
import belrevia.core.device_info.impl.di.DeviceInfoCoreComponent
import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.impl.di.CoreNetworkComponent
import belrevia.core.network.impl.di.NetworkModule
import belrevia.core.network.impl.di.NetworkCoreDependencies
import belrevia.core.utils.InteropLegacyApplication
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UndefinedMemberNews
import belrevia.feature.app_events.impl.data.GlobalNewsDataSourceImpl
import belrevia.stub.backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.Executors

/** The core network graph against the backend stand-in, reached through the app's host setting. */
@RunWith(RobolectricTestRunner::class)
class NetworkCoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * setUp starts it and stores the string start returns as the host; tearDown stops it after
     * each test.
     */
    private val backend = BackendServer()
    /**
     * The same instance is handed to the network graph, so the test can observe the news the graph
     * publishes.
     */
    private val news = GlobalNewsDataSourceImpl()
    /**
     * One preferences component for the whole test: a token written to its user data source here
     * is the one the graph's interceptor and proxy read on the next request.
     */
    private val preferences = AppPreferencesComponent.create(object : AppPreferencesDependencies {
        override val context: Context = this@NetworkCoreTest.context
        override val buildConfigDataSource = AppVariantsFeatureComponent.getOrCreateInstance().buildConfigDataSource
    })

    @Before
    fun setUp() {
        // commit writes synchronously, so the host is stored before any test sends a request.
        context.getSharedPreferences("host_prefs", Context.MODE_PRIVATE).edit()
            .putString("current_host", backend.start(0)).commit()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Builds a new network component on each call. InteropLegacyApplication is a dynamic proxy
     * that answers only getAuthToken, reading the current preferences token on every call; any
     * other method throws UnsupportedOperationException.
     */
    private fun network() = CoreNetworkComponent.create(object : NetworkCoreDependencies {
        // the application part these calls read: its session token
        override val interopLegacyApplication = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(InteropLegacyApplication::class.java)
        ) { _, method, _ ->
            if (method.name == "getAuthToken") preferences.userAppPreferencesDataSource.token
            else throw UnsupportedOperationException(method.name)
        } as InteropLegacyApplication
        override val deviceInfoDataSource: DeviceInfoDataSource = DeviceInfoCoreComponent.create(object : DeviceInfoCoreDependencies {
            override val context: Context = this@NetworkCoreTest.context
        }).deviceInfoDataSource
        override val globalNewsDataSource: GlobalNewsDataSource = news
        override val context: Context = this@NetworkCoreTest.context
        override val userAppPreferencesDataSource = preferences.userAppPreferencesDataSource
        override val persistentAppPreferencesDataSource = preferences.persistentAppPreferencesDataSource
        override val buildConfigDataSource: BuildConfigDataSource = AppVariantsFeatureComponent.getOrCreateInstance().buildConfigDataSource
    })

    @Test
    fun theSessionTokenReachesTheBackendAndAnUnknownOneLogsOut(): Unit = runBlocking {
        // Finds the server's "demo" member and logs it in directly in the server state; login
        // returns the session token the app then holds.
        val demo = backend.state.members.values.first { it.username == "demo" }
        preferences.userAppPreferencesDataSource.token = backend.state.login(demo)
        val api = network().memberProfileApiServiceV2

        val profile = api.taskGetMyProfile().toApiResult { it }
        assertTrue(profile.toString(), profile is ApiResult.Success)

        // Subscribes before the bad token is used, so the news published by the refused call is
        // captured.
        val published = news.observeNews().test()
        preferences.userAppPreferencesDataSource.token = "not-a-session"
        val refused = api.taskGetMyProfile().toApiResult { it }
        // The server refuses the unknown token with code undefined_member, and toApiResult turns
        // that into a ServiceError carrying the code.
        assertEquals("undefined_member", (refused as ApiResult.ServiceError).code)
        published.assertValue(UndefinedMemberNews)
        Unit
    }

    @Test
    fun aCallRefusedBeforeItsCoroutineSuspendsIsANetworkError(): Unit = runBlocking {
        // the client's dispatcher refuses the call inside enqueue, so it ends before the caller suspends
        val refusing = Dispatcher(Executors.newSingleThreadExecutor().apply { shutdown() })
        // This client has no CoreInterceptor and no host setting; its only change is the refusing
        // dispatcher, so only the refusal path is exercised.
        val api = NetworkModule().provideMoshiRetrofit(OkHttpClient.Builder().dispatcher(refusing).build())
            .create(MemberProfileApiServiceV2::class.java)

        val refused = api.taskGetMyProfile().toApiResult { it }
        assertTrue(refused.toString(), refused is ApiResult.NetworkError)
    }
}
