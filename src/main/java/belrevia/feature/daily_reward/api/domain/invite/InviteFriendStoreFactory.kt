/*
 * Builds the MVIKotlin store behind the invite-a-friend screen, starting from a state that holds
 * the user's profile gender. A bootstrapper built from the free-coins repository feeds actions
 * into a coroutine executor on the main dispatcher. The executor turns the invite-friend action
 * into a message, and the reducer copies that message's invite data into state. User intents then
 * read this state and publish navigation, copy or share labels.
 */
package belrevia.feature.daily_reward.api.domain.invite

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore.Action
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore.Intent
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore.Label
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendStore.State
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

internal class InviteFriendStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatchersProvider: DispatchersProvider,
    private val freeCoinsRepository: FreeCoinsRepository,
    private val myProfileDataSource: MyProfileDataSource
) {

    /**
     * Sole message type, so the reducer's when over it stays exhaustive without an else branch.
     */
    sealed class Msg {
        data class ChangeInviteFriendData(val inviteFriendData: FreeCoinsPayway.InviteFriend) : Msg()
    }

    /**
     * Each call creates a new store; gender is read from the profile once, here, and is not
     * refreshed afterwards.
     */
    fun create(): InviteFriendStore =
        object : InviteFriendStore,
            Store<InviteFriendStore.Intent, State, InviteFriendStore.Label> by storeFactory.create(
                name = "InviteFriendStore",
                initialState = State(myProfileDataSource.myProfile.gender),
                bootstrapper = InviteFriendStore.InviteFriendBootstrapper(freeCoinsRepository, dispatchersProvider),
                executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
                    // Forwarding this action is the only shown path that sets inviteFriendData.
                    onAction<Action.ChangeInviteFriendData> {
                        dispatch(Msg.ChangeInviteFriendData(it.data))
                    }
                    onIntent<Intent.Exit> {
                        publish(Label.NavigationBack)
                    }
                    onIntent<Intent.CopyLink> {
                        // Until that data arrives, inviteFriendData is null and copying publishes
                        // nothing.
                        state().inviteFriendData?.let { friend ->
                            publish(Label.CopyLink(friend.link))
                        }
                    }
                    onIntent<Intent.Shared> {
                        // The first name is read when the intent runs, and the same null guard
                        // applies.
                        state().inviteFriendData?.let { friend ->
                            publish(Label.ShareLink(myProfileDataSource.myProfile.firstName, friend.message, friend.link))
                        }
                    }
                },
                reducer = { it: Msg ->
                    when (it) {
                        is Msg.ChangeInviteFriendData -> copy(inviteFriendData = it.inviteFriendData)
                    }
                }
            ) {}
}
