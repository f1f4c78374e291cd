/*
 * Builds the coins screen store by delegating Store to one created by the factory's storeFactory.
 * The profile seeds the initial state, and the bootstrapper emits actions. The coroutine executor,
 * running on the main dispatcher, routes those actions and the UI intents to handler objects,
 * which dispatch Msg values. The reducer folds each Msg into a copied State, so state changes only
 * through the messages listed there.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory

import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway

/**
 * Gender, look gender and the chat-for-coins flag are read from the profile once, when the store
 * is built. After that, chatForCoins changes only through the ChangeChatStatus message.
 */
class GetCoinsStoreImpl(factory: GetCoinsStoreFactory) :
    GetCoinsStore,
    Store<GetCoinsStore.Intent, GetCoinsStore.State, GetCoinsStore.Label> by factory.storeFactory.create(
        name = "GetCoinsStore",
        initialState = GetCoinsStore.State(
            gender = factory.myProfileDataSource.myProfile.gender,
            lookGender = factory.myProfileDataSource.myProfile.lookGender,
            chatForCoins = factory.myProfileDataSource.myProfile.isAllowChatForCoins,
            currentGetCoinsVariant = factory.coinsVariant
        ),
        bootstrapper = GetCoinsStore.GetCoinsBootstrapper(
            factory.myProfileDataSource,
            factory.createdAt,
            factory.dispatchersProvider
        ),
        executorFactory = coroutineExecutorFactory(
            factory.dispatchersProvider.main
        ) {
            /**
             * Handlers built with the factory get its dependencies. ChangeChatStatusHandler is
             * passed as it is, without the factory.
             */
            onAction<GetCoinsStore.Action.Init>(InitHandler(factory))
            onAction<GetCoinsStore.Action.ChangeChatStatus>(ChangeChatStatusHandler)
            onAction<GetCoinsStore.Action.ChangeVideoRewardedStatus>(
                VideoRewardedStatusHandler(factory)
            )
            onIntent<GetCoinsStore.Intent.ChangeGetCoinsVariant>(
                GetCoinsVariantChangedHandler
            )
            /**
             * Some intents are bound by method reference, either on new handler instances that
             * hold the factory or directly on handler objects.
             */
            onIntent<GetCoinsStore.Intent.BuyCoins>(BuyCoinsHandler(factory)::handleBuyCoins)
            onIntent<GetCoinsStore.Intent.OpenPayLink>(OpenPayLinkHandler::handleOpenPayLink)
            onIntent<GetCoinsStore.Intent.GetFreeCoins>(GetFreeCoinsHandler(factory)::handleGetFreeCoins)
            onIntent<GetCoinsStore.Intent.HideRewardedNotify>(HideRewardedNotifyHandler::handleHideRewardedNotify)
            onIntent<GetCoinsStore.Intent.Exit>(ExitHandler::handleExit)
        },
        reducer = { msg: GetCoinsStoreFactory.Msg ->
            when (msg) {
                is GetCoinsStoreFactory.Msg.ChangeChatStatus -> copy(chatForCoins = msg.chatForCoins)
                is GetCoinsStoreFactory.Msg.ChangeFreeCoinsPayways -> copy(
                    freeCoinsPayways = msg.payways
                )
                is GetCoinsStoreFactory.Msg.ChangeRewardedId -> copy(rewardedId = msg.rewardedId)
                // Both BuyCoinsError and BuyCoinsSuccess clear buyCoinsLoading, so a finished
                // purchase of either kind ends the loading state.
                GetCoinsStoreFactory.Msg.BuyCoinsLoading -> copy(buyCoinsLoading = true)
                is GetCoinsStoreFactory.Msg.BuyCoinsError -> copy(buyCoinsLoading = false)
                GetCoinsStoreFactory.Msg.BuyCoinsSuccess -> copy(buyCoinsLoading = false)
                is GetCoinsStoreFactory.Msg.GetCoinsPriceError -> copy(isLoading = false, networkError = true)
                GetCoinsStoreFactory.Msg.GetCoinsPriceLoading -> copy(isLoading = true, networkError = false)
                is GetCoinsStoreFactory.Msg.GetCoinsPriceSuccess -> copy(
                    coinsPaymentData = msg.coinsPaymentData,
                    isLoading = false
                )
                is GetCoinsStoreFactory.Msg.GetCoinsVariantChanged -> copy(
                    currentGetCoinsVariant = msg.getCoinsVariant
                )
                is GetCoinsStoreFactory.Msg.GetFreeCoinsPaywaysError -> copy(
                    networkError = true,
                    freeCoinsPaywaysLoading = false
                )
                GetCoinsStoreFactory.Msg.GetFreeCoinsPaywaysLoading -> copy(
                    networkError = false,
                    freeCoinsPaywaysLoading = true
                )
                is GetCoinsStoreFactory.Msg.GetFreeCoinsPaywaysSuccess -> copy(
                    freeCoinsPaywaysLoading = false,
                    // Rewarded likes with nothing left for today are not offered
                    freeCoinsPayways = msg.payways.filterNot {
                        // For example, a RewardLikeInGame with leftForToday 0 or -1 is dropped and
                        // one with 2 is kept. Payways of any other type are kept whatever their
                        // counts.
                        it is FreeCoinsPayway.RewardLikeInGame && it.leftForToday <= 0
                    }
                )
                // Setting rewardedNotifyData to null is the hidden state, and RewardedNotifyShow
                // fills it again with new data.
                GetCoinsStoreFactory.Msg.RewardedNotifyHide -> copy(
                    rewardedNotifyData = null
                )
                is GetCoinsStoreFactory.Msg.RewardedNotifyShow -> copy(
                    rewardedNotifyData = msg.data
                )
            }
        }
    ) {
}
