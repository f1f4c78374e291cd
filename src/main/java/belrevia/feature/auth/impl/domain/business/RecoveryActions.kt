/*
 * Recovery-flow handlers that turn recovery screen state into LoginFeature effects.
 * recoveryNextStepAllowing only checks the entered contact, while recoverySetConfirmCode trims or
 * pads the typed code into per-digit slots and, once it is complete, confirms it through the
 * repository inside loading-on and loading-off effects.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.AuthVerifyMethod
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun recoveryNextStepAllowing(
    data: State.RecoveryPasswordScreenData
): Observable<LoginFeature.Effect> {
    // Email and SocialNetwork both need a non-empty email; Sms needs at least 9 phone characters,
    // so an 8-digit number keeps the next step disabled.
    val allowing = when (data.authVerifyMethod) {
        AuthVerifyMethod.SocialNetwork,
        AuthVerifyMethod.Email -> data.email.isNotEmpty()
        AuthVerifyMethod.Sms -> data.phoneNumber.length >= 9
    }
    return Observable.just(LoginFeature.Effect.RecoveryNextStepAllowing(allowing))
}

fun ActorImpl.recoverySetConfirmCode(
    state: State,
    code: String
): Observable<LoginFeature.Effect> {
    if (state.screen !is State.Screen.RecoveryPassword) return Observable.empty()
    val recovery = state.recoveryPasswordScreenData
    // Longer input is cut to verifyCodeLength: with length 4, "123456" becomes "1234", and "12"
    // gives slots ['1','2',null,null].
    val allowedCode = if (code.length > recovery.verifyCodeLength) code.substring(0, recovery.verifyCodeLength) else code
    // One slot per code digit, null where no digit has been entered yet
    val effectBoundCode = ArrayList<Char?>().apply {
        for (i in 0 until recovery.verifyCodeLength) {
            add(if (allowedCode.length > i) allowedCode[i] else null)
        }
    }
    // While loading, further input emits nothing, so slots stay unchanged and no second confirm
    // starts.
    return if (!state.isLoading) {
        // Only a full code triggers the request; effects come as the typed slots,
        // RecoveryLoading(true), the handler effects, then RecoveryLoading(false), and a thrown
        // error is replaced by RecoveryLoading(false) first.
        if (allowedCode.length == recovery.verifyCodeLength) {
            when (recovery.authVerifyMethod) {
                AuthVerifyMethod.SocialNetwork,
                AuthVerifyMethod.Email -> {
                    // Confirmation uses the address saved when the code was sent, not the email
                    // being typed; that data must be set or this throws.
                    val sentEmailData = recovery.sentEmailData!!
                    repository.confirmEmail(sentEmailData.email, allowedCode)
                }
                AuthVerifyMethod.Sms -> {
                    val sentSmsData = recovery.sentSmsData!!
                    repository.confirmPhoneCode(
                        sentSmsData.countryCode,
                        sentSmsData.phoneNumber,
                        allowedCode
                    )
                }
            }
                .subscribeOn(Schedulers.io())
                .flatMap { entityWrapper ->
                    when (entityWrapper.state) {
                        // Success hands the auth data to handleAuthData; a user error resets every
                        // slot to null and shows the server message or empty text; other states go
                        // to handleFieldValidationError.
                        EntityWrapper.State.Success -> handleAuthData(state, entityWrapper.data!!)
                        is EntityWrapper.State.UserError -> Observable.just(
                            LoginFeature.Effect.RecoverySetConfirmCode(ArrayList<Char?>().apply {
                                for (i in 0 until recovery.verifyCodeLength) {
                                    add(null)
                                }
                            }),
                            LoginFeature.Effect.FieldValidationWarning(entityWrapper.state.message ?: "")
                        )
                        else -> handleFieldValidationError(entityWrapper.state)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { LoginFeature.Effect.RecoveryLoading(false) }
                .startWith(
                    Observable.just(
                        LoginFeature.Effect.RecoverySetConfirmCode(effectBoundCode),
                        LoginFeature.Effect.RecoveryLoading(true)
                    )
                )
                .concatWith(Observable.just(LoginFeature.Effect.RecoveryLoading(false)))
        } else {
            Observable.just(LoginFeature.Effect.RecoverySetConfirmCode(effectBoundCode))
        }
    } else {
        Observable.empty()
    }
}
