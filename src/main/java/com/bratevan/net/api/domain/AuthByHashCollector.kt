/*
 * Collects results of an auth-by-hash flow and turns each into navigation or a stored session.
 * Every result is handled on the factory's main dispatcher. Loading shows the curtain screen;
 * network errors, service errors, banned and off members return to the auth screen. Success stores
 * the token and profile, calls resetOnExit on the factory, then runs the onAuthorized callback.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

import belrevia.core.network.api.core.ApiResult
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.feature.auth.impl.domain.models.AuthData
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class AuthByHashCollector(
    private val factory: AppStoreFactory,
    private val scope: CoroutineExecutorScope<*, *, *, AppStore.Label>,
    private val onAuthorized: () -> Unit
) : FlowCollector<ApiResult<AuthData>> {
    /**
     * Each emitted value goes straight to handleResult, so collecting a flow with this object
     * follows the same path as calling handleResult directly.
     */
    override suspend fun emit(value: ApiResult<AuthData>) = handleResult(value)

    // Results are handled on the main dispatcher
    suspend fun handleResult(result: ApiResult<AuthData>) = withContext(factory.dispatchersProvider.main) {
        when (result) {
            is ApiResult.Loading -> scope.publish(AppStore.Label.Navigate(RouteScreen.Curtain))
            is ApiResult.NetworkError -> scope.publish(AppStore.Label.Navigate(RouteScreen.Auth))
            is ApiResult.ServiceError -> scope.publish(AppStore.Label.Navigate(RouteScreen.Auth))
            is ApiResult.Success -> {
                when (val authData = result.data) {
                    is AuthData.MemberIsBan -> {
                        scope.publish(AppStore.Label.Navigate(RouteScreen.Auth))
                    }

                    is AuthData.MemberIsOff -> {
                        scope.publish(AppStore.Label.Navigate(RouteScreen.Auth))
                    }

                    is AuthData.Success -> {
                        // Token and profile are written before resetOnExit and onAuthorized run,
                        // so both are stored by the time the callback is invoked.
                        factory.userPreferencesDataSource.token = authData.token
                        factory.myProfileDataSource.setMyProfile(
                            user = authData.user,
                            source = MyProfile.Source.AuthHash
                        )
                        factory.resetOnExit(scope)
                        // Only the success branch reaches the callback; every other result ends
                        // with a navigation label instead.
                        onAuthorized()
                    }
                }


            }
        }
    }
}
