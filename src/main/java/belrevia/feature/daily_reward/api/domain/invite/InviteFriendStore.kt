/*
 * Defines an MVIKotlin store contract for an invite-friend screen: user intents, the screen state,
 * one-shot labels for sharing, copying and leaving, and an internal action. The bootstrapper feeds
 * the store by collecting the repository's coins flow on the IO dispatcher. For each emission it
 * hops to the main dispatcher and emits ChangeInviteFriendData with the first invite-friend payway
 * found. Collection runs from init until dispose cancels the stored job.
 */
package belrevia.feature.daily_reward.api.domain.invite

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface InviteFriendStore : Store<InviteFriendStore.Intent, InviteFriendStore.State, InviteFriendStore.Label> {

    sealed class Intent {
        data object Shared : Intent()

        data object CopyLink : Intent()

        data object Exit : Intent()
    }

    /**
     * State starts with Female gender and no invite data, so the invite data stays null until the
     * bootstrapper delivers a payway.
     */
    data class State(
        val gender: Gender = Gender.Female,
        val inviteFriendData: FreeCoinsPayway.InviteFriend? = null
    )

    sealed class Action {
        data class ChangeInviteFriendData(val data: FreeCoinsPayway.InviteFriend) : Action()
    }

    sealed class Label {
        data class ShareLink(val myName: String, val message: String, val link: String) : Label()

        data class CopyLink(val link: String) : Label()

        data object NavigationBack : Label()
    }

    class InviteFriendBootstrapper constructor(
        private val freeCoinsRepository: FreeCoinsRepository,
        private val dispatchersProvider: DispatchersProvider
    ) : Bootstrapper<Action> {
        /**
         * Holds the running collection so that dispose can stop it.
         */
        private var job: Job? = null

        override fun init(actionConsumer: (Action) -> Unit) {
            // The scope is created here rather than passed in, so this job is the only handle for
            // stopping the collection.
            job = CoroutineScope(dispatchersProvider.io).launch {
                freeCoinsRepository.observeCoins()
                    .map { result: ApiResult<List<FreeCoinsPayway>> ->
                        // Forward the first invite-friend payway to the store on the main dispatcher
                        withContext(dispatchersProvider.main) {
                            // A non-Success result emits nothing, so the state keeps its earlier
                            // invite data. For example, a Success list of [X, InviteFriend A,
                            // InviteFriend B] forwards only A.
                            if (result is ApiResult.Success) {
                                val example = result.data.firstOrNull { it is FreeCoinsPayway.InviteFriend }
                                if (example != null) {
                                    // The cast holds because the search above matched only an
                                    // InviteFriend.
                                    actionConsumer.invoke(Action.ChangeInviteFriendData(example as FreeCoinsPayway.InviteFriend))
                                }
                            }
                        }
                    }
                    .collect()
            }
        }

        override fun dispose() {
            job?.cancel()
            job = null
        }

        override fun invoke() {
        }
    }
}
