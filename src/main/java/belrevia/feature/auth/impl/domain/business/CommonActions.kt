/*
 * Extension functions on ActorImpl turn auth server results and EntityWrapper states into RxJava
 * streams of Effect for the login feature. handleAuthData maps a finished auth result to effects
 * and stores the session through repository. handleUserError and handleFieldValidationError each
 * turn a UserError into their own warning effect and pass every other state to the shared
 * handleCommonError. resolveMemberIsOff reruns the current screen's flow with the consent flag
 * set. retrySendCode asks again for a password recovery code by email or SMS, doing the call on
 * the IO scheduler and delivering effects on the Android main thread.
 */
package belrevia.feature.auth.impl.domain.business

import android.util.Log
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.AuthVerifyMethod
import belrevia.feature.auth.impl.domain.business.LoginFeature.Effect
import belrevia.feature.auth.impl.domain.models.AuthBySmsCodeData
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.auth.impl.domain.models.EmailVerificationCodeData
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * The when covers the three AuthData subtypes; only Success writes to repository, and the other
 * two produce a single effect.
 */
fun ActorImpl.handleAuthData(state: State, authData: AuthData): Observable<Effect> {
    return when (authData) {
        is AuthData.MemberIsOff -> {
            Observable.just<Effect>(Effect.MemberIsOff(authData.message))
        }
        is AuthData.MemberIsBan -> {
            // A banned member gets a generic Warning carrying the server message, not the
            // MemberIsOff effect used for a disabled member.
            Observable.just<Effect>(Effect.Warning(authData.message))
        }
        is AuthData.Success -> {
            // The token, the profile and the login event are handled before the effects are built,
            // so ChangeAppDefaultScreen reads repository.myProfile only after updateMyProfile has
            // been called.
            repository.saveUserToken(authData.token)
            repository.updateMyProfile(authData.user, MyProfile.Source.Login)
            repository.logLoginEvent()

            // The typed email is stored as the last email only on the SignIn screen with the Email
            // method, so other screens and methods leave it unchanged.
            if (state.screen is State.Screen.SignIn && state.signInScreenData.authVerifyMethod == AuthVerifyMethod.Email) {
                val login = state.signInScreenData.email
                repository.saveLastEmail(login)
            }

            // Emits two effects in this order: first the default screen from the profile, then
            // SignInSuccess.
            Observable.just<Effect>(
                Effect.ChangeAppDefaultScreen(repository.myProfile.appDefaultScreen),
                Effect.SignInSuccess
            )
        }
    }
}

/**
 * Turns a UserError into a Warning, using an empty string when its message is null; any other
 * state goes to handleCommonError.
 */
fun ActorImpl.handleUserError(state: EntityWrapper.State): Observable<Effect> {
    return if ((state is EntityWrapper.State.UserError)) {
        Observable.just<Effect>(Effect.Warning(state.message ?: ""))
    } else handleCommonError(state)
}

/**
 * Shared fallback: ServiceError gives ServiceError, InternetError and SocketTimeout both give
 * NetworkError, and every other state, Success included, gives an empty stream.
 */
private fun handleCommonError(state: EntityWrapper.State): Observable<Effect> {
    return when {
        state is EntityWrapper.State.ServiceError -> {
            Observable.just<Effect>(Effect.ServiceError)
        }
        state == EntityWrapper.State.InternetError || state == EntityWrapper.State.SocketTimeout -> {
            Observable.just<Effect>(Effect.NetworkError)
        }
        else -> {
            Observable.empty<Effect>()
        }
    }
}

/**
 * Same split as handleUserError, but a UserError becomes FieldValidationWarning, which is used for
 * the recovery code requests below.
 */
fun ActorImpl.handleFieldValidationError(state: EntityWrapper.State): Observable<Effect> {
    return if (state is EntityWrapper.State.UserError) {
        Observable.just<Effect>(Effect.FieldValidationWarning(state.message ?: ""))
    } else {
        handleCommonError(state)
    }
}

fun ActorImpl.resolveMemberIsOff(state: State): Observable<Effect> {
    Log.e("resolveMemberIsOff", "screen ${state.screen}")
    val actions =
        when (val screen = state.screen) {
            // Each branch calls the screen's own flow again with the agreement flag set to true.
            State.Screen.SignIn -> login(state, agreeOn = true)
            State.Screen.QuickLogin -> quickLogin(state, agreeOn = true)
            is State.Screen.Main -> {
                authWithSavedSocialNetwork(this, state, answerConsentOffer = true)
            }
            // On RecoveryPassword no request is made; the waiting effect depends on the method,
            // and any method that is not Sms falls back to the email wait.
            State.Screen.RecoveryPassword -> {
                val authVerifyMethod = state.recoveryPasswordScreenData.authVerifyMethod
                when (authVerifyMethod) {
                    AuthVerifyMethod.Email -> Observable.just<Effect>(Effect.RecoveryWaitingEmailCode)
                    AuthVerifyMethod.Sms -> Observable.just<Effect>(Effect.RecoveryWaitingSmsCode)
                    else -> Observable.just<Effect>(Effect.RecoveryWaitingEmailCode)
                }
            }
            else ->
                Observable.empty<Effect>()
        }
    // MemberIsOffResolve is always emitted first; on screens with no branch it is the only effect.
    return actions.startWith(Effect.MemberIsOffResolve)
}

fun ActorImpl.retrySendCode(state: State): Observable<Effect> {
    return when {
        // Only the RecoveryPassword screen resends a code; on every other screen the stream is
        // empty.
        state.screen is State.Screen.RecoveryPassword -> {
            val authVerifyMethod =
                state.recoveryPasswordScreenData.authVerifyMethod

            when (authVerifyMethod) {
                // SocialNetwork is handled the same way as Email, so both request recovery by the
                // stored email.
                AuthVerifyMethod.SocialNetwork, AuthVerifyMethod.Email -> {
                    // On success the order is RecoveryLoading(true), the sent effect, the member
                    // status effect, then RecoveryLoading(false). Any error becomes
                    // RecoveryLoading(false) and ends the stream before the appended
                    // RecoveryLoading(false).
                    repository
                        .restorePassword(email = state.recoveryPasswordScreenData.email)
                        .subscribeOn(Schedulers.io())
                        .flatMap { entityWrapper ->
                            if (entityWrapper.state == EntityWrapper.State.Success) {
                                // The code length defaults to 0 when it is absent, and a list of
                                // that many null slots is built; a length of 6 gives six nulls.
                                val sent = Effect.RecoveryEmailCodeSent(
                                    (entityWrapper.data as EmailVerificationCodeData).email,
                                    (entityWrapper.data as EmailVerificationCodeData?)?.verifyCodeLength
                                        ?: 0,
                                    List<Char?>((entityWrapper.data as EmailVerificationCodeData?)?.verifyCodeLength
                                        ?: 0) { null }
                                )

                                val memberStatus =
                                    (entityWrapper.data as EmailVerificationCodeData?)?.memberStatus

                                val message: Effect = when (memberStatus) {
                                    is EmailVerificationCodeData.MemberStatus.Off -> {
                                        Effect.MemberIsOff(memberStatus.title ?: "No message")

                                    }
                                    EmailVerificationCodeData.MemberStatus.On -> {
                                        Effect.RecoveryWaitingEmailCode
                                    }
                                    else -> {
                                        // Reached when memberStatus is null, because both the data
                                        // and the status are read through nullable casts.
                                        Effect.MemberIsOff("Undefine memberStatus")
                                    }
                                }

                                // The sent effect is emitted before the status effect.
                                Observable.just(
                                    sent,
                                    message
                                )
                            } else handleFieldValidationError(entityWrapper.state)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn { Effect.RecoveryLoading(false) }
                        .startWith(Effect.RecoveryLoading(true))
                        .concatWith(Observable.just(Effect.RecoveryLoading(false)))
                }
                // The SMS retriever is started before the phone code request is sent.
                AuthVerifyMethod.Sms -> {
                    repository.startSmsRetriever()
                    repository
                        .requestPhoneCode(
                            state.recoveryPasswordScreenData.countryCode,
                            state.recoveryPasswordScreenData.phoneNumber
                        )
                        .subscribeOn(Schedulers.io())
                        .flatMap { entityWrapper ->
                            if (entityWrapper.state == EntityWrapper.State.Success) {
                                // The last value is a time in epoch milliseconds 59 seconds from
                                // now; if now is 1,000,000 it is 1,059,000.
                                val sentSmsData =
                                    State.RecoveryPasswordScreenData.SentSmsData(
                                        (entityWrapper.data as AuthBySmsCodeData).countryCode,
                                        (entityWrapper.data as AuthBySmsCodeData).phoneCode,
                                        (entityWrapper.data as AuthBySmsCodeData).phoneNumber,
                                        Date().time + ((59 * 1000).toLong())
                                    )
                                // The code length from the response sizes an input list of nulls;
                                // a length of 4 gives four null slots.
                                val sent = Effect.RecoverySmsSent(
                                    sentSmsData,
                                    (entityWrapper.data as AuthBySmsCodeData).verificationCodeLength,
                                    List<Char?>((entityWrapper.data as AuthBySmsCodeData).verificationCodeLength) { null }
                                )

                                // The when has no else branch because it covers both MemberStatus
                                // cases, On and Off.
                                val message: Effect = when ((entityWrapper.data as AuthBySmsCodeData).memberStatus) {
                                    is AuthBySmsCodeData.MemberStatus.Off -> {
                                        Effect.MemberIsOff(((entityWrapper.data as AuthBySmsCodeData).memberStatus as AuthBySmsCodeData.MemberStatus.Off).title ?: "No message")
                                    }
                                    AuthBySmsCodeData.MemberStatus.On -> {
                                        Effect.RecoveryWaitingSmsCode
                                    }
                                }

                                Observable.just(
                                    sent,
                                    message
                                )
                            } else handleFieldValidationError(entityWrapper.state)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn { Effect.RecoveryLoading(false) }
                        .startWith(Effect.RecoveryLoading(true))
                        .concatWith(Observable.just(Effect.RecoveryLoading(false)))
                }
            }
        }
        else -> Observable.empty<Effect>()
    }
}
