/*
 * Turns each login State and Action pair into an Observable of LoginFeature effects, which the
 * feature then applies to its state. invoke dispatches internal actions (next-step checks, send
 * events, init and global news such as an SMS code) directly. It unwraps user wishes from
 * Action.Execute and maps each one to its effects. Simple wishes map to fixed effects through
 * Observable.just, while others pass the current state to helper functions such as login,
 * signUpNextStep or authBySocialNetwork. AuthRepository is the only dependency. Several branches
 * call it while invoke runs, before the returned stream is subscribed, so their reads and writes
 * happen even if nobody subscribes.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.feature.auth.impl.data.AuthRepository
import belrevia.feature.auth.impl.domain.business.LoginFeature.Effect.*
import belrevia.feature.auth.impl.domain.business.LoginFeature.Wish
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.sms_retrieved.impl.data.SmsRetrievedEvent
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import belrevia.feature.telegram_auth.api.domain.models.TelegramAuthData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implemented as a plain function type, so the feature calls it like a lambda; it keeps no state
 * of its own beyond the repository.
 */
class ActorImpl(
    val repository: AuthRepository
) : (State, Action) -> Observable<out LoginFeature.Effect> {

    /**
     * Every branch returns a stream, and a wish that does not apply in the current state returns
     * Observable.empty() rather than throwing, so no effect reaches the state.
     */
    override fun invoke(state: State, action: Action): Observable<out LoginFeature.Effect> =
        when (action) {
            // The next-step checks read the current state and decide from it whether the sign-up,
            // sign-in or recovery step may advance.
            Action.SignUpNextStepAllowCheck -> signUpNextStepAllowing(state)
            Action.SendSignInEvent -> signOut()
            Action.SendSignUpEvent -> linkSocialNetwork(state)
            Action.SignInNextStepAllowCheck -> signInNextStepAllowing(state)
            Action.RecoveryNextStepAllowCheck -> recoveryNextStepAllowing(state.recoveryPasswordScreenData)
            is Action.ExecuteGlobalNews -> when (val event = action.event) {
                // A code read from an incoming SMS is applied to the screen waiting for it
                is SmsRetrievedEvent -> when (state.screen) {
                    // On the sign-up screen the SMS code is passed as is; the same helper gets
                    // typed codes, whose digits are joined with nulls dropped, so ['1', null, '3']
                    // becomes "13".
                    State.Screen.SignUp -> inputVerifyCode(state, event.code)
                    State.Screen.RecoveryPassword ->
                        when (state.recoveryPasswordScreenData.phoneNumber) {
                            // Without a phone number in the recovery data the SMS code is ignored,
                            // and a null from recoverySetConfirmCode also ends in an empty stream.
                            null -> Observable.empty()
                            else -> recoverySetConfirmCode(state, event.code)
                                ?: Observable.empty()
                        }
                    else -> Observable.empty()
                }
                else -> Observable.empty()
            }
            // The actor passes itself in, so the initial effects can be built from its other
            // branches.
            Action.Init -> initialEffects(this)
            is Action.Execute -> when (val wish = action.wish) {
                is LoginFeature.Wish.SwitchLoginMode -> when {
                    // isNetworkReady is read once, when invoke runs, and its value is frozen into
                    // the emitted effect.
                    state.isLoading -> Observable.empty()
                    else -> Observable.just(
                        SwitchLoginMode(
                            repository.isNetworkReady()
                        )
                    )
                }
                // The host picker is only offered when there is more than one host
                is LoginFeature.Wish.ShowAvailableHosts -> when {
                    state.isLoading -> Observable.empty()
                    else -> {
                        // The host list is fetched before the screen check, so it is read even
                        // when the result is dropped.
                        val hosts = repository.getNetworkHosts()
                        when {
                            // With one host, or none, nothing is shown; with three hosts on the
                            // Main screen the screen is copied with the pair (true, hosts).
                            state.screen !is State.Screen.Main || hosts.size <= 1 -> Observable.empty()
                            else -> Observable.just(
                                ChangeActiveScreen(
                                    state.screen.copy(
                                        showAvailableHosts = true to hosts
                                    )
                                )
                            )
                        }
                    }
                }
                is LoginFeature.Wish.HideAvailableHosts -> when (state.screen) {
                    is State.Screen.Main -> Observable.just(
                        ChangeActiveScreen(
                            state.screen.copy(
                                showAvailableHosts = false to emptyList()
                            )
                        )
                    )
                    else -> Observable.empty()
                }
                is LoginFeature.Wish.SelectHost -> {
                    // The host is selected right away, whatever the screen, and before
                    // isHostConfigured is read below, so that check reflects the new host.
                    repository.selectNetworkHost(wish.index)
                    when (state.screen) {
                        is State.Screen.Main -> Observable.just(
                            SwitchLoginMode(repository.isHostConfigured()),
                            ChangeActiveScreen(
                                state.screen.copy(
                                    showAvailableHosts = false to emptyList()
                                )
                            )
                        )
                        else -> Observable.empty()
                    }
                }
                Wish.LoginWithSocialNetworks -> when {
                    // While loading, the social login request is dropped; the opposite wish on the
                    // next branch is not gated by isLoading.
                    state.isLoading -> Observable.empty()
                    else -> Observable.just(
                        LoginWithSocialNetwork(true)
                    )
                }
                Wish.LoginWithoutSocialNetworks -> Observable.just(
                    LoginWithSocialNetwork(false)
                )
                // Telegram has its own auth flow; other networks go through the common one
                is LoginFeature.Wish.LoginWithSocialNetwork -> when (wish.socialNetwork) {
                    is SocialNetworks.Telegram -> repository.loadSocialNetworkContacts()
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .flatMap { data ->
                            when (data) {
                                is TelegramAuthData.Register -> prefillSignUpFromSocialNetwork(
                                    actor = this@ActorImpl,
                                    state = state,
                                    socialNetworkData = SocialNetworksAuthDataSource.SocialNetworkData(
                                        data.id.toString(),
                                        data.firstName,
                                        null,
                                        SocialNetworks.Telegram,
                                        null,
                                        null,
                                        data.photoUrl
                                    )
                                )
                                is TelegramAuthData.SignIn -> {
                                    // The token is saved first, inside the flatMap on the io
                                    // thread; only after that is the profile fetch built.
                                    repository.saveUserToken(data.token)
                                    repository.fetchMyProfile(MyProfile.Source.Login)
                                        .flatMap { entity ->
                                            when (entity.state) {
                                                // Only after a successful fetch is
                                                // repository.myProfile read for the default screen,
                                                // and the login event is logged before the two
                                                // effects are emitted.
                                                EntityWrapper.State.Success -> {
                                                    repository.logLoginEvent()
                                                    Observable.just(
                                                        ChangeAppDefaultScreen(
                                                            repository.myProfile.appDefaultScreen
                                                        ),
                                                        LoginFeature.Effect.SignInSuccess
                                                    )
                                                }
                                                else -> Observable.just(
                                                    GetSocialNetworkDataError(
                                                        entity.state.message ?: "Unknown error"
                                                    )
                                                )
                                            }
                                        }
                                }
                                is TelegramAuthData.Cancel -> Observable.just(AuthBySocialNetworkCancel)
                                is TelegramAuthData.Error -> Observable.just(
                                    GetSocialNetworkDataError(data.message)
                                )
                                else -> Observable.just(AuthBySocialNetworkCancel)
                            }
                        }.onErrorReturn {
                            // Any error thrown upstream becomes a GetSocialNetworkDataError, with
                            // "Unknown error" when the throwable has no message. onErrorReturn
                            // stands before startWith, so the loading effect is still emitted
                            // first and is not covered by it. Downstream effects are delivered on
                            // the Android main thread.
                            LoginFeature.Effect.GetSocialNetworkDataError(it.message ?: "Unknown error")
                        }
                        .startWith(LoginFeature.Effect.AuthBySocialNetworkLoading(true))
                        .observeOn(AndroidSchedulers.mainThread())
                    else -> authBySocialNetwork(this, state, wish.socialNetwork)
                }
                // Switching to the sign-in or sign-up screen is ignored while a request is
                // loading.
                Wish.SignIn -> when (state.isLoading) {
                    false -> Observable.just(ChangeActiveScreen(State.Screen.SignIn))
                    true -> Observable.empty()
                }
                Wish.SignUp -> when (state.isLoading) {
                    false -> Observable.just(ChangeActiveScreen(State.Screen.SignUp))
                    true -> Observable.empty()
                }
                // Back handling gets the actor and state, so it can decide the target screen from
                // the current one.
                Wish.Back -> handleBackNavigation(this, state)
                is LoginFeature.Wish.SignInAuthTypeChange -> Observable.just(
                    SignInChangeAuthType(wish.authVerifyMethod)
                )
                is LoginFeature.Wish.SignInSetEmail -> Observable.just(
                    SignInSetEmail(wish.email)
                )
                is LoginFeature.Wish.SignInSetPhone -> Observable.just(
                    SignInSetPhoneNumber(
                        wish.countryCode,
                        wish.countryPhoneCode,
                        wish.phoneNumber
                    )
                )
                is LoginFeature.Wish.SignInSetPassword -> Observable.just(
                    SignInSetPassword(
                        wish.password
                    )
                )
                // Login builds its request from the current sign-in data in state.
                Wish.Login -> login(state, false)
                Wish.ResolveMemberIsOff -> resolveMemberIsOff(state)
                // Declining only emits the resolve effect, which closes the member-is-off prompt
                // without a request.
                Wish.DoNotResolveMemberIsOff -> Observable.just(
                    MemberIsOffResolve
                )
                // Recovery starts with the data already entered on the sign-in screen
                Wish.RecoveryPassword -> Observable.just(
                    RecoverySetType(state.signInScreenData.authVerifyMethod),
                    RecoverySetLogin(state.signInScreenData.email),
                    RecoverySetPhoneNumber(
                        state.signInScreenData.countryCode,
                        state.signInScreenData.phoneCountryCode,
                        state.signInScreenData.phoneNumber
                    ),
                    ChangeActiveScreen(State.Screen.RecoveryPassword)
                )
                is LoginFeature.Wish.SignUpSetFirstName -> Observable.just(
                    SignUpSetFirstName(
                        wish.firstName
                    )
                )
                is LoginFeature.Wish.SignUpShowGenders -> when {
                    // The gender picker opens only with at least two gender pairs; with zero or
                    // one the wish yields nothing.
                    state.signUpScreenData.genderPairs.size > 1 -> Observable.just(
                        SignUpSelectGenderMode(
                            wish.show
                        )
                    )
                    else -> Observable.empty()
                }
                is LoginFeature.Wish.SignUpSetGender -> selectGenderAt(state, wish.index)
                is LoginFeature.Wish.SignUpShowBirthDateCalendar -> Observable.just(
                    SignUpSelectBirthDateMode(
                        true
                    )
                )
                is LoginFeature.Wish.SignUpSetBirthDate -> Observable.just(
                    SignUpChangeBirthDate(
                        wish.value
                    ),
                    SignUpSelectBirthDateMode(
                        false
                    )
                )
                is LoginFeature.Wish.SignUpSetEmail -> Observable.just(
                    SignUpSetEmail(
                        wish.email
                    )
                )
                is LoginFeature.Wish.SignUpSetPhone -> Observable.just(
                    SignUpSetPhoneNumber(
                        wish.countryCode,
                        wish.countryPhoneCode,
                        wish.phoneNumber
                    )
                )
                is LoginFeature.Wish.SignUpSetPassword -> Observable.just(
                    SignUpSetPassword(
                        wish.password
                    )
                )
                is LoginFeature.Wish.SignUpSetVerifyCode -> inputVerifyCode(
                    state,
                    wish.confirmCode.filterNotNull().joinToString("")
                )
                // The sign-up step logic reads the whole state, so the current screen data decides
                // what the next step does.
                Wish.SignUpNextStep -> signUpNextStep(state)
                // Accepting the already-exists prompt moves to sign-in with the current state.
                // Declining only emits AlreadyExistsResolve.
                Wish.ResolveAlreadyExist -> switchToSignIn(state)
                Wish.DoNotResolveAlreadyExist -> Observable.just(
                    AlreadyExistsResolve
                )
                // The sign-up resend uses the pre-registration path, which is separate from the
                // recovery resend below.
                Wish.SignUpRetrySendCode -> preRegisterResend(state)
                // Email variants are built from the current sign-up state.
                Wish.SignUpEmailVariants -> signUpEmailVariants(state)
                // An unavailable verify method falls back to the first available one
                is LoginFeature.Wish.SignUpChangeConfirmVariant -> when {
                    // With an empty list of available methods nothing is emitted.
                    state.availableVerifyMethods.isNotEmpty() -> Observable.just(
                        when {
                            // If the available methods are [A, B] and the wish asks for C, A is
                            // chosen; a method in the list is kept as is.
                            wish.authVerifyMethod !in state.availableVerifyMethods -> SignUpChangeConfirmVariant(
                                state.availableVerifyMethods.first()
                            )
                            else -> SignUpChangeConfirmVariant(wish.authVerifyMethod)
                        }
                    )
                    else -> Observable.empty()
                }
                is LoginFeature.Wish.RecoveryTypeChange -> Observable.just(
                    RecoverySetType(wish.authVerifyMethod)
                )
                is LoginFeature.Wish.RecoverySetPhone -> Observable.just(
                    RecoverySetPhoneNumber(
                        wish.countryCode,
                        wish.phoneCountryCode,
                        wish.phoneNumber
                    )
                )
                is LoginFeature.Wish.RecoverySetLogin -> Observable.just(
                    RecoverySetLogin(wish.login)
                )
                is LoginFeature.Wish.RecoverySetConfirmCode -> recoverySetConfirmCode(
                    state,
                    wish.confirmCode.filterNotNull().joinToString("")
                )
                // Starting recovery and resending its code share one helper, so both read the same
                // recovery data from state.
                Wish.Recovery,
                Wish.RetrySendCode -> retrySendCode(state)
                // Quick login also takes the current state, like the other request branches.
                Wish.QuickLogin -> quickLogin(state)
                // Clearing the error needs no state and always emits exactly one effect.
                Wish.ClearError -> Observable.just(ClearError)
            }!!
        }
}
