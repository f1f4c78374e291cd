/*
 * One of the profile store's intent handlers, each a function object taking the executor scope and
 * one intent type. This one keeps no state and only dispatches, so it is a plain object without
 * the factory.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Handles CancelBlockUser: closes the block confirmation without blocking.
 */
internal object CancelBlockUserHandler :
    (CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, ProfileStore.Intent.CancelBlockUser) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, ProfileStore.Action, ProfileStore.Label>, intent: ProfileStore.Intent.CancelBlockUser) {
        scope.dispatch(Msg.ConfirmBlockUserVisible(false))
    }
}
