/*
 * Sign-in handlers that read the sign-in screen state and answer with LoginFeature effects. login
 * sends credentials to the repository call matching the verify method and brackets the result with
 * SignInLoading(true) and SignInLoading(false), signInNextStepAllowing gates the continue action,
 * and signOut only logs a user event.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.AuthVerifyMethod
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun ActorImpl.login(state: State, agreeOn: Boolean): Observable<LoginFeature.Effect> {
    // Outside the SignIn screen no request is made and the stream completes empty.
    return if (state.screen == State.Screen.SignIn) {
        val signInScreenData = state.signInScreenData
        when (signInScreenData.authVerifyMethod) {
            AuthVerifyMethod.SocialNetwork,
            AuthVerifyMethod.Email -> {
                repository.loginWithEmail(
                    email = signInScreenData.email,
                    password = signInScreenData.password,
                    agreeOn = agreeOn
                )
            }
            AuthVerifyMethod.Sms ->
                repository.loginWithPhone(
                    countryCode = signInScreenData.countryCode,
                    phoneNumber = signInScreenData.phoneNumber,
                    password = signInScreenData.password,
                    agreeOn = agreeOn
                )
        }
            .subscribeOn(Schedulers.io())
            .flatMap { entityWrapper ->
                when (entityWrapper.state) {
                    // Success passes the auth data to handleAuthData; any other state becomes
                    // effects from handleFieldValidationError.
                    EntityWrapper.State.Success -> handleAuthData(state, entityWrapper.data!!)
                    else -> handleFieldValidationError(entityWrapper.state)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(LoginFeature.Effect.SignInLoading(true))
            .onErrorReturn { e ->
                e.printStackTrace()
                // An exception is printed and replaced by this effect, after which the closing
                // SignInLoading(false) is still appended.
                LoginFeature.Effect.SignInLoading(false)
            }
            .concatWith(Observable.just<LoginFeature.Effect>(LoginFeature.Effect.SignInLoading(false)))
    } else {
        Observable.empty()
    }
}

fun ActorImpl.signOut(): Observable<LoginFeature.Effect> {
    // The event is logged when signOut is called, not on subscription; the returned stream emits
    // nothing.
    repository.logUserEvent()
    return Observable.empty()
}

fun signInNextStepAllowing(state: State): Observable<LoginFeature.Effect> {
    val signInScreenData = state.signInScreenData
    // Off the SignIn screen this is false; each method needs a non-empty password, and Sms also
    // needs at least 9 phone characters.
    val allowing = state.screen == State.Screen.SignIn && when (signInScreenData.authVerifyMethod) {
        AuthVerifyMethod.SocialNetwork,
        AuthVerifyMethod.Email -> signInScreenData.email.isNotEmpty() && signInScreenData.password.isNotEmpty()
        AuthVerifyMethod.Sms -> signInScreenData.phoneNumber.length >= 9 && signInScreenData.password.isNotEmpty()
    }
    return Observable.just<LoginFeature.Effect>(LoginFeature.Effect.SignInNextStepAllowing(allowing))
}
