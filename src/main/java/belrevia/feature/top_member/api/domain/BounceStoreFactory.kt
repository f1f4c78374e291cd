/*
 * Builds the MVIKotlin store for the top-member "bounce" screen. Its initial state is seeded from
 * the current profile, and a bootstrapper supplies the actions. A coroutine executor running on
 * the main dispatcher turns intents and actions into Msg values for BounceReducer, or into
 * navigation labels. Loading plans runs on the IO dispatcher, combines the plans and subscription
 * flows, and switches back to main before touching the executor scope. Bounce, unsubscribe and
 * global-news handling are delegated to handler classes that receive this factory, so they can
 * reach its data sources and startInitialLoad.
 */
package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.core.utils.ExperimentalMviKotlinApi
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.top_member.api.domain.models.BouncePlan
import belrevia.feature.top_member.api.domain.models.BounceSubscription
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BounceStoreFactory(
    internal val storeFactory: StoreFactory,
    internal val dispatchersProvider: DispatchersProvider,
    internal val bounceDataSource: BounceDataSource,
    internal val globalNewsDataSource: GlobalNewsDataSource,
    internal val myProfileDataSource: MyProfileDataSource
) {
    /**
     * Each call creates a separate store; coins, search position, country, first name and gender
     * are read from the profile once, when the store is created.
     */
    @OptIn(ExperimentalMviKotlinApi::class)
    fun create(): BounceStore =
        object : BounceStore,
            Store<BounceStore.Intent, BounceStore.State, BounceStore.Label> by storeFactory.create(
                name = "BounceStore",
                initialState = BounceStore.State(
                    coins = myProfileDataSource.myProfile.coins,
                    plans = emptyList(),
                    step = BounceStore.State.Step.PlanList,
                    subscription = null,
                    isLoading = false,
                    error = null,
                    isSubscriptionsHintShown = false,
                    position = myProfileDataSource.myProfile.searchPosition,
                    country = myProfileDataSource.myProfile.searchPositionCountry,
                    firstname = myProfileDataSource.myProfile.firstName,
                    gender = myProfileDataSource.myProfile.gender
                ),
                bootstrapper = BounceStore.TopMemberBootstrapper(globalNewsDataSource, dispatchersProvider),
                executorFactory = coroutineExecutorFactory<BounceStore.Intent, BounceStore.Action, BounceStore.State, Msg, BounceStore.Label>(
                    dispatchersProvider.main
                ) {
                    // The bootstrapper's Init action and a user Refresh run the same load, so both
                    // paths produce the same messages.
                    onAction<BounceStore.Action.Init> {
                        startInitialLoad(this)
                    }
                    onIntent<BounceStore.Intent.Refresh> {
                        startInitialLoad(this)
                    }
                    onIntent<BounceStore.Intent.SelectPlanId> { intent ->
                        val plan = state().plans.find { it.id == intent.planId }
                        plan?.let { value -> dispatch(Msg.BouncePlansDetails(value)) }
                    }
                    onIntent<BounceStore.Intent.SwitchAutoRenew> { intent ->
                        val step = state().step as? BounceStore.State.Step.PlanDetails ?: return@onIntent
                        dispatch(
                            Msg.SwitchAutoRenew(
                                step.copy(
                                    autoRenew = intent.autoRenew
                                )
                            )
                        )
                    }
                    onIntent<BounceStore.Intent.Back> {
                        // Back always sends the plan-list message, whatever the current step is.
                        dispatch(Msg.BouncePlans)
                    }
                    // Both navigation intents only publish a label and leave the state unchanged.
                    onIntent<BounceStore.Intent.FreeCoins> {
                        publish(BounceStore.Label.NavigationFreeCoins)
                    }
                    onIntent<BounceStore.Intent.Exit> {
                        publish(BounceStore.Label.NavigationBack)
                    }
                    // Unlike BuyCoinsHandler, which is used as a single object, these handlers are
                    // built with a reference to this factory.
                    onIntent<BounceStore.Intent.Bounce>(BounceIntentHandler(this@BounceStoreFactory))
                    onIntent<BounceStore.Intent.Unsubscribe>(UnsubscribeIntentHandler(this@BounceStoreFactory))
                    onIntent<BounceStore.Intent.BuyCoins>(BuyCoinsHandler)
                    onAction<BounceStore.Action.GlobalNewsReceive>(GlobalNewsHandler(this@BounceStoreFactory))
                },
                reducer = BounceReducer
            ) {}

    // Loads plans and the current subscription on the IO dispatcher and reports the combined result.
    internal fun startInitialLoad(
        scope: CoroutineExecutorScope<BounceStore.State, Msg, BounceStore.Action, BounceStore.Label>
    ) {
        // The launch happens on the executor's scope but switches to IO, so the two data-source
        // calls and the flow collection run off the main thread.
        scope.launch(dispatchersProvider.io) {
            val plansFlow = bounceDataSource.getBouncePlans()
            val subscriptionFlow = bounceDataSource.getSubscription()
            // combine waits until each flow has emitted once, then re-runs the lambda with the
            // latest pair on every new value; one plans emission followed by two subscription
            // emissions calls handleInitResults twice.
            combine(
                plansFlow,
                subscriptionFlow
            ) { plans, bounceSubscription ->
                withContext(dispatchersProvider.main) {
                    // Loading, an error of either request, or both answers become one message.
                    handleInitResults(bounceSubscription, plans, scope)
                }
            }.catch {
                // catch ends the collection after the first exception from either flow or from
                // handleInitResults; a null exception message is reported as "unknown error".
                withContext(dispatchersProvider.main) {
                    scope.dispatch(
                        Msg.BouncePlansError(it.message ?: "unknown error")
                    )
                }
            }.collect()
        }
    }

    /**
     * These are the results the executor dispatches and BounceReducer turns into new state; they
     * are never exposed outside the store.
     */
    sealed class Msg {

        /**
         * Carries the subscription together with the plan list, so one message can update both.
         */
        data class ExistSubscription(
            val bounceSubscription: BounceSubscription,
            val plans: List<BouncePlan>
        ) : Msg()

        object BouncePlans : Msg()

        data class BouncePlansDetails(val plan: BouncePlan) : Msg()

        object BouncePlansLoading : Msg()

        data class BouncePlansSuccess(val plans: List<BouncePlan>) : Msg()

        data class BouncePlansError(val message: String) : Msg()

        /**
         * Records the plan that was paid for along with the chosen auto-renew flag.
         */
        data class BouncePaySuccess(
            val plan: BouncePlan,
            val autoRenew: Boolean
        ) : Msg()


        object BouncePayLoading : Msg()
        object BouncePayError : Msg()

        /**
         * Carries the whole updated PlanDetails step rather than just the flag.
         */
        data class SwitchAutoRenew(val planDetails: BounceStore.State.Step.PlanDetails) : Msg()
        data class UpdateCoins(val coins: Int) : Msg()
        object UnsubscribeLoading : Msg()

        object UnsubscribeError : Msg()

        object UnsubscribeSuccess : Msg()
    }
}
