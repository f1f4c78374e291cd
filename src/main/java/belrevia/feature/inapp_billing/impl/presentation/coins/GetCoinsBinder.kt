/*
 * Links GetCoinsFragment, GetCoinsStore and GetCoinsRouter through one MVIKotlin binder built in
 * the constructor. Fragment events pass through eventToIntent into the store. Each store state
 * passes through StateToModel into the fragment's modelState. Labels become router navigation, a
 * link opened by the fragment, or a text pushed to the fragment's messages. The bindings follow
 * the given lifecycle, and destroy ends them early.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.openLink
import belrevia.feature.inapp_billing.R
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore
import kotlinx.coroutines.flow.map

/**
 * Binds the fragment's events to the store and the store's states and labels back to the
 * fragment and the router, between start and stop.
 */
class GetCoinsBinder(
    private val fragment: GetCoinsFragment,
    private val store: GetCoinsStore,
    private val router: GetCoinsRouter,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {
    /**
     * StateToModel is a function object, which is why the states binding below can call it like a
     * function.
     */
    private val stateToModel = StateToModel(fragment.resources)

    /**
     * START_STOP starts collecting when the lifecycle reaches started and stops when it falls back
     * to stopped, so states and labels sent while stopped are not collected here. All three
     * bindings run on the main dispatcher, where the fragment and router are touched.
     */
    private val binder = bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
        fragment.events.map(::eventToIntent) bindTo store
        store.states.map { stateToModel(it) } bindTo { fragment.modelState.value = it }
        store.labels bindTo { label ->
            when (label) {
                GetCoinsStore.Label.NavigationBack -> router.exit()
                GetCoinsStore.Label.NavigationDailyRewards -> router.openDailyRewards()
                GetCoinsStore.Label.NavigationMyPhoto -> router.openMyPhotos()
                GetCoinsStore.Label.NavigationInviteFriends -> router.openInviteFriends()
                GetCoinsStore.Label.NavigationGameOfSympathy -> router.openGameOfSympathy()
                GetCoinsStore.Label.NavigationWheelOfFortune -> router.openWheelFortune()
                is GetCoinsStore.Label.OpenLink -> fragment.openLink(label.url)
                is GetCoinsStore.Label.PopupMessage -> fragment.messages.tryEmit(label.message)
                // This label carries no text, so the message comes from the fragment's own string
                // resource.
                GetCoinsStore.Label.BuySuccessMessage ->
                    fragment.messages.tryEmit(fragment.getString(R.string.get_coins_buy_success))
            }
        }
    }

    /**
     * The when has no else branch, so a new Event subclass must be mapped to an intent here or
     * this no longer compiles.
     */
    private fun eventToIntent(event: GetCoinsView.Event): GetCoinsStore.Intent = when (event) {
        GetCoinsView.Event.ClickNavigationButton -> GetCoinsStore.Intent.Exit
        GetCoinsView.Event.ClickWebPaymentButton -> GetCoinsStore.Intent.OpenPayLink
        GetCoinsView.Event.CloseBottomSheet -> GetCoinsStore.Intent.HideRewardedNotify
        is GetCoinsView.Event.ChangeVariant -> GetCoinsStore.Intent.ChangeGetCoinsVariant(event.variant.toStoreVariant())
        is GetCoinsView.Event.BuyCoins -> GetCoinsStore.Intent.BuyCoins(event.planId)
        is GetCoinsView.Event.ClickGetFreeCoinsItem -> GetCoinsStore.Intent.GetFreeCoins(event.item)
    }

    /**
     * Stops the bindings at once, so nothing of a released store reaches the screen or the router.
     */
    fun destroy() = binder.stop()
}
