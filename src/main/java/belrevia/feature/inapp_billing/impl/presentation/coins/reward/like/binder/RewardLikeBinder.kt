/*
 * Turns RewardLikeStore states into RewardLikeUIData on a StateFlow the UI can collect. The
 * binding starts and stops with the given lifecycle, so store states are forwarded only between
 * start and stop, on the UI dispatcher. Until the first state arrives, the flow holds the
 * defaults.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.binder

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.inapp_billing.api.domain.reward_like_store.RewardLikeStore
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.RewardLikeUIData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class RewardLikeBinder(
    private val store: RewardLikeStore,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {
    /**
     * Starts from the defaults: hidden, zero coins and progress 0.1.
     */
    private val mutableState = MutableStateFlow(RewardLikeUIData())
    val state: StateFlow<RewardLikeUIData> = mutableState

    init {
        bind(
            lifecycle = lifecycle.asEssentyLifecycle(),
            mode = BinderLifecycleMode.START_STOP,
            mainContext = dispatchersProvider.ui()
        ) {
            // Each store state replaces the whole UI value; for example, a store progress of 0.5
            // becomes 0.1 + 0.45 = 0.55, and 0 becomes 0.1.
            store.states bindTo { storeState ->
                mutableState.emit(
                    RewardLikeUIData(
                        isVisible = storeState.visible,
                        coins = storeState.coins,
                        // Maps the store progress into the 0.1..1 range
                        progress = 0.1f + 0.9f * storeState.progress
                    )
                )
            }
        }
    }
}
