/*
 * Turns login actions into streams of LoginFeature.Effect: sign-in through a social network,
 * filling the sign-up form, registering, going back and building the initial state.
 * authBySocialNetwork fetches profile data for the chosen network and passes it to
 * authBySocialNetworkData. That function either logs in an existing account through
 * actor.handleAuthData or falls through to prefillSignUpFromSocialNetwork.
 * prefillSignUpFromSocialNetwork emits form effects and, when the data is complete, registers at
 * once through signUpWithSocialNetwork. Repository requests run on Schedulers.io() and their
 * effects are observed on the Android main thread. The State passed in is only read; every change
 * is reported as an effect.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.auth.impl.domain.AuthDataSource
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.popups.impl.domain.toPopupItem
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Emits LoginWithSocialNetwork(false) and loading true first, then the fetch and login effects,
 * and ends with loading false, also after an error, since onErrorResumeNext turns it into effects
 * before concatWith. A network outside the five branches gets Observable.never(), so that stream
 * never reaches the closing loading effect.
 */
internal fun authBySocialNetwork(
    actor: ActorImpl, state: State, socialNetwork: SocialNetworks
): Observable<LoginFeature.Effect> {
    // Only the Google and Tiktok branches check the wrapper state, turning a non-success state
    // into an effect through handleUserError; the other three branches wrap the fetched value as
    // is.
    val socialNetworkData: Observable<SocialNetworkGetDataResult> = when (socialNetwork) {
        SocialNetworks.Google -> {
            actor.repository.loadSocialNetworkUser().toObservable().flatMap {
                if (it.state == EntityWrapper.State.Success) {
                    // Assumes a Success wrapper always carries data; a null here throws, and the
                    // error becomes effects through handleAuthError.
                    Observable.just(SocialNetworkGetDataResult(it.data!!, null))
                } else {
                    actor.handleUserError(it.state).map { SocialNetworkGetDataResult(null, it) }
                }
            }
        }
        SocialNetworks.Tiktok -> {
            actor.repository.loadSocialNetworkLocation().toObservable().flatMap {
                if (it.state == EntityWrapper.State.Success) {
                    Observable.just(SocialNetworkGetDataResult(it.data!!, null))
                } else {
                    actor.handleUserError(it.state).map { SocialNetworkGetDataResult(null, it) }
                }
            }
        }
        SocialNetworks.Facebook -> {
            actor.repository.loadSocialNetworkProfile()
                .toObservable()
                .map { SocialNetworkGetDataResult(it, null) }
        }
        SocialNetworks.Odnoklassniki -> {
            actor.repository.loadSocialNetworkStatus()
                .toObservable()
                .map { SocialNetworkGetDataResult(it, null) }
        }
        SocialNetworks.Vkontakte -> {
            actor.repository.loadSocialNetworkAvatar()
                .toObservable()
                .map { SocialNetworkGetDataResult(it, null) }
        }
        else -> Observable.never<SocialNetworkGetDataResult>()
    }

    // GetSocialNetworkDataSuccess is prepended, so subscribers see the fetched data before any
    // effect of the login request that follows.
    return socialNetworkData.observeOn(AndroidSchedulers.mainThread()).flatMap {
        if (it.socialNetworkData != null) {
            authBySocialNetworkData(actor, state, it.socialNetworkData, false).startWith(
                LoginFeature.Effect.GetSocialNetworkDataSuccess(it.socialNetworkData)
            )
        } else if (it.effect != null) {
            Observable.just(it.effect)
        } else {
            // A result holding neither data nor an effect ends this branch without emitting
            // anything.
            Observable.empty()
        }
    }.onErrorResumeNext(Function<Throwable, Observable<LoginFeature.Effect>> { handleAuthError(it) }).concatWith(
        Observable.just(
            LoginFeature.Effect.AuthBySocialNetworkLoading(
                isLoading = false
            )
        )
    ).startWithArray(
        LoginFeature.Effect.LoginWithSocialNetwork(
            enabled = false
        ), LoginFeature.Effect.AuthBySocialNetworkLoading(isLoading = true)
    )
}

/**
 * Emits loading false, then GetSocialNetworkDataError only when the message is non-empty; a
 * throwable with a null or empty message yields the loading effect alone. In authBySocialNetwork
 * the outer concatWith then adds a second AuthBySocialNetworkLoading(false).
 */
private fun handleAuthError(throwable: Throwable): Observable<LoginFeature.Effect> {
    throwable.printStackTrace()
    return Observable.just<LoginFeature.Effect>(
        LoginFeature.Effect.AuthBySocialNetworkLoading(isLoading = false)
    ).concatWith(
        if (!throwable.message.isNullOrEmpty()) {
            Observable.just(LoginFeature.Effect.GetSocialNetworkDataError(throwable.message!!))
        } else {
            Observable.empty()
        }
    )
}

/**
 * Success with NotFound leads to sign-up prefill and Exist hands the auth data to the actor.
 * UserError becomes AuthBySocialNetworkError with its message, or an empty string when it has
 * none. Any other state goes to handleUserError. consentOfferAnswer is passed through unchanged:
 * false from authBySocialNetwork, the caller's answer from authWithSavedSocialNetwork.
 */
internal fun authBySocialNetworkData(
    actor: ActorImpl,
    state: State,
    socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData,
    consentOfferAnswer: Boolean
): Observable<LoginFeature.Effect> {
    // The request is subscribed on Schedulers.io() and its effects are delivered on the main
    // thread.
    return actor.repository.loginWithSocialNetwork(socialNetworkData, consentOfferAnswer)
        .subscribeOn(Schedulers.io())
        .flatMap {
            if (it.state == EntityWrapper.State.Success) {
                when (val inSocialNetwork = it.data!!) {
                    is AuthDataSource.ExistInSocialNetwork.NotFound -> {
                        prefillSignUpFromSocialNetwork(actor, state, socialNetworkData)
                    }
                    is AuthDataSource.ExistInSocialNetwork.Exist -> {
                        actor.handleAuthData(state, inSocialNetwork.authData)
                    }
                }
            } else if (it.state is EntityWrapper.State.UserError) {
                Observable.just(
                    LoginFeature.Effect.AuthBySocialNetworkError(
                        it.state.message ?: ""
                    )
                )
            } else {
                actor.handleUserError(it.state)
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Repeats the login with the social data kept in the main screen state, passing the given consent
 * answer; when no data is kept it completes without effects.
 */
fun authWithSavedSocialNetwork(
    actor: ActorImpl, state: State, answerConsentOffer: Boolean
): Observable<LoginFeature.Effect> {
    val socialNetworkData = state.mainScreenData.socialNetworkData
    return if (socialNetworkData == null) {
        Observable.empty()
    } else {
        authBySocialNetworkData(actor, state, socialNetworkData, answerConsentOffer).startWith(
            LoginFeature.Effect.AuthBySocialNetworkLoading(isLoading = true)
        )
    }
}

/**
 * Collects effects in a fixed order: first name, gender, birth date, email, confirm variant,
 * social network and an empty verify code. It then appends either the registration stream or
 * SignUpHandleBySocialNetwork.
 */
internal fun prefillSignUpFromSocialNetwork(
    actor: ActorImpl,
    state: State,
    socialNetworkData: SocialNetworksAuthDataSource.SocialNetworkData
): Observable<LoginFeature.Effect> {
    val effects = mutableListOf<LoginFeature.Effect>()
    var processedSocialNetworkData = socialNetworkData

    effects += LoginFeature.Effect.SignUpSetFirstName(
        socialNetworkData.firstName
    )

    // When gender selection is off and exactly one pair is configured, that pair wins over the
    // network's gender. Otherwise the network's gender becomes a (network, flavor) pair through
    // mapGenderForFlavor, or null when the network gave none.
    val gender = if (!state.signUpScreenData.genderSelection
        && state.signUpScreenData.genderPairs.size == 1
    ) {
        state.signUpScreenData.genderPairs.first()
    } else {
        socialNetworkData.gender?.let {
            val genderInFlavor = actor.repository.mapGenderForFlavor(it)
            Pair(it, genderInFlavor)
        }
    }
    effects += LoginFeature.Effect.SignUpChangeGender(gender)

    effects += LoginFeature.Effect.SignUpChangeBirthDate(socialNetworkData.dateOfBirthday)

    effects += LoginFeature.Effect.SignUpSetEmail(
        socialNetworkData.email ?: ""
    )

    // SMS is chosen only when the email is null or empty and SMS is available. For example, no
    // email and methods {Sms, Email} gives Sms, while no email and methods {Email} gives Email
    // even though the email field stays blank.
    effects += LoginFeature.Effect.SignUpChangeConfirmVariant(
        if (socialNetworkData.email.isNullOrEmpty()
            && state.availableVerifyMethods.contains(AuthVerifyMethod.Sms)
        ) {
            AuthVerifyMethod.Sms
        } else {
            AuthVerifyMethod.Email
        }
    )

    effects += LoginFeature.Effect.SignUpSetSocialNetwork(socialNetworkData)

    // one empty slot per verification code digit
    effects += LoginFeature.Effect.SignUpSetVerifyCode(
        (0 until (state.signUpScreenData.preRegisterData.verifyCodeLength)).map { null }.toList()
    )

    // Uses the second value of the single configured pair as the gender, so the completeness check
    // and the registration call below see it even when the network supplied no gender.
    if (!state.signUpScreenData.genderSelection && state.signUpScreenData.genderPairs.size == 1) {
        processedSocialNetworkData = processedSocialNetworkData.copy(
            gender = state.signUpScreenData.genderPairs[0].second
        )
    }

    // The non-null assertions in this branch hold only if isSocialDataComplete returns true just
    // when email, gender and birth date are set; otherwise they throw inside this function.
    return if (processedSocialNetworkData.isSocialDataComplete()) {
        signUpWithSocialNetwork(
            actor,
            processedSocialNetworkData.email!!,
            processedSocialNetworkData.firstName,
            if (!state.signUpScreenData.genderSelection && state.signUpScreenData.genderPairs.size == 1) {
                state.signUpScreenData.genderPairs[0]
            } else {
                processedSocialNetworkData.gender!!.let {
                    val genderInFlavor = actor.repository.mapGenderForFlavor(it)
                    Pair(it, genderInFlavor)
                }
            },
            processedSocialNetworkData.dateOfBirthday!!,
            processedSocialNetworkData.socialNetworks,
            processedSocialNetworkData.id,
            processedSocialNetworkData.avatarUrl
        )
    } else {
        Observable.just(LoginFeature.Effect.SignUpHandleBySocialNetwork)
    }.let {
        // The form effects are emitted before the registration outcome, so the sign-up fields are
        // filled whether registration then succeeds, fails or is left to the user.
        Observable.fromArray(*effects.toTypedArray()).concatWith(it)
    }
}

/**
 * The avatar URL is not sent with the registration request. On Success it is uploaded separately,
 * and SignUpSuccess reports whether that upload was started. MemberIsOff and MemberIsBan become
 * effects carrying their messages; failed states go to handleUserError.
 */
private fun signUpWithSocialNetwork(
	actor: ActorImpl,
	email: String,
	firstName: String,
	gender: Pair<Gender, Gender>,
	dateOfBirthday: Long,
	socialNetwork: SocialNetworks,
	id: String,
	avatar: String?,
): Observable<LoginFeature.Effect> {
    return actor.repository.registerBySocialNetwork(
        email = email,
        firstName = firstName,
        gender = gender,
        dateOfBirthday = dateOfBirthday,
        socialNetworks = socialNetwork,
        token = id
    ).subscribeOn(Schedulers.io()).flatMap {
        if (it.state == EntityWrapper.State.Success) {
            val authData = it.data!!
            val effect = when (authData) {
                is AuthData.MemberIsOff -> LoginFeature.Effect.MemberIsOff(authData.message)
                is AuthData.MemberIsBan -> LoginFeature.Effect.Warning(authData.message)
                is AuthData.Success -> {
                    // These repository side effects run inside flatMap on the io scheduler, before
                    // the SignUpSuccess effect is delivered to the main thread.
                    actor.repository.saveUserToken(authData.token)
                    actor.repository.updateMyProfile(authData.user, MyProfile.Source.Registration)
                    actor.repository.logLoginEvent()
                    actor.repository.dismissPopup(
                        authData.user.trialTariff.toPopupItem()
                    )
                    if (!avatar.isNullOrEmpty()) {
                        actor.repository.uploadAvatarByUrl(socialNetwork, id, avatar)
                    }
                    LoginFeature.Effect.SignUpSuccess(!avatar.isNullOrEmpty())
                }
            }
            Observable.just(effect)
        } else {
            actor.handleUserError(it.state)
        }
    }.observeOn(AndroidSchedulers.mainThread())
}

/**
 * An open secondary screen is closed first, and only when none is open does the current screen
 * decide. On SignUp, back moves one step at a time: ConfirmEmail or ConfirmPhone goes to
 * ConfirmVariants, then to the Main step, then to the Main screen.
 */
fun handleBackNavigation(
    actor: ActorImpl, state: State
): Observable<LoginFeature.Effect> {
    val secondaryScreen = state.secondaryScreen
    return if (secondaryScreen != State.SecondaryScreen.None) {
        Observable.just(LoginFeature.Effect.SetSecondaryScreen(State.SecondaryScreen.None))
    } else {
        when (val screen = state.screen) {
            // The social network sheet open over the main screen is closed before the screen is left.
            is State.Screen.Main -> Observable.just(
                if (state.mainScreenData.loginWithSocialNetwork) LoginFeature.Effect.LoginWithSocialNetwork(false) else LoginFeature.Effect.Exit
            )
            // Back is ignored while loading. Otherwise resetPreferences runs before the effect
            // that switches to the Main screen is emitted.
            State.Screen.QuickLogin -> if (!state.isLoading) {
                actor.repository.resetPreferences()
                Observable.just(LoginFeature.Effect.ChangeActiveScreen(State.Screen.Main()))
            } else {
                Observable.empty()
            }
            // A finished recovery emits RecoveryDoneRollout instead of returning to SignIn.
            State.Screen.RecoveryPassword -> if (state.recoveryPasswordScreenData.isDone) {
                Observable.just(LoginFeature.Effect.RecoveryDoneRollout)
            } else {
                Observable.just(LoginFeature.Effect.ChangeActiveScreen(State.Screen.SignIn))
            }
            State.Screen.SignIn -> Observable.just(
                LoginFeature.Effect.ChangeActiveScreen(State.Screen.Main())
            )
            State.Screen.SignUp -> when (state.signUpScreenData.step) {
                State.SignUpScreenData.Step.ConfirmEmail, State.SignUpScreenData.Step.ConfirmPhone -> {
                    Observable.just(
                        LoginFeature.Effect.SignUpSwitchStep(
                            State.SignUpScreenData.Step.ConfirmVariants
                        )
                    )
                }
                State.SignUpScreenData.Step.ConfirmVariants -> {
                    Observable.just(
                        LoginFeature.Effect.SignUpSwitchStep(State.SignUpScreenData.Step.Main)
                    )
                }
                State.SignUpScreenData.Step.Main -> {
                    Observable.just(LoginFeature.Effect.ChangeActiveScreen(State.Screen.Main()))
                }
            }
            State.Screen.TelegramLogin -> Observable.just(
                LoginFeature.Effect.ChangeActiveScreen(screen = State.Screen.Main())
            )
        }
    }
}

/**
 * Emits a single InitSuccess built from repository values. When lastLoginData is present, the
 * start screen is QuickLogin with that user's data. Otherwise the Main screen is shown with an
 * empty QuickLoginData. A gender is preselected only when exactly one gender pair is configured.
 */
fun initialEffects(
    actor: ActorImpl
): Observable<LoginFeature.Effect> {
    val genderPairs = actor.repository.genderPairs

    return Observable.just(
        LoginFeature.Effect.InitSuccess(
            quickLoginData = actor.repository.lastLoginData?.let {
                State.QuickLoginData(
                    userId = it.userId,
                    firstName = it.firstName,
                    gender = it.gender,
                    avatarUrl = it.avatarUrl
                )
            } ?: State.QuickLoginData(),
            mainScreenData = State.MainScreenData().copy(
                productionMode = actor.repository.isHostConfigured(),
                availableTagline = actor.repository.isStandardFlavor,
                availableSocialNetworks = actor.repository.availableSocialNetworks
            ),
            signInScreenData = State.SignInScreenData(
                email = actor.repository.persistentId
            ),
            signUpScreenData = State.SignUpScreenData(
                gender = State.SignUpScreenData.GenderFieldData(
                    value = if (genderPairs.size == 1) genderPairs[0] else null
                ), genderPairs = genderPairs,
                // birth date range: roughly 100 to 17 years back from now
                dateOfBirthdayLimits = Pair(
                    Date().time - 3155759923200L, Date().time - 536479186944L
                )
            ),
            screen = if (actor.repository.lastLoginData == null) State.Screen.Main() else State.Screen.QuickLogin
        )
    )
}
