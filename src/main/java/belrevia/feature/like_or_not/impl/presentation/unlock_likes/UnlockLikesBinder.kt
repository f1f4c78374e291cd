/*
 * Connects an UnlockLikesStore to a screen. View events enter through dispatch and are mapped to
 * store intents by eventToIntent. Store states come out on state as UnlockLikesUiData, and store
 * labels are relayed on labels. Both bindings are set up at construction, each tied to a different
 * span of the Android lifecycle.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

class UnlockLikesBinder(
    store: UnlockLikesStore,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {

    /**
     * With no replay and a one-slot buffer, an event sent while nothing collects is lost. An event
     * sent before a collector takes the previous one is refused by tryEmit.
     */
    val eventFlow = MutableSharedFlow<UnlockLikesView.Event>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * Holds Loading until the first store state arrives.
     */
    private val mutableState = MutableStateFlow<UnlockLikesUiData>(UnlockLikesUiData.Loading)
    private val mutableLabels = MutableSharedFlow<UnlockLikesStore.Label>(
        replay = 0,
        extraBufferCapacity = 1
    )

    val state = mutableState as StateFlow<UnlockLikesUiData>

    val labels = mutableLabels as SharedFlow<UnlockLikesStore.Label>

    init {
        val lifecycle = lifecycle.asEssentyLifecycle()

        // Events and states flow only between start and stop. Taps while stopped are dropped, and
        // state keeps its last value.
        bind(lifecycle, BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            eventFlow.mapNotNull(eventToIntent) bindTo store

            store.states bindTo { state ->
                val newState = if(state.needAbonement) {
                    // needAbonement picks the paid-abonement variant. In both variants enoughCoins
                    // is inWallet >= price, so inWallet 30 with price 30 gives true and 29 gives
                    // false.
                    UnlockLikesUiData.NeedAbonement(
                        abonementButtonType = AbonementButtonType.Paid,
                        likes = state.likes,
                        price = state.price,
                        enoughCoins = state.inWallet >= state.price,
                        inWallet = state.inWallet
                    )
                } else {
                    UnlockLikesUiData.NotNeedAbonement(
                        likes = state.likes,
                        price = state.price,
                        enoughCoins = state.inWallet >= state.price,
                        inWallet = state.inWallet
                    )
                }

                mutableState.emit(newState)
            }
        }

        // Labels stay bound from create to destroy, so one-off store outputs are still forwarded
        // while stopped. Because mutableLabels has no replay, a label emitted with no collector is
        // lost.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.main) {
            store.labels bindTo { mutableLabels.emit(it) }
        }
    }

    fun dispatch(event: UnlockLikesView.Event) {
        eventFlow.tryEmit(event)
    }
}
