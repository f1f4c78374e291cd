/*
 * Runs quick login with the saved user id and turns the response into login effects. The request
 * runs on the IO scheduler and its results are delivered on the main thread.
 */
package belrevia.feature.auth.impl.domain.business

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.auth.impl.domain.business.LoginFeature.Effect
import belrevia.feature.auth.impl.domain.models.QuickLoginData
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun ActorImpl.quickLogin(
    state: State,
    agreeOn: Boolean = false
): Observable<Effect> {
    // Nothing is emitted while state.isLoading is true, so repeated triggers do not start a second
    // request.
    return if (state.isLoading) {
        Observable.empty<Effect>()
    } else {
        // When there is no saved login data, the elvis branch switches to a new Main screen
        // instead of making a request.
        val lastLoginData = repository.lastLoginData

        // QuickLoginLoading(true) is emitted first, before any response arrives. A failed chain
        // ends with QuickLoginLoading(false), and a non-success state goes to handleUserError.
        lastLoginData?.let { data ->
            repository
                .loginByUserId(data.userId, agreeOn)
                .subscribeOn(Schedulers.io())
                .flatMap { entityWrapper ->
                    if (entityWrapper.state == EntityWrapper.State.Success) {
                        // On a successful response, data must be a QuickLoginData, and the when
                        // covers its three subtypes.
                        when (val quickLoginData = entityWrapper.data as QuickLoginData) {
                            is QuickLoginData.Success -> {
                                repository.saveUserToken(quickLoginData.token)
                                repository.updateMyProfile(quickLoginData.user, MyProfile.Source.Login)
                                repository.logLoginEvent()
                                Observable.just<Effect>(
                                    Effect.ChangeAppDefaultScreen(repository.myProfile.appDefaultScreen),
                                    Effect.SignInSuccess
                                )
                            }
                            is QuickLoginData.MemberIsOff -> {
                                Observable.just<Effect>(Effect.MemberIsOff(quickLoginData.message))
                            }
                            is QuickLoginData.InvalidCredentials -> {
                                // Invalid credentials reset the stored preferences before the
                                // error is shown, so later quick logins can no longer use the old
                                // saved data.
                                repository.resetPreferences()
                                Observable.just<Effect>(Effect.QuickLoginError(quickLoginData.message))
                            }
                        }
                    } else handleUserError(entityWrapper.state)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Effect.QuickLoginLoading(true))
                .onErrorReturn { Effect.QuickLoginLoading(false) }
        } ?: Observable.just<Effect>(Effect.ChangeActiveScreen(State.Screen.Main()))
    }
}
