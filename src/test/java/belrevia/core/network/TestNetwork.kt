package belrevia.core.network

import android.content.Context
import android.os.Looper
import android.provider.Settings
import belrevia.core.app_preferences.impl.di.AppPreferencesComponent
import belrevia.core.app_preferences.impl.di.AppPreferencesComponentHolder
import belrevia.core.app_preferences.impl.di.AppPreferencesDependencies
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.app_variants.impl.di.AppVariantsFeatureComponent
import belrevia.core.device_info.impl.di.DeviceInfoCoreComponent
import belrevia.core.device_info.impl.di.DeviceInfoCoreComponentHolder
import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.network.api.auth.SignInApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.network.impl.di.NetworkComponentHolder
import belrevia.core.network.impl.di.NetworkModule
import belrevia.core.network.impl.retrofit.CoreInterceptor
import belrevia.core.utils.rest.RestService
import belrevia.feature.app_events.impl.data.GlobalNewsDataSourceImpl
import belrevia.feature.auth.impl.data.AuthDataSourceImpl
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureComponent
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies
import belrevia.stub.backend.BackendServer
import belrevia.stub.backend.BackendState
import belrevia.stub.backend.Member
import belrevia.stub.backend.Plan
import belrevia.stub.backend.Txn
import com.arellomobile.mvp.MvpFacade
import com.arellomobile.mvp.PresenterStore
import com.arellomobile.mvp.PresentersCounter
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.impl.di.MainStoreComponent
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The app's own request path for tests: CoreInterceptor (host from `host_prefs`, common fields,
 * session token) under NetworkModule's two Retrofits, sent to the backend stand-in.
 */
class TestNetwork(private val context: Context) {

    val backend = BackendServer()
    val news = GlobalNewsDataSourceImpl()
    val buildConfig: BuildConfigDataSource = AppVariantsFeatureComponent.getOrCreateInstance().buildConfigDataSource
    val preferences = AppPreferencesComponent.create(object : AppPreferencesDependencies {
        override val context: Context = this@TestNetwork.context
        override val buildConfigDataSource: BuildConfigDataSource = buildConfig
    })

    private val client: OkHttpClient by lazy {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val deviceInfo = DeviceInfoCoreComponent.create(object : DeviceInfoCoreDependencies {
            override val context: Context = this@TestNetwork.context
        }).deviceInfoDataSource
        OkHttpClient.Builder()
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
    }

    /** The "moshi" Retrofit, the one most services are made from. */
    val retrofit: Retrofit by lazy { NetworkModule().provideMoshiRetrofit(client) }

    /** The "gson" Retrofit with RxJava calls. */
    val altRetrofit: Retrofit by lazy { NetworkModule().let { it.provideRetrofit(client, it.provideGson()) } }

    fun start(): TestNetwork = apply { useHost(backend.start(0)) }

    fun useHost(url: String) {
        context.getSharedPreferences("host_prefs", Context.MODE_PRIVATE).edit().putString("current_host", url).commit()
    }

    /** A new member of the stand-in, signed in: its session token is the app's. */
    fun signIn(name: String = "Dana"): Member = backend.state.lock.withLock {
        val member = backend.state.newMember(name.lowercase() + backend.state.nextId(), name, 2, 1, LocalDate.of(1995, 4, 2), "secret1")
        preferences.userAppPreferencesDataSource.token = backend.state.login(member)
        member
    }

    /** A sign-in by login and password through the app's own auth data source, as the sign-in screen makes it. */
    fun login(username: String, password: String): AuthData.Success {
        val appConfig = ServerDrivenAppConfigFeatureComponent.createComponent(object : ServerDrivenAppConfigFeatureDependencies {
            override val appConfigApiService: AppConfigApiService = altRetrofit.create(AppConfigApiService::class.java)
        }).serverDrivenAppConfigDataSource
        val auth = AuthDataSourceImpl(altRetrofit.create(SignInApiService::class.java), retrofit.create(MemberApiService::class.java), appConfig)
        return auth.signInByLogin(username, password, false).timeout(60, TimeUnit.SECONDS).blockingFirst().data as AuthData.Success
    }

    /** [member] has bought [plan] in the store today: a confirmed purchase, paid for the plan's days. */
    fun subscribe(member: Member, plan: Plan = BackendState.ABONEMENT_PLANS.first()) = backend.state.lock.withLock {
        member.abonementTill = LocalDate.now().plusDays(plan.days.toLong())
        val txn = Txn(backend.state.nextId(), member.id, plan.id, "abonement").apply { confirmed = true; time = System.currentTimeMillis() }
        backend.state.txns[txn.prepareId] = txn
    }

    fun newMember(name: String, gender: Int = 1): Member = backend.state.lock.withLock {
        backend.state.newMember(name.lowercase() + backend.state.nextId(), name, gender, 2, LocalDate.of(1990, 1, 1), "secret1")
    }

    private var restoreApp: () -> Unit = {}

    /**
     * Points the app's own components at this test: the network core and the legacy RestService
     * are process singletons made on the first test's application (its host), and the app keeps
     * its session in the preferences component of that first application. Call after [signIn];
     * [stop] puts back what was there for the tests after this one.
     */
    fun useAppNetwork() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val singletons = listOf(NetworkComponentHolder::class.java, AppPreferencesComponentHolder::class.java, DeviceInfoCoreComponentHolder::class.java)
            .map { it.getDeclaredField("component") } + RestService::class.java.getDeclaredField("instance")
        val before = singletons.map { it.isAccessible = true; it.get(null) }
        val session = (context.applicationContext as BrateVanApplication).componentHolder.component.coreAppPreferencesApi.userAppPreferencesDataSource
        val token = session.token
        restoreApp = { session.token = token; singletons.zip(before).forEach { (field, value) -> field.set(null, value) } }
        singletons.filter { it.declaringClass == NetworkComponentHolder::class.java || it.declaringClass == RestService::class.java }.forEach { it.set(null, null) }
        session.token = preferences.userAppPreferencesDataSource.token
    }

    fun stop() {
        backend.stop()
        restoreApp()
        // the main store is a process singleton made on this test's application: the next test's app makes its own
        MainStoreComponent.destroy()
        // so are the app's presenters (Moxy's store): the next test's screens get presenters of their own
        MvpFacade.getInstance().presenterStore = PresenterStore()
        MvpFacade.getInstance().presentersCounter = PresentersCounter()
    }

}

/** Runs the main looper until [value] gives one, for a minute at most (a cold JVM's first screens are slow). */
fun <T : Any> awaitValue(value: () -> T?): T {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

fun await(done: () -> Boolean) {
    awaitValue { done().takeIf { it } }
}
