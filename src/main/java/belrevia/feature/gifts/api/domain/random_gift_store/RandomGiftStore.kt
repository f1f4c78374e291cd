/*
 * Defines the store contract for gift prices and gift sending: intents ask for a refresh or a
 * send, state holds the price list status, and labels signal success or error. The nested
 * bootstrapper turns each price-flow result into an UpdateGiftPrices action, from init until
 * dispose.
 */
package belrevia.feature.gifts.api.domain.random_gift_store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store

import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.gifts.api.domain.GiftsDataSource
import belrevia.feature.gifts.api.domain.models.GiftPrice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface RandomGiftStore :
    Store<RandomGiftStore.Intent, RandomGiftStore.State, RandomGiftStore.Label> {

    /**
     * The bootstrapper emits one of these for each item the price flow delivers.
     */
    sealed class Action {
        data class UpdateGiftPrices(
            val apiResult: ApiResult<List<GiftPrice>>
        ) : Action()
    }

    sealed class Intent {
        data object RefreshGifts : Intent()
        data class SendGift(val giftId: Int, val userId: Int) : Intent()
    }

    data class State(
        val giftsDataStatus: GiftsDataStatus
    ) {
        sealed class GiftsDataStatus {
            data object Loading : GiftsDataStatus()
            data class Success(val items: List<GiftPrice>) : GiftsDataStatus()
            data object Error : GiftsDataStatus()
        }
    }

    sealed class Label {
        data object SendReviewSuccess : Label()
        data object SendReviewError : Label()
    }

    class RandomGiftBootstrapper(
        private val giftsDataSource: GiftsDataSource,
        private val dispatchersProvider: DispatchersProvider,
    ) : Bootstrapper<Action> {

        // Collects gift prices on the IO dispatcher and hands each result to the consumer on the main dispatcher.
        override fun init(actionConsumer: (Action) -> Unit) {
            // Starts a fresh scope on the IO dispatcher and keeps the job so that dispose can stop
            // the collection.
            job = CoroutineScope(dispatchersProvider.io).launch {
                giftsDataSource.observeGiftPrices()
                    .collect {
                        // Switching to main means the consumer is always called on the main
                        // dispatcher.
                        withContext(dispatchersProvider.main) {
                            actionConsumer(Action.UpdateGiftPrices(it))
                        }
                    }
            }
        }

        private var job: Job? = null

        override fun dispose() {
            // Cancels the collection along with any pending main-dispatcher hand-off; it does
            // nothing if init never ran.
            job?.cancel()
        }

        /**
         * All work starts in init, so invoke has nothing to do.
         */
        override fun invoke() {}
    }
}
