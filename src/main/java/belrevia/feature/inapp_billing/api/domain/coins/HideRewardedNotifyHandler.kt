/*
 * Turns the HideRewardedNotify intent into a RewardedNotifyHide message dispatched to the store,
 * so the change goes through state rather than a one-off label. It publishes nothing and never
 * reads the intent's contents.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object HideRewardedNotifyHandler : (CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>, GetCoinsStore.Intent.HideRewardedNotify) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.HideRewardedNotify,
    ) {
        handleHideRewardedNotify(scope, intent)
    }

    fun handleHideRewardedNotify(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.HideRewardedNotify,
    ) {
        scope.dispatch(GetCoinsStoreFactory.Msg.RewardedNotifyHide)
    }
}
