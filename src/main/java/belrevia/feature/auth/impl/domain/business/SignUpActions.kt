/*
 * Sign-up flow logic for the login actor: each extension function reads the current State and
 * returns an RxJava stream of LoginFeature.Effect values for the reducer to apply. On the Main
 * step the profile fields are checked on the server, then the allowed verification methods are
 * picked from the server-driven app config. On ConfirmVariants, preRegister registers by email or
 * phone, and the result either verifies at once or opens a confirm screen. Typed codes and resends
 * then lead into signUpByVerifyCode, which stores the token and profile on success. The network
 * streams subscribe on the io scheduler, wrap their work in
 * SignUpLoading(true)/SignUpLoading(false), and replace errors with SignUpLoading(false).
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.core.network.api.toDateString
import belrevia.core.network.api.toGenderCode
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.auth.impl.domain.models.AuthField
import belrevia.feature.auth.impl.domain.models.AuthFieldValidateResult
import belrevia.feature.auth.impl.domain.models.AuthPreRegisterResult
import belrevia.feature.auth.impl.domain.models.PreRegisterResendResult
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.popups.impl.domain.toPopupItem
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import belrevia.feature.server_driven_app_config.api.domain.models.Restriction
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * Acts only while the SignUp screen is shown: the Main step validates fields on the server,
 * ConfirmVariants hands off to preRegister, and any other step or screen yields an empty stream.
 */
fun ActorImpl.signUpNextStep(state: State): Observable<LoginFeature.Effect> {
    val signUpScreenData = state.signUpScreenData
    if (state.screen == State.Screen.SignUp) {
        when (signUpScreenData.step) {
            // startWith sits after observeOn, so SignUpLoading(true) is emitted on the subscribing
            // thread. An error is replaced by SignUpLoading(false) and ends the chain, after which
            // the concatenated SignUpLoading(false) still follows. The trailing effect comes only
            // once the inner stream completes.
            State.SignUpScreenData.Step.Main -> {
                // Fields are read from state at call time. A missing gender is sent as an empty
                // string, and a missing birth date becomes an empty date string.
                return repository.submitProfileFields(
                    hashMapOf(
                        AuthField.FirstName to signUpScreenData.firstName.value,
                        AuthField.Password to signUpScreenData.password.value,
                        AuthField.Gender to (signUpScreenData.gender.value?.first?.toGenderCode() ?: "")
                            .toString(),
                        AuthField.BirthDate to signUpScreenData.dateOfBirthday.value?.toDateString()
                            .orEmpty()
                    )
                ).subscribeOn(Schedulers.io())
                    .flatMap { result ->
                        if (result.state == EntityWrapper.State.Success) {
                            // A Success result must carry an AuthFieldValidateResult. A null or
                            // differently typed payload throws here, and onErrorReturn turns that
                            // into SignUpLoading(false).
                            val validateResult = result.data!! as AuthFieldValidateResult
                            if (validateResult.errors.isEmpty()) {
                                // Effects depend on the config status stream. Idle and Loading
                                // emit nothing, so the user moves on only when a Success or Error
                                // status arrives. flatMap keeps listening, so each further status
                                // emission maps again.
                                repository.observeAppConfigStatus().flatMap { status ->
                                    when (status) {
                                        ServerDrivenAppConfigDataSource.Status.Error -> {
                                            Observable.just<LoginFeature.Effect>(LoginFeature.Effect.AuthVerifyMethodsNotFound)
                                        }
                                        ServerDrivenAppConfigDataSource.Status.Idle,
                                        ServerDrivenAppConfigDataSource.Status.Loading -> {
                                            Observable.empty<LoginFeature.Effect>()
                                        }
                                        is ServerDrivenAppConfigDataSource.Status.Success -> {
                                            // Gender is a pair of the user's own gender and the
                                            // looked-for gender. A null birth date falls back to
                                            // 0L, the epoch, so the age is then counted from 1970.
                                            val verifyMethods = status.getAllowedKeys(
                                                signUpScreenData.dateOfBirthday.value ?: 0L,
                                                signUpScreenData.gender.value?.first,
                                                signUpScreenData.gender.value?.second
                                            )
                                            // SMS is the default when the config allows it,
                                            // otherwise Email, even when Email is absent from the
                                            // list. For example, [Email, Sms] gives Sms, while
                                            // [Email] and [] both give Email.
                                            Observable.just(
                                                LoginFeature.Effect.SignUpInitVerifyMethods(
                                                    verifyMethods,
                                                    if (!verifyMethods.contains(AuthVerifyMethod.Sms)) {
                                                        AuthVerifyMethod.Email
                                                    } else {
                                                        AuthVerifyMethod.Sms
                                                    }
                                                ),
                                                LoginFeature.Effect.SignUpSwitchStep(State.SignUpScreenData.Step.ConfirmVariants)
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Only the first key in the errors map's iteration order is
                                // reported. Its message becomes a warning, and the field's current
                                // value is re-sent with the error flag true so the screen can mark
                                // it.
                                val field = validateResult.errors.keys.first()
                                val warning = LoginFeature.Effect.FieldValidationWarning(validateResult.errors[field]!!)
                                // Field keys without a branch throw, and the chain's onErrorReturn
                                // converts the throw into SignUpLoading(false).
                                val effect = when (field) {
                                    AuthField.BirthDate -> {
                                        LoginFeature.Effect.SignUpChangeBirthDate(signUpScreenData.dateOfBirthday.value, true)
                                    }
                                    AuthField.Email -> {
                                        LoginFeature.Effect.SignUpSetEmail(signUpScreenData.email.value, true)
                                    }
                                    AuthField.FirstName -> {
                                        LoginFeature.Effect.SignUpSetFirstName(signUpScreenData.firstName.value, true)
                                    }
                                    AuthField.Gender -> {
                                        LoginFeature.Effect.SignUpChangeGender(signUpScreenData.gender.value, true)
                                    }
                                    AuthField.Password -> {
                                        LoginFeature.Effect.SignUpSetPassword(signUpScreenData.password.value, true)
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                Observable.just(warning, effect)
                            }
                        } else {
                            handleFieldValidationError(result.state)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .startWith(LoginFeature.Effect.SignUpLoading(true))
                    .onErrorReturn { LoginFeature.Effect.SignUpLoading(false) }
                    .concatWith(Observable.just(LoginFeature.Effect.SignUpLoading(false)))
            }
            // Pressing next on the variants screen starts registration with the chosen verify
            // method.
            State.SignUpScreenData.Step.ConfirmVariants -> {
                return preRegister(state)
            }
            else -> {
            }
        }
    }
    // Reached for other screens and for steps without a branch above.
    return Observable.empty()
}

/**
 * A valid index sets that gender pair and closes the gender picker. An index at or past the list
 * size emits nothing.
 */
fun ActorImpl.selectGenderAt(
    state: State,
    index: Int
): Observable<LoginFeature.Effect> {
    val genderPairs = state.signUpScreenData.genderPairs
    return if (index < genderPairs.size) {
        Observable.just(
            LoginFeature.Effect.SignUpChangeGender(
                genderPairs[index]
            ), LoginFeature.Effect.SignUpSelectGenderMode(false)
        )
    } else {
        Observable.empty()
    }
}

/**
 * Builds a fixed-size slot list from the typed text. With verifyCodeLength 4, the input "12"
 * becomes ['1','2',null,null] and only updates the shown code, while "12345" is cut to "1234" and
 * submitted. Input that arrives while state.isLoading is set is ignored.
 */
fun ActorImpl.inputVerifyCode(
    state: State, code: String
): Observable<LoginFeature.Effect> {
    val sizeCode = state.signUpScreenData.preRegisterData.verifyCodeLength
    val cutCode = if (code.length > sizeCode) code.substring(0, sizeCode) else code
    val value = List(sizeCode) {
        if (cutCode.length > it)
            cutCode[it]
        else
            null
    }
    return if (state.isLoading) {
        Observable.empty()
    } else {
        // This holds only once at least verifyCodeLength characters were typed, because longer
        // input was already cut to that size.
        if (cutCode.length == state.signUpScreenData.preRegisterData.verifyCodeLength) {
            signUpByVerifyCode(
                state.signUpScreenData.preRegisterData.registerHash,
                state.signUpScreenData.preRegisterData.verifyCodeLength,
                value
            )
        } else {
            Observable.just(LoginFeature.Effect.SignUpSetVerifyCode(value))
        }
    }
}

/**
 * True only when email is non-null and non-empty, firstName is non-empty, and both gender and date
 * of birthday are set.
 */
fun SocialNetworksAuthDataSource.SocialNetworkData.isSocialDataComplete(): Boolean {
    return !email.isNullOrEmpty() && firstName.isNotEmpty() && gender != null && dateOfBirthday != null
}

/**
 * Picks the registration endpoint from currentVerifyMethod. Gender and birth date must be set, and
 * their !! checks run while the stream is being built, outside onErrorReturn. Here observeOn comes
 * last, so the loading effects are also delivered on the main thread.
 */
fun ActorImpl.preRegister(
    state: State
): Observable<LoginFeature.Effect> {
    val signUpScreenData = state.signUpScreenData
    val socialNetworkData = state.mainScreenData.socialNetworkData
    val currentVerifyMethod = signUpScreenData.currentVerifyMethod
    return (if (currentVerifyMethod == AuthVerifyMethod.Email) {
        repository.registerByEmail(
            signUpScreenData.firstName.value,
            signUpScreenData.gender.value!!.first,
            signUpScreenData.gender.value.second,
            signUpScreenData.dateOfBirthday.value!!,
            signUpScreenData.password.value,
            signUpScreenData.email.value,
            socialNetworkData?.email,
            socialNetworkData?.socialNetworks,
            socialNetworkData?.id
        )
    } else if (currentVerifyMethod == AuthVerifyMethod.Sms) {
        // Called immediately when preRegister runs, before the phone registration request is made
        // and before anyone subscribes.
        repository.startSmsRetriever()
        repository.registerByPhone(
            signUpScreenData.firstName.value,
            signUpScreenData.gender.value!!.first,
            signUpScreenData.gender.value.second,
            signUpScreenData.dateOfBirthday.value!!,
            signUpScreenData.password.value,
            signUpScreenData.countryCode,
            signUpScreenData.phone.value,
            socialNetworkData?.email,
            socialNetworkData?.socialNetworks,
            socialNetworkData?.id
        )
    } else {
        // For other verify methods, the empty source completes at once, so only
        // SignUpLoading(true) and then SignUpLoading(false) are emitted.
        Observable.empty()
    })
        .subscribeOn(Schedulers.io())
        .flatMap { result ->
            if (result.state == EntityWrapper.State.Success) {
                // A Success result must hold an AuthPreRegisterResult. Any other payload throws,
                // and that throw ends in SignUpLoading(false).
                val authPreRegisterResult = result.data!! as AuthPreRegisterResult
                when {
                    // When the server already returns a code, verification runs straight away and
                    // the confirm screen is skipped. The code needs at least verifyCodeLength
                    // characters, and any extra ones are dropped: with length 4, "123456" is sent
                    // as '1','2','3','4'.
                    authPreRegisterResult is AuthPreRegisterResult.Done -> {
                        if (!authPreRegisterResult.verifyCode.isNullOrEmpty()) {
                            signUpByVerifyCode(
                                authPreRegisterResult.registerHash,
                                authPreRegisterResult.verifyCodeLength,
                                List(authPreRegisterResult.verifyCodeLength) { authPreRegisterResult.verifyCode[it] }
                            )
                        } else {
                            // Stores the registration data with an empty code of the given length.
                            // For the resend time, a resendInterval of 30000 gives now + 60000,
                            // and 90000 gives now + 90000. SMS moves on to ConfirmPhone; any other
                            // method moves on to ConfirmEmail.
                            return@flatMap Observable.just(
                                LoginFeature.Effect.SignUpPreRegisterSuccess(
                                    State.SignUpScreenData.PreRegisterData(
                                        registerHash = authPreRegisterResult.registerHash,
                                        email = authPreRegisterResult.email,
                                        phoneCode = authPreRegisterResult.phoneCode,
                                        phoneNumber = authPreRegisterResult.phoneNumber,
                                        verifyCodeLength = authPreRegisterResult.verifyCodeLength,
                                        verifyCode = List(authPreRegisterResult.verifyCodeLength) { null },
                                        // resend is allowed no sooner than one minute from now
                                        retrySendTime = Date().time + maxOf(
                                            authPreRegisterResult.resendInterval,
                                            60000L
                                        )
                                    )
                                ),
                                LoginFeature.Effect.SignUpSwitchStep(
                                    if (signUpScreenData.currentVerifyMethod == AuthVerifyMethod.Sms) {
                                        State.SignUpScreenData.Step.ConfirmPhone
                                    } else {
                                        State.SignUpScreenData.Step.ConfirmEmail
                                    }
                                )
                            )
                        }
                    }
                    // The effect carries the method used, so later handling knows whether the
                    // email or the phone was already taken.
                    authPreRegisterResult is AuthPreRegisterResult.AlreadyExists -> {
                        Observable.just(
                            LoginFeature.Effect.SignUpPreRegisterAlreadyExists(
                                signUpScreenData.currentVerifyMethod
                            )
                        )
                    }
                    // The server's validation message is passed on unchanged.
                    authPreRegisterResult is AuthPreRegisterResult.ValidateError -> {
                        Observable.just(
                            LoginFeature.Effect.SignUpPreRegisterValidateError(
                                authPreRegisterResult.message
                            )
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                // Non-success states are handed to handleUserError.
                handleUserError(result.state)
            }
        }
        .startWith(LoginFeature.Effect.SignUpLoading(true))
        .onErrorReturn { LoginFeature.Effect.SignUpLoading(false) }
        .concatWith(Observable.just(LoginFeature.Effect.SignUpLoading(false)))
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Asks the server to send a new code for the stored registerHash. The contact field the server
 * returns replaces the stored one, and the other contact field is kept. The code slots are reset
 * to the new length, and a new resend time is set with the same one-minute floor as in
 * preRegister.
 */
fun ActorImpl.preRegisterResend(state: State): Observable<LoginFeature.Effect> {
    val signUpScreenData = state.signUpScreenData
    // The retriever starts at call time and only for SMS.
    if (signUpScreenData.currentVerifyMethod is AuthVerifyMethod.Sms) {
        repository.startSmsRetriever()
    }
    return repository.sendRegisterVerification(
        signUpScreenData.currentVerifyMethod, signUpScreenData.preRegisterData.registerHash
    )
        .subscribeOn(Schedulers.io())
        .flatMap { result ->
            if (result.state == EntityWrapper.State.Success) {
                // The cast throws on a null or foreign payload, and onErrorReturn turns that into
                // SignUpLoading(false).
                val preRegisterResendResult = result.data!! as PreRegisterResendResult
                // registerType decides which contact fields come from the server and which are
                // kept from the existing preRegisterData.
                val preRegisterData = when (preRegisterResendResult.registerType) {
                    is PreRegisterResendResult.RegisterType.Email -> {
                        State.SignUpScreenData.PreRegisterData(
                            registerHash = signUpScreenData.preRegisterData.registerHash,
                            email = preRegisterResendResult.registerType.email,
                            phoneCode = signUpScreenData.preRegisterData.phoneCode,
                            phoneNumber = signUpScreenData.preRegisterData.phoneNumber,
                            verifyCodeLength = preRegisterResendResult.verifyCodeLength,
                            verifyCode = List(preRegisterResendResult.verifyCodeLength) { null },
                            retrySendTime = Date().time + maxOf(
                                preRegisterResendResult.resendInterval,
                                60000L
                            )
                        )
                    }
                    is PreRegisterResendResult.RegisterType.PhoneNumber -> {
                        State.SignUpScreenData.PreRegisterData(
                            registerHash = signUpScreenData.preRegisterData.registerHash,
                            email = signUpScreenData.preRegisterData.email,
                            phoneCode = preRegisterResendResult.registerType.phoneCode,
                            phoneNumber = preRegisterResendResult.registerType.phoneNumber,
                            verifyCodeLength = preRegisterResendResult.verifyCodeLength,
                            verifyCode = List(preRegisterResendResult.verifyCodeLength) { null },
                            retrySendTime = Date().time + maxOf(
                                preRegisterResendResult.resendInterval,
                                60000L
                            )
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The confirm step follows the current method. Email and any method other than SMS
                // both lead to ConfirmEmail.
                Observable.just(
                    LoginFeature.Effect.SignUpPreRegisterSuccess(
                        preRegisterData
                    ),
                    LoginFeature.Effect.SignUpSwitchStep(
                        when (signUpScreenData.currentVerifyMethod) {
                            // Email verification is confirmed on the email step.
                            AuthVerifyMethod.Email -> {
                                State.SignUpScreenData.Step.ConfirmEmail
                            }
                            // SMS verification is confirmed on the phone step.
                            AuthVerifyMethod.Sms -> {
                                State.SignUpScreenData.Step.ConfirmPhone
                            }
                            else -> {
                                // Methods other than Email and Sms fall back to the email
                                // confirmation step.
                                State.SignUpScreenData.Step.ConfirmEmail
                            }
                        }
                    )
                )
            } else {
                // Error states of a resend are handled the same way as in preRegister.
                handleUserError(result.state)
            }
        }
        .startWith(LoginFeature.Effect.SignUpLoading(true))
        .onErrorReturn { LoginFeature.Effect.SignUpLoading(false) }
        .concatWith(Observable.just(LoginFeature.Effect.SignUpLoading(false)))
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Before the reply arrives, it shows the submitted code and the loading flag. A Success payload
 * then decides the outcome, and a UserError clears the code slots.
 */
fun ActorImpl.signUpByVerifyCode(
    registerHash: String,
    verifyCodeLength: Int,
    verifyCode: List<Char?>
): Observable<LoginFeature.Effect> {
    // Null slots are skipped, so ['1',null,'3'] is sent as "13".
    val verifyCodeStr = verifyCode.joinToString("") { it?.toString() ?: "" }
    return repository.verifyRegisterCode(
        registerHash,
        verifyCodeStr
    )
        .subscribeOn(Schedulers.io())
        .flatMap {
            if (it.state == EntityWrapper.State.Success) {
                // An AuthData payload of any other kind throws, and onErrorReturn turns that into
                // SignUpLoading(false).
                when (val authData = it.data!!) {
                    is AuthData.MemberIsOff -> {
                        // Switched-off members get their own effect with the server message.
                        Observable.just(LoginFeature.Effect.MemberIsOff(authData.message))
                    }
                    is AuthData.MemberIsBan -> {
                        // Banned members only get a generic warning, and no token is stored.
                        Observable.just(LoginFeature.Effect.Warning(authData.message))
                    }
                    is AuthData.Success -> {
                        // Saves the token, then stores the profile with the Registration source,
                        // logs the login and dismisses the trial tariff popup. These side effects
                        // run inside flatMap before SignUpSuccess is emitted.
                        repository.saveUserToken(authData.token)
                        repository.updateMyProfile(
                            authData.user, MyProfile.Source.Registration
                        )
                        repository.logLoginEvent()
                        repository.dismissPopup(authData.user.trialTariff.toPopupItem())
                        Observable.just(LoginFeature.Effect.SignUpSuccess(false))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                // A user error clears the code so it can be retyped, and shows the server message,
                // or an empty string when there is none.
                if (it.state is EntityWrapper.State.UserError) {
                    Observable.just(
                        LoginFeature.Effect.SignUpSetVerifyCode(
                            List(
                                verifyCodeLength
                            ) { null }),
                        LoginFeature.Effect.FieldValidationWarning(it.state.message.orEmpty())
                    )
                } else {
                    // Other failure states are handed to handleFieldValidationError.
                    handleFieldValidationError(it.state)
                }
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(
            Observable.just(
                LoginFeature.Effect.SignUpSetVerifyCode(verifyCode),
                LoginFeature.Effect.SignUpLoading(true)
            )
        )
        .onErrorReturn { LoginFeature.Effect.SignUpLoading(false) }
        .concatWith(Observable.just(LoginFeature.Effect.SignUpLoading(false)))
}

/**
 * Moves the sign-up contact data over to sign-in. startWithArray emits the resolve, auth-type,
 * email and phone effects in that order, and the screen change to SignIn comes last.
 */
fun switchToSignIn(
    state: State
): Observable<LoginFeature.Effect> {
    // The sign-up email, phone and phone country code are copied into the sign-in fields, while
    // the country code comes from the sign-in screen data.
    val signUpScreenData = state.signUpScreenData

    return Observable.just<LoginFeature.Effect>(LoginFeature.Effect.ChangeActiveScreen(State.Screen.SignIn))
        .startWithArray(
            LoginFeature.Effect.AlreadyExistsResolve,
            LoginFeature.Effect.SignInChangeAuthType(signUpScreenData.currentVerifyMethod),
            LoginFeature.Effect.SignInSetEmail(signUpScreenData.email.value),
            LoginFeature.Effect.SignInSetPhoneNumber(
                state.signInScreenData.countryCode,
                state.signUpScreenData.phoneCountryCode,
                state.signUpScreenData.phone.value
            )
        )
}

/**
 * Always emits exactly one SignUpNextStepAllowing effect.
 */
fun ActorImpl.signUpNextStepAllowing(
    state: State
): Observable<LoginFeature.Effect> {
    val signUpScreenData = state.signUpScreenData

    val allowing = if (state.screen == State.Screen.SignUp) {
        when (signUpScreenData.step) {
            // The Main step needs a non-empty first name and password plus a chosen gender and
            // birth date.
            State.SignUpScreenData.Step.Main -> {
                signUpScreenData.firstName.value.isNotEmpty()
                        && signUpScreenData.gender.value != null
                        && signUpScreenData.dateOfBirthday.value != null
                        && signUpScreenData.password.value.isNotEmpty()
            }
            State.SignUpScreenData.Step.ConfirmVariants -> {
                // For SMS the phone needs at least 9 characters, so "12345678" (8 characters) is
                // not enough. Any other method needs a non-empty email.
                if (signUpScreenData.currentVerifyMethod == AuthVerifyMethod.Sms) {
                    signUpScreenData.phone.value.length >= 9
                } else {
                    signUpScreenData.email.value.isNotEmpty()
                }
            }
            else -> false
        }
    } else {
        // Any other screen never allows a next step.
        false
    }

    return Observable.just(LoginFeature.Effect.SignUpNextStepAllowing(allowing))
}

fun ActorImpl.linkSocialNetwork(state: State): Observable<LoginFeature.Effect> {
    // The gender must be set. The value returned by logGenderChoice is discarded through let, and
    // the function always returns an empty stream.
    return repository.logGenderChoice(
        state.signUpScreenData.gender.value!!,
        state.mainScreenData.socialNetworkData?.socialNetworks
    )
        .let {
            Observable.empty()
        }
}

fun ActorImpl.signUpEmailVariants(state: State): Observable<LoginFeature.Effect> {
    // When the emailVariants flag is set, each account emitted by repository.accounts becomes a
    // SignUpSetEmail effect.
    return if (state.signUpScreenData.emailVariants) {
        repository.accounts.flatMap { Observable.just(LoginFeature.Effect.SignUpSetEmail(it)) }
    } else {
        Observable.empty()
    }
}

// Verify methods whose restrictions match the gender, the looked-for gender and the age
private fun ServerDrivenAppConfigDataSource.Status<*>.getAllowedKeys(
    dateOfBirthday: Long,
    gender: Gender?,
    lookGender: Gender?
): List<AuthVerifyMethod> {
    // Any status other than Success gives an empty list. The config data is cast unchecked to a
    // map from verify method to restrictions.
    return when (this) {
        is ServerDrivenAppConfigDataSource.Status.Success -> {
            // Age is computed once and then compared with every restriction.
            val age = dateOfBirthday.calculateAge()
            (data as Map<AuthVerifyMethod, List<Restriction>>).filterValues {
                it.any {
                    // A method stays when any of its restrictions matches both genders exactly and
                    // has an age inside the inclusive range. For ages (18, 25), an age of 25
                    // passes and 26 does not, and a null gender only matches a null restriction
                    // gender.
                    it.gender == gender && it.lookGender == lookGender && age in it.ages.first..it.ages.second
                }
            }.keys.toList()
        }
        else -> emptyList()
    }
}

/**
 * Computes whole years from an epoch-millisecond timestamp, using Calendar.getInstance() with the
 * default time zone and locale.
 */
private fun Long.calculateAge(): Int {
    val dob = Calendar.getInstance()
    val today = Calendar.getInstance()
    dob.time = Date(this)
    // Starts from the year difference and subtracts one if this year's birthday is still ahead.
    // For example, someone born in June is counted as 23, not 24, in March of the year 24 years
    // later.
    var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
    if (today[Calendar.DAY_OF_YEAR] < dob[Calendar.DAY_OF_YEAR]) {
        age--
    }
    return age
}
