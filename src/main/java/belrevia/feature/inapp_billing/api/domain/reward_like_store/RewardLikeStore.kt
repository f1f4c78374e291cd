/*
 * Declares an MVIKotlin store contract whose state is a visibility flag, a coin count and a
 * progress value, along with the bootstrapper that feeds it actions. The bootstrapper sends
 * Refresh once at start. It then keeps one news subscription on the io dispatcher, which sends
 * UpdateData on the main dispatcher for each matching event until dispose cancels it.
 */
package belrevia.feature.inapp_billing.api.domain.reward_like_store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store

import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.FreeCoinsPaywaysUpdated
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface RewardLikeStore : Store<RewardLikeStore.Intent, RewardLikeStore.State, RewardLikeStore.Label> {

    abstract class Intent

    data class State(
        val visible: Boolean = false,
        val coins: Int = 0,
        val progress: Float = 0f
    )

    abstract class Label

    sealed class Action {
        data object Refresh : Action()
        data object UpdateData : Action()
    }

    class BootstrapperImpl(
        private val globalNewsDataSource: GlobalNewsDataSource,
        private val dispatchersProvider: DispatchersProvider
    ) : Bootstrapper<Action> {

        /**
         * This is the only handle on the news subscription, so dispose can stop it. It is null
         * before init and after dispose.
         */
        private var newsJob: Job? = null

        override fun init(actionConsumer: (Action) -> Unit) {
            actionConsumer(Action.Refresh)

            // Refresh again whenever free-coin payways or the own profile change
            newsJob = CoroutineScope(dispatchersProvider.io).launch {
                globalNewsDataSource.newsFlow()
                    .filter { it is FreeCoinsPaywaysUpdated || it is UpdatedMyProfileDataNews }
                    .collect {
                        // The news are collected on io, but actionConsumer is always invoked on
                        // the main dispatcher.
                        withContext(dispatchersProvider.main) {
                            actionConsumer(Action.UpdateData)
                        }
                    }
            }
        }

        /**
         * Does nothing, because all the work starts in init.
         */
        override fun invoke() {}

        override fun dispose() {
            newsJob?.cancel()
            newsJob = null
        }
    }
}
