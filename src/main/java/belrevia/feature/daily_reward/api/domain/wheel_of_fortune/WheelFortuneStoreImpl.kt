/*
 * Wheel-of-fortune screen state holder built on MVIKotlin: the class hands all store behaviour to
 * a store created by the factory's store factory. The initial state is a snapshot of the user's
 * profile. With autoInit, the bootstrapper starts at construction and emits actions. Actions and
 * user intents go to handlers on the main dispatcher, and handlers emit Msg values that the
 * reducer applies as copies of the immutable State.
 */
package belrevia.feature.daily_reward.api.domain.wheel_of_fortune

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory

/**
 * The "by" delegation means Intent, State and Label handling all come from the created store, so
 * this class adds no logic of its own beyond wiring.
 */
internal class WheelFortuneStoreImpl internal constructor(
    factory: WheelFortuneStoreFactory,
): WheelFortuneStore,
    Store<WheelFortuneStore.Intent, WheelFortuneStore.State, WheelFortuneStore.Label> by factory.storeFactory.create(
        name = "WheelFortuneStore",
        autoInit = true,
        initialState = run {
            /**
             * The profile is read once, when the store is built; later balance or subscription
             * changes reach State only through ChangeBalance or ChangeSubscriptionOptions
             * messages.
             */
            val gender = factory.myProfileDataSource.myProfile.gender
            val balance = factory.myProfileDataSource.myProfile.coins
            val subscriptionOption = factory.myProfileDataSource.myProfile.subscriptionsOption
            WheelFortuneStore.State(
                gender = gender,
                subscriptionOption = subscriptionOption,
                balance = balance
            )
        },
        bootstrapper = WheelFortuneStore.WheelFortuneBootstrapper(
            factory.dependencies,
            factory.wheelFortuneRepository,
            factory.dispatchers
        ),
        executorFactory = coroutineExecutorFactory(factory.dispatchers.main) {
            // Actions produced by the bootstrapper are routed here, one handler per Action type.
            onAction<WheelFortuneStore.Action.UpdatePaywayData>(UpdatePaywayDataHandler)
            onAction<WheelFortuneStore.Action.UpdateInWallet>(UpdateInWalletHandler)
            onAction<WheelFortuneStore.Action.UpdateSubscriptionOptions>(UpdateSubscriptionOptionsHandler)
            onAction<WheelFortuneStore.Action.UpdateDoubleReward>(UpdateDoubleRewardHandler)

            // Handlers built with the factory get its dependencies per store; ResetSpinStatus and
            // ClearAlertMessage are referenced directly and receive none.
            onIntent<WheelFortuneStore.Intent.SpinWheelFortune>(SpinWheelFortuneHandler(factory)::spinWheelFortune)
            onIntent<WheelFortuneStore.Intent.ConsumeReward>(ConsumeRewardHandler(factory)::consumeReward)
            onIntent<WheelFortuneStore.Intent.ResetSpinStatus>(ResetSpinStatusHandler::resetSpinStatus)
            onIntent<WheelFortuneStore.Intent.GetAbonement>(GetAbonementHandler(factory)::getAbonement)
            onIntent<WheelFortuneStore.Intent.ClearAlertMessage>(ClearAlertMessageHandler::clearAlertMessage)
            onIntent<WheelFortuneStore.Intent.Exit>(ExitHandler)
        },
        reducer = { msg: WheelFortuneStoreFactory.Msg ->
            when (msg) {
                is WheelFortuneStoreFactory.Msg.ChangeSubscriptionOptions -> copy(subscriptionOption = msg.subscriptionOptions)
                is WheelFortuneStoreFactory.Msg.ChangeInitStatus -> copy(initStatus = msg.initStatus)
                is WheelFortuneStoreFactory.Msg.ChangeWheelSpinStatus -> copy(wheelSpinStatus = msg.wheelSpinStatus)
                is WheelFortuneStoreFactory.Msg.ChangeBalance -> copy(balance = msg.balance)
                is WheelFortuneStoreFactory.Msg.ChangeReward -> copy(reward = msg.reward)
                is WheelFortuneStoreFactory.Msg.UpdateDoubleReward -> copy(doubleReward = msg.doubleReward)
                is WheelFortuneStoreFactory.Msg.ChangeAlertMessage -> copy(alertMessage = msg.alertMessage)
                is WheelFortuneStoreFactory.Msg.ChangeCurrentRewardId -> copy(currentRewardId = msg.currentRewardId)
                // Showing the reward resets the spin status; hiding it clears the reward.
                WheelFortuneStoreFactory.Msg.ShowReward -> copy(wheelSpinStatus = null, isRewardShown = true)
                // ShowReward keeps reward set, so the won reward stays readable from ShowReward
                // until HideReward.
                WheelFortuneStoreFactory.Msg.HideReward -> copy(reward = null, isRewardShown = false)
            }
        }
    )
