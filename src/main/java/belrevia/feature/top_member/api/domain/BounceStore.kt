package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.top_member.api.domain.models.BouncePlan
import belrevia.feature.top_member.api.domain.models.BounceSubscription
import kotlinx.coroutines.launch

/**
 * Store of the "top member" offer: raise the member's search position for coins, on a plan that
 * may renew itself, or show and cancel the running subscription.
 */
interface BounceStore : Store<BounceStore.Intent, BounceStore.State, BounceStore.Label> {

    sealed class Intent {
        data object Refresh : Intent()
        data class SelectPlanId(val planId: Int) : Intent()
        data class SwitchAutoRenew(val autoRenew: Boolean) : Intent()
        data object Back : Intent()
        data object Bounce : Intent()
        data object Unsubscribe : Intent()
        data object BuyCoins : Intent()
        data object FreeCoins : Intent()
        data object Exit : Intent()
    }

    sealed class Action {
        data object Init : Action()
        data class GlobalNewsReceive(val news: GlobalNewsDataSource.GlobalNews) : Action()
    }

    /**
     * position, country, firstname and gender are the member's place in search, read from the
     * profile when the store is made.
     */
    data class State(
        val step: Step = Step.PlanList,
        val plans: List<BouncePlan> = emptyList(),
        val coins: Int = 0,
        val subscription: BounceSubscription? = null,
        val isLoading: Boolean = false,
        val error: String? = null,
        val isSubscriptionsHintShown: Boolean = false,
        val position: Int = 0,
        val country: String = "",
        val firstname: String = "",
        val gender: Gender = Gender.Male,
    ) {
        sealed class Step {
            data object PlanList : Step()
            data class PlanDetails(val plan: BouncePlan, val autoRenew: Boolean = false) : Step()
            data class SubscriptionInfo(val subscription: BounceSubscription) : Step()
            data class PaySuccess(val autoRenew: Boolean, val plan: BouncePlan) : Step()
            data class InitError(val message: String) : Step()
        }
    }

    sealed class Label {
        data object NavigationBack : Label()
        data object NavigationBuyCoins : Label()
        data object NavigationFreeCoins : Label()
        data object NetworkError : Label()
        data class ServiceError(val title: String, val message: String) : Label()
        data object Unsubscribed : Label()
    }

    /**
     * Starts the first load, then passes every global news on as an action, so the coin balance
     * follows purchases made elsewhere.
     */
    class TopMemberBootstrapper(
        private val globalNewsDataSource: GlobalNewsDataSource,
        dispatchersProvider: DispatchersProvider,
    ) : CoroutineBootstrapper<Action>(dispatchersProvider.main) {
        override fun invoke() {
            dispatch(Action.Init)
            scope.launch {
                globalNewsDataSource.newsFlow().collect { dispatch(Action.GlobalNewsReceive(it)) }
            }
        }
    }
}
