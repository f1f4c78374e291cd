/*
 * Builds an MVIKotlin store that tracks the loading status of gift data. The bootstrapper, given
 * the same data source and dispatchers, supplies UpdateGiftPrices actions whose API results the
 * executor maps to a status. That status is dispatched as a message, and the reducer writes it
 * into State.
 */
package belrevia.feature.gifts.api.domain.random_gift_store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.gifts.api.domain.GiftsDataSource
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore.Action
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore.Intent
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore.Label
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore.RandomGiftBootstrapper
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore.State

class RandomGiftStoreFactory(
    private val storeFactory: StoreFactory,
    private val giftsDataSource: GiftsDataSource,
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * With autoInit true the store starts, and its bootstrapper runs, as soon as it is created.
     * State stays Loading until the first action arrives.
     */
    fun createStore(): RandomGiftStore = object : RandomGiftStore, Store<Intent, State, Label> by storeFactory.create(
        name = "RandomGiftStore",
        autoInit = true,
        initialState = State(State.GiftsDataStatus.Loading),
        bootstrapper = RandomGiftBootstrapper(
            giftsDataSource = giftsDataSource,
            dispatchersProvider = dispatchersProvider,
        ),
        executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
            onIntent<Intent.RefreshGifts> { intent ->
                handleRefreshGifts(intent)
            }

            onIntent<Intent.SendGift> { intent ->
                handleSendGift(intent)
            }

            onAction<Action.UpdateGiftPrices> { action ->
                handleUpdateGiftPrices(action)
            }
        },
        reducer = { message: Msg ->
            when (message) {
                is Msg.UpdateGiftsDataStatus -> {
                    // Replaces State's first constructor value with the new status, so Loading
                    // followed by Success(data) leaves State(Success(data)).
                    copy(message.status)
                }
            }
        }
    ) {}

    private fun CoroutineExecutorScope<State, Msg, Action, Label>.handleRefreshGifts(
        intent: Intent.RefreshGifts,
    ) {
        // Only asks the data source to refresh and dispatches nothing itself. State changes only
        // when an UpdateGiftPrices action arrives.
        giftsDataSource.refreshGiftPrices()
    }

    private fun CoroutineExecutorScope<State, Msg, Action, Label>.handleSendGift(
        intent: Intent.SendGift,
    ) {
    }

    private fun CoroutineExecutorScope<State, Msg, Action, Label>.handleUpdateGiftPrices(
        action: Action.UpdateGiftPrices,
    ) {
        // NetworkError and ServiceError both map to the same Error status, so their details are
        // dropped. Only Success carries data into State.
        val state = when (action.apiResult) {
            ApiResult.Loading -> {
                State.GiftsDataStatus.Loading
            }

            is ApiResult.NetworkError,
            is ApiResult.ServiceError -> {
                State.GiftsDataStatus.Error
            }

            is ApiResult.Success -> {
                State.GiftsDataStatus.Success(action.apiResult.data)
            }
        }

        // Passes the mapped status to the reducer.
        dispatch(Msg.UpdateGiftsDataStatus(state))
    }
}
