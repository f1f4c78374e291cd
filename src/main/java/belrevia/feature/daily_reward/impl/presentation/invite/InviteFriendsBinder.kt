/*
 * Connects InviteFriendsFragment to InviteFriendStore with MVIKotlin's binder. The binder is set
 * up in the constructor, so creating it is enough to start the wiring. eventToIntent and
 * stateToModel do the two mappings, and NavigationBack is the only label the binder handles
 * itself.
 */
package belrevia.feature.daily_reward.impl.presentation.invite

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter
import kotlinx.coroutines.flow.map

/**
 * Binds the fragment's events to the store and the store's states back to the fragment between
 * start and stop. Leaving goes to the router; copy and share labels go to the fragment, which
 * holds the clipboard and the share sheet.
 */
class InviteFriendsBinder(
    private val fragment: InviteFriendsFragment,
    private val store: InviteFriendStore,
    private val router: InviteFriendsRouter,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {
    init {
        // The bindings run on the main dispatcher, so fragment.state and labelFlow are written on
        // the main thread. Labels the store emits while the fragment is stopped are not seen by
        // this binding.
        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            fragment.eventFlow.map { eventToIntent(it) } bindTo store
            store.states.map { stateToModel(it) } bindTo { fragment.state.value = it }
            store.labels bindTo { label ->
                when (label) {
                    // NavigationBack calls the router directly. CopyLink and ShareLink are passed
                    // on unchanged.
                    InviteFriendStore.Label.NavigationBack -> router.exit()
                    is InviteFriendStore.Label.CopyLink,
                    is InviteFriendStore.Label.ShareLink -> fragment.labelFlow.emit(label)
                }
            }
        }
    }

    /**
     * A when expression with no else, so a new view event compiles only once it is mapped to an
     * intent here.
     */
    private fun eventToIntent(event: InviteFriendsView.Event): InviteFriendStore.Intent = when (event) {
        InviteFriendsView.Event.ClickNavigationButton -> InviteFriendStore.Intent.Exit
        InviteFriendsView.Event.ClickCopyLinkButton -> InviteFriendStore.Intent.CopyLink
        InviteFriendsView.Event.ClickSharedButton -> InviteFriendStore.Intent.Shared
    }

    /**
     * Null inviteFriendData becomes an empty link with 0 invited, 0 completed and 0 coins, so the
     * view always gets a full model. Gender is passed through as it is.
     */
    private fun stateToModel(state: InviteFriendStore.State): InviteFriendsView.Model {
        val data = state.inviteFriendData
        return InviteFriendsView.Model(
            gender = state.gender,
            link = data?.link.orEmpty(),
            invitedCount = data?.invitedCount ?: 0,
            invitedCompleted = data?.invitedCompleted ?: 0,
            coinsReceived = data?.coinsReceived ?: 0,
        )
    }
}
