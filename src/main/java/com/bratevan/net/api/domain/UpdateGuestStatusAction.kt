/*
 * When the token changes, re-reads the stored token and dispatches whether the user is now a
 * guest.
 */
package com.bratevan.net.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.app_preferences.api.domain.isTokenEmpty

internal class UpdateGuestStatusAction(private val factory: AppStoreFactory) {
    fun updateGuestStatus(
        scope: CoroutineExecutorScope<*, AppStoreFactory.Msg, *, AppStore.Label>,
        action: AppStore.Action.TokenChanged
    ) {
        // The action's own fields are not read; the guest flag comes only from the preference
        // source.
        val isGuest = factory.userPreferencesDataSource.isTokenEmpty()
        scope.dispatch(AppStoreFactory.Msg.UpdateGuestStatus(isGuest = isGuest))
    }
}
