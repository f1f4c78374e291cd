/*
 * Builds the bounce store by delegating to an MVIKotlin store. The store starts from a snapshot of
 * the profile and runs its bootstrapper at creation, because autoInit is true. Handlers from
 * BounceExecutorConfigurator run on the main dispatcher, and each message they dispatch goes
 * through reduce to become the next state.
 */
package belrevia.feature.top_member.api.domain

import android.util.Log
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory

/**
 * Profile fields are read once, here. Afterwards only coins change, through UpdateCoins.
 */
internal class BounceStoreImpl(
    factory: BounceStoreFactory,
) : Store<BounceStore.Intent, BounceStore.State, BounceStore.Label> by factory.storeFactory.create(
    name = "BounceStore",
    autoInit = true,
    initialState = BounceStore.State(
        firstname = factory.myProfileDataSource.myProfile.firstName,
        country = factory.myProfileDataSource.myProfile.searchPositionCountry,
        position = factory.myProfileDataSource.myProfile.searchPosition,
        gender = factory.myProfileDataSource.myProfile.gender,
        coins = factory.myProfileDataSource.myProfile.coins
    ),
    bootstrapper = BounceStore.TopMemberBootstrapper(factory.globalNewsDataSource, factory.dispatchersProvider),
    executorFactory = coroutineExecutorFactory(
        factory.dispatchersProvider.main,
        BounceExecutorConfigurator(factory)
    ),
    reducer = { msg: BounceStoreFactory.Msg ->
        reduce(msg)
    }
), BounceStore {

    companion object {
        /**
         * Each message returns a copy with a few fields changed. Because the when has no else, a
         * new Msg subtype must get a branch before this compiles.
         */
        internal fun BounceStore.State.reduce(msg: BounceStoreFactory.Msg): BounceStore.State {
            // Every message is written to the Android log at error level.
            Log.e("BounceStoreFactory", "msg $msg")
            return when (msg) {
                // Loading also resets the step to PlanList, so a retry leaves the InitError
                // screen.
                BounceStoreFactory.Msg.BouncePlansLoading -> copy(
                    isLoading = true,
                    step = BounceStore.State.Step.PlanList
                )

                is BounceStoreFactory.Msg.BouncePlansError -> copy(
                    isLoading = false,
                    step = BounceStore.State.Step.InitError(msg.message)
                )

                is BounceStoreFactory.Msg.BouncePlansSuccess -> copy(plans = msg.plans, isLoading = false)

                is BounceStoreFactory.Msg.BouncePlansDetails -> copy(
                    step = BounceStore.State.Step.PlanDetails(msg.plan)
                )

                is BounceStoreFactory.Msg.SwitchAutoRenew -> copy(
                    step = msg.planDetails
                )

                // Pay loading and pay error only toggle isLoading, so a failed payment stays on
                // the current step.
                BounceStoreFactory.Msg.BouncePayLoading -> copy(
                    isLoading = true
                )

                BounceStoreFactory.Msg.BouncePayError -> copy(
                    isLoading = false
                )

                is BounceStoreFactory.Msg.BouncePaySuccess -> copy(
                    step = BounceStore.State.Step.PaySuccess(msg.autoRenew, msg.plan),
                    isLoading = false
                )

                is BounceStoreFactory.Msg.ExistSubscription -> copy(
                    step = BounceStore.State.Step.SubscriptionInfo(msg.bounceSubscription),
                    plans = msg.plans,
                    isLoading = false
                )

                BounceStoreFactory.Msg.BouncePlans -> copy(step = BounceStore.State.Step.PlanList)

                BounceStoreFactory.Msg.UnsubscribeLoading -> copy(isLoading = true)
                BounceStoreFactory.Msg.UnsubscribeError -> copy(isLoading = false)
                // The user returns to the plan list using the plans already held in state.
                BounceStoreFactory.Msg.UnsubscribeSuccess -> copy(isLoading = false, step = BounceStore.State.Step.PlanList)
                is BounceStoreFactory.Msg.UpdateCoins -> copy(coins = msg.coins)
            }
        }
    }

}
