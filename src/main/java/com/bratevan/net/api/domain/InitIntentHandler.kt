/*
 * Chooses the first navigation at app start. It checks a deep link, then a notification, then a
 * username, and only the first non-null source is used; a source that yields a screen publishes a
 * chain ending at it. Otherwise it navigates to auth when no token is stored, or to the default
 * chain.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

import belrevia.core.app_preferences.api.domain.isTokenEmpty
import belrevia.core.routing.api.domain.RouteScreen

internal class InitIntentHandler(private val factory: AppStoreFactory) {
    fun onInitIntent(
        scope: CoroutineExecutorScope<AppStore.State, AppStoreFactory.Msg, AppStore.Action, AppStore.Label>,
        intent: AppStore.Intent.Init
    ) {
        // Set by whichever branch publishes navigation, so the fallback below does not publish a
        // second label.
        var foundDeepLink = false

        // Only the first matching branch runs: with both a deep link and a notification present,
        // for example, the notification is ignored.
        when {
            intent.deepLink != null -> {
                factory.dispatchAppLink(scope, intent.deepLink) { screen ->
                    if (screen != null) {
                        foundDeepLink = true
                        scope.publish(AppStore.Label.NavigateChain(factory.getScreenChain(screen)))
                    }
                }
            }

            intent.notification != null -> {
                factory.dispatchNotificationHandle(scope, intent.notification) { screen ->
                    if (screen != null) {
                        foundDeepLink = true
                        scope.publish(AppStore.Label.NavigateChain(factory.getScreenChain(screen)))
                    }
                }
            }

            // A username always counts as found, with no lookup; the chain ends at that profile.
            intent.username != null -> {
                foundDeepLink = true
                scope.publish(
                    AppStore.Label.NavigateChain(
                        factory.getScreenChain(
                            RouteScreen.Profile(intent.username)
                        )
                    )
                )
            }
        }

        // Without a deep link, go to auth or to the default screen chain
        if (!foundDeepLink) {
            if (factory.userPreferencesDataSource.isTokenEmpty()) {
                scope.publish(AppStore.Label.Navigate(RouteScreen.Auth))
            } else {
                scope.publish(AppStore.Label.NavigateChain(factory.getScreenChain()))
            }
        }
    }
}
