/*
 * Tests AuthDataSourceImpl's sign-up by e-mail and AuthRepository's login by e-mail against
 * TestNetwork's backend. setUp starts the network and builds the data source on both retrofit
 * clients and the server-driven app config. preRegisterByEmail sends a fixed sign-up form in which
 * only the e-mail varies. The tests read the backend's pending registrations, codes and members to
 * check what the server stored. The login test then sends a settings request to check that the
 * saved token is the one used next.
 */
package belrevia.feature.auth.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.SettingsApiService
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.network.api.auth.SignInApiService
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.auth.impl.domain.models.AuthPreRegisterResult
import belrevia.feature.auth.impl.domain.models.AuthType
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureComponent
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthDataSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The network is created but not started here; setUp starts it before each test and tearDown
     * stops it.
     */
    private val network = TestNetwork(context)
    private lateinit var auth: AuthDataSourceImpl

    @Before
    fun setUp() {
        network.start()
        // The app config data source is built from its own Dagger component on the alternative
        // retrofit client.
        val appConfig = ServerDrivenAppConfigFeatureComponent.createComponent(object : ServerDrivenAppConfigFeatureDependencies {
            override val appConfigApiService: AppConfigApiService = network.altRetrofit.create(AppConfigApiService::class.java)
        }).serverDrivenAppConfigDataSource
        auth = AuthDataSourceImpl(
            network.altRetrofit.create(SignInApiService::class.java),
            network.retrofit.create(MemberApiService::class.java),
            appConfig,
        )
    }

    @After
    fun tearDown() = network.stop()

    /**
     * Each call waits up to 60 seconds for the first result. The birth date is the start of that
     * day in the system time zone, given as epoch milliseconds.
     */
    private fun preRegisterByEmail(email: String): EntityWrapper<AuthPreRegisterResult> =
        auth.preRegister(
            authType = AuthType.Email,
            firstName = "Mira",
            gender = Gender.Female,
            lookGender = Gender.Male,
            birthDate = LocalDate.of(1996, 3, 14).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            password = "secret12",
            email = email,
            tid = "",
            appsflyerDeviceId = "",
            guestPushId = null,
        ).timeout(60, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun theEmailStepOfSignUpIsRefusedForAnEmptyOrInvalidEmail() {
        // Both an empty address and one with no at sign must come back as a validation error
        // rather than a network failure.
        for (email in listOf("", "mira.example")) {
            val result = preRegisterByEmail(email)
            assertTrue("$email: ${result.state}", result.data is AuthPreRegisterResult.ValidateError)
        }
        // Refused attempts must leave nothing pending on the server.
        assertTrue(network.backend.state.pending.isEmpty())

        val accepted = preRegisterByEmail("mira@mail.example")
        // The same form with a well-formed address is accepted, so the refusals above came from
        // the e-mail alone.
        assertTrue("${accepted.state}", accepted.data is AuthPreRegisterResult.Done)
    }

    @Test
    fun aWrongConfirmationCodeIsRefusedAndTheRightOneSignsUp() {
        val done = preRegisterByEmail("nora@mail.example").data as AuthPreRegisterResult.Done
        // the code goes out by e-mail, not in the answer: read it where the stand-in sent it
        assertNull(done.verifyCode)
        // The code is looked up under the registration hash returned by the first step.
        val code = network.backend.state.codes.getValue("reg:${done.registerHash}").code
        // Changing the first digit always gives a different code of the same length: 1234 becomes
        // 2234 and 5678 becomes 1678. An empty code would make first() throw.
        val wrong = if (code.first() == '1') "2" + code.drop(1) else "1" + code.drop(1)

        val refused = auth.verifyRegister(done.registerHash, wrong).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertFalse("${refused.state}", refused.data is AuthData.Success)
        // The wrong code must not create the member.
        assertNull(network.backend.state.members.values.firstOrNull { it.email == "nora@mail.example" })

        val accepted = auth.verifyRegister(done.registerHash, code).timeout(60, TimeUnit.SECONDS).blockingFirst()
        val success = accepted.data as AuthData.Success
        // The returned token must resolve on the server to the member just registered with that
        // e-mail.
        assertEquals("nora@mail.example", network.backend.state.byToken(success.token)?.email)
    }

    @Test
    fun aLoginStoresTheSessionTokenTheAppSendsNext() {
        val preferences = network.preferences
        // Only the preferences, build config, host store, auth data source, popup store, news and
        // app config are real. The unused proxies fail the test if the login path calls them.
        val repository = AuthRepository(
            preferences.persistentAppPreferencesDataSource,
            preferences.userAppPreferencesDataSource,
            network.buildConfig,
            NetworkHostDataStore(context, network.buildConfig, network.news),
            unused(), auth, unused(), unused(), unused(), unused(),
            PopupDataStore(context), network.news, unused(),
            ServerDrivenAppConfigFeatureComponent.createComponent(object : ServerDrivenAppConfigFeatureDependencies {
                override val appConfigApiService: AppConfigApiService = network.altRetrofit.create(AppConfigApiService::class.java)
            }).serverDrivenAppConfigDataSource,
        )
        // No token is stored before login, so the later check shows that this repository wrote it.
        assertNull(preferences.userAppPreferencesDataSource.token)

        val wrong = repository.loginWithEmail("demo", "wrong1", false).timeout(60, TimeUnit.SECONDS).blockingFirst()
        // A wrong password must not give a Success.
        assertFalse(wrong.data is AuthData.Success)

        val login = repository.loginWithEmail("demo", "secret", false).timeout(60, TimeUnit.SECONDS).blockingFirst()
        val success = login.data as AuthData.Success
        assertEquals("Demo", success.user.name)
        // saveUserToken writes the token into the user preferences that are read back below.
        repository.saveUserToken(success.token)

        assertEquals(success.token, preferences.userAppPreferencesDataSource.token)
        assertEquals("demo", network.backend.state.byToken(preferences.userAppPreferencesDataSource.token)?.username)
        // the next request carries the stored token: the signed-in member's own settings
        val settings = network.altRetrofit.create(SettingsApiService::class.java).taskGetMySettings()
            .timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertTrue(settings.isSuccess)
        // Finds the e-mail block and takes its first setting; first and !! both throw if the
        // server left them out.
        val email = settings.settings!!.first { it.blockId == "email_settings" }.blockSettings!!.first()
        assertEquals("demo@mail.example", email.value)
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
