/*
 * Covers the ways into an account other than e-mail sign-up through AuthRepository, plus the login
 * screen's actor and reducer, against TestNetwork's backend. setUp builds the repository on a real
 * AuthDataSourceImpl. Around it sit a profile proxy that remembers what setMyProfile was given, an
 * event-logging proxy answering an empty string, and throwing proxies for every collaborator the
 * paths here must not use. Members are created in the backend and edited under its lock, and
 * sign-ins are checked by resolving the returned tokens back to members. Codes sent by SMS are
 * read from the backend's code store.
 */
package belrevia.feature.auth.impl.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.awaitValue
import belrevia.core.network.api.app_config.AppConfigApiService
import belrevia.core.network.api.auth.SignInApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.feature.auth.impl.domain.AuthDataSource.ExistInSocialNetwork
import belrevia.feature.auth.impl.domain.business.Action
import belrevia.feature.auth.impl.domain.business.ActorImpl
import belrevia.feature.auth.impl.domain.business.LoginFeature
import belrevia.feature.auth.impl.domain.business.State
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.auth.impl.domain.models.QuickLoginData
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureComponent
import belrevia.feature.server_driven_app_config.impl.di.ServerDrivenAppConfigFeatureDependencies
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The other ways into an account: phone and password, a code by SMS, sign-up by phone, the last account of this device, a social network (in, or up). */
@RunWith(RobolectricTestRunner::class)
class AuthSignInWaysTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context)
    private lateinit var repository: AuthRepository
    /**
     * The profile the proxy below hands back; it is replaced on each setMyProfile call.
     */
    private var profile = MyProfile.empty()
    /**
     * On setMyProfile, the user's memberId and name are copied into profile. Every call, that one
     * included, then answers the current profile.
     */
    private val myProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileDataSource::class.java)) { _, method, args ->
        if (method.name == "setMyProfile") (args[0] as User).let { profile = profile.copy(id = it.memberId, firstName = it.name) }
        profile
    } as MyProfileDataSource

    @Before
    fun setUp() {
        network.start()
        val appConfig = ServerDrivenAppConfigFeatureComponent.createComponent(object : ServerDrivenAppConfigFeatureDependencies {
            override val appConfigApiService: AppConfigApiService = network.altRetrofit.create(AppConfigApiService::class.java)
        }).serverDrivenAppConfigDataSource
        val preferences = network.preferences
        // The same appConfig instance is given to both the data source and the repository.
        repository = AuthRepository(
            preferences.persistentAppPreferencesDataSource,
            preferences.userAppPreferencesDataSource,
            network.buildConfig,
            NetworkHostDataStore(context, network.buildConfig, network.news),
            unused(),
            AuthDataSourceImpl(
                network.altRetrofit.create(SignInApiService::class.java),
                network.retrofit.create(MemberApiService::class.java),
                appConfig,
            ),
            myProfile, unused(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventLoggingDataSource::class.java)) { _, _, _ -> "" } as EventLoggingDataSource,
            unused(), PopupDataStore(context), network.news, unused(), appConfig,
        )
    }

    @After
    fun tearDown() = network.stop()

    /**
     * Blocks for the first emission with a 10-second limit, and throws if none arrives in time.
     */
    private fun <T> Observable<T>.get(): T = timeout(10, TimeUnit.SECONDS).blockingFirst()

    /**
     * Creates a member and, under the backend lock, gives it country code 49 and the number that
     * the phone tests here sign in with.
     */
    private fun withPhone(name: String) = network.newMember(name).also {
        network.backend.state.lock.withLock { it.phoneCc = "49"; it.phone = "15187654321" }
    }

    @Test
    fun backClosesTheSocialNetworkSheetBeforeLeavingTheScreen() {
        val actor = ActorImpl(repository)
        val reducer = LoginFeature.ReducerImpl()
        // Runs the actor for one wish, gathers all its effects and folds them through the reducer,
        // starting from this state.
        fun State.after(wish: LoginFeature.Wish) = actor(this, Action.Execute(wish)).toList().blockingGet().fold(this) { state, effect -> reducer(state, effect) }

        val sheet = State().after(LoginFeature.Wish.LoginWithSocialNetworks)
        assertTrue(sheet.mainScreenData.loginWithSocialNetwork)
        val closed = sheet.after(LoginFeature.Wish.Back)
        assertFalse(closed.mainScreenData.loginWithSocialNetwork)
        // From the closed state the actor is asked directly, and Back must yield nothing but Exit.
        assertEquals(listOf(LoginFeature.Effect.Exit), actor(closed, Action.Execute(LoginFeature.Wish.Back)).toList().blockingGet())
    }

    @Test
    fun phoneAndPasswordSignIn() {
        val ivan = withPhone("Ivan")
        // A wrong password must not sign in.
        assertFalse(repository.loginWithPhone("49", "15187654321", "wrong1", false).get().data is AuthData.Success)

        // the app sends the country as its ISO code (GetCountryCodes), the number in its own digits
        val success = repository.loginWithPhone("DE", "15187654321", "secret1", false).get().data as AuthData.Success
        // The token must resolve on the server to the member that was given the phone number.
        assertEquals(ivan.id, network.backend.state.byToken(success.token)?.id)
    }

    @Test
    fun recoveryByAnSmsCodeSignsInOnlyWithTheSentCode() {
        val ivan = withPhone("Ivan")
        // The server must report a four-digit code. The code itself is read from the backend under
        // the country code and number.
        assertEquals(4, repository.requestPhoneCode("49", "15187654321").get().data!!.verificationCodeLength)
        val code = network.backend.state.codes.getValue("sms:49:15187654321").code
        // Changing the first digit always yields a different code of the same length, for example
        // 4821 becomes 1821.
        val wrong = if (code.first() == '1') "2" + code.drop(1) else "1" + code.drop(1)

        assertFalse(repository.confirmPhoneCode("49", "15187654321", wrong).get().data is AuthData.Success)
        val success = repository.confirmPhoneCode("49", "15187654321", code).get().data as AuthData.Success
        // Only the code that was sent signs in, and its token resolves to the phone's member.
        assertEquals(ivan.id, network.backend.state.byToken(success.token)?.id)
    }

    @Test
    fun signUpOffersACodeByPhoneFirst() {
        val form = State(screen = State.Screen.SignUp, signUpScreenData = State.SignUpScreenData(
            firstName = State.SignUpScreenData.TextFieldData("Petr"), password = State.SignUpScreenData.TextFieldData("secret1"),
            gender = State.SignUpScreenData.GenderFieldData(Gender.Male to Gender.Female),
            dateOfBirthday = State.SignUpScreenData.DateFieldData(LocalDate.of(1990, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()),
        ))
        // Only the effect that sets the verification methods is kept. test() subscribes at once,
        // so awaitValue can poll the values it gathers.
        val effects = ActorImpl(repository)(form, Action.Execute(LoginFeature.Wish.SignUpNextStep))
            .ofType(LoginFeature.Effect.SignUpInitVerifyMethods::class.java).test()
        val methods = awaitValue { effects.values().firstOrNull() }
        assertEquals(AuthVerifyMethod.Sms, methods.defaultMethod)
        assertTrue(AuthVerifyMethod.Sms in methods.verifyMethods)
    }

    @Test
    fun quickLoginTakesTheLastAccountThatSignedInOnThisDevice() {
        val ivan = network.newMember("Ivan")
        val olga = network.newMember("Olga")
        val login = repository.loginWithEmail(ivan.username, "secret1", false).get().data as AuthData.Success
        repository.updateMyProfile(login.user, MyProfile.Source.Login)

        // The last login data must name the member who signed in, by id and first name.
        val last = repository.lastLoginData!!
        assertEquals(ivan.id to "Ivan", last.userId to last.firstName)
        // A quick login needs only the stored user id.
        val quick = repository.loginByUserId(last.userId, false).get().data as QuickLoginData.Success
        assertEquals(ivan.id, network.backend.state.byToken(quick.token)?.id)
        // The other member never signed in through this repository, so a quick login by its id is
        // refused as invalid credentials.
        assertTrue(repository.loginByUserId(olga.id, false).get().data is QuickLoginData.InvalidCredentials)
    }

    @Test
    fun aSwitchedOffProfileIsToldAsSuchOnEveryWayInUntilTheMemberAgreesToSwitchItOn() {
        val ivan = withPhone("Ivan")
        // Links the member to a Google account id so the social path can be tried as well.
        network.backend.state.lock.withLock { ivan.social = "google:g42" }
        assertTrue(repository.loginWithEmail(ivan.username, "secret1", false).get().data is AuthData.Success)
        // The profile is switched off only after a successful login, so each refusal below comes
        // from the status alone.
        network.backend.state.lock.withLock { ivan.status = "off" }

        assertTrue(repository.loginWithEmail(ivan.username, "secret1", false).get().data is AuthData.MemberIsOff)
        assertTrue(repository.loginWithPhone("49", "15187654321", "secret1", false).get().data is AuthData.MemberIsOff)
        assertTrue(repository.loginByUserId(ivan.id, false).get().data is QuickLoginData.MemberIsOff)
        val social = repository.loginWithSocialNetwork(google("g42", null), false).get().data
        // The social path wraps the switched-off answer in Exist, carrying the server's message.
        assertEquals(ExistInSocialNetwork.Exist(AuthData.MemberIsOff("This profile is switched off")), social)

        // Passing true as the last argument lets the phone login through and switches the profile
        // back on.
        val agreed = repository.loginWithPhone("49", "15187654321", "secret1", true).get().data as AuthData.Success
        assertEquals(ivan.id, network.backend.state.byToken(agreed.token)?.id)
        assertEquals("active", ivan.status)
    }

    @Test
    fun aSocialAccountSignsInItsLinkedProfileAndAnUnknownOneSignsUp() {
        val ivan = network.newMember("Ivan")
        network.backend.state.lock.withLock { ivan.social = "google:g42" }

        // The Google id linked above signs in that member.
        val exist = repository.loginWithSocialNetwork(google("g42", null), false).get().data as ExistInSocialNetwork.Exist
        assertEquals(ivan.id, network.backend.state.byToken((exist.authData as AuthData.Success).token)?.id)
        // An unlinked id is NotFound even when an e-mail comes with it.
        assertEquals(ExistInSocialNetwork.NotFound, repository.loginWithSocialNetwork(google("g77", "nika@mail.example"), false).get().data)

        val birth = LocalDate.of(1996, 3, 14).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val signUp = repository.registerBySocialNetwork("nika@mail.example", "Nika", Gender.Female to Gender.Male, birth, SocialNetworks.Google, "g77")
            .get().data as AuthData.Success
        // The token of the new account resolves to a member linked to the new Google id.
        assertEquals("google:g77", network.backend.state.byToken(signUp.token)?.social)
    }

    private fun google(id: String, email: String?) =
        SocialNetworksAuthDataSource.SocialNetworkData(id, "Ivan", email, SocialNetworks.Google, null, null, null)

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
