/*
 * Turns the random-gift store's states into a single nullable gift for the UI. It subscribes to
 * the store only while the given lifecycle is started, on the main dispatcher. On Success it picks
 * one item at random and exposes it through the state flow. On Loading or Error it exposes null,
 * so the composable hides its content.
 */
package belrevia.feature.gifts.impl.presentation.random_gift.binder

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore
import belrevia.feature.gifts.impl.presentation.random_gift.RandomGiftUIData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal class RandomGiftBinder(
    private val store: RandomGiftStore,
    lifecycle: Lifecycle,
    private val dispatchersProvider: DispatchersProvider,
) {

    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    /**
     * The value is null at first, and it returns to null after any Error or Loading state.
     */
    val state = MutableStateFlow<RandomGiftUIData?>(null)

    init {
        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            store.states bindTo { storeState ->
                val result: RandomGiftUIData? = when (storeState.giftsDataStatus) {
                    // Each Success emission draws a fresh random item, so a repeated Success can
                    // change the shown gift. With an empty items list, random() throws
                    // NoSuchElementException.
                    RandomGiftStore.State.GiftsDataStatus.Error -> {
                        null
                    }

                    is RandomGiftStore.State.GiftsDataStatus.Success -> {
                        (storeState.giftsDataStatus as RandomGiftStore.State.GiftsDataStatus.Success).items.random().run {
                            RandomGiftUIData(
                                giftId = giftId,
                                iconUrl = iconUrl,
                            )
                        }
                    }

                    RandomGiftStore.State.GiftsDataStatus.Loading -> {
                        null
                    }
                }
                // A MutableStateFlow emit never suspends. A null after a null is conflated, but
                // each new RandomGiftUIData instance counts as a change because the class uses
                // identity equality.
                state.emit(result)
            }
        }
    }
}
