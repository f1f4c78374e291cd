/*
 * Turns the store's Exit intent into a NavigationBack label and leaves state untouched. Being an
 * object, it holds no state, and invoke only forwards to handleExit.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object ExitHandler : (CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>, GetCoinsStore.Intent.Exit) -> Unit {

    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.Exit,
    ) {
        handleExit(scope, intent)
    }

    fun handleExit(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, GetCoinsStore.Action, GetCoinsStore.Label>,
        intent: GetCoinsStore.Intent.Exit,
    ) {
        scope.publish(GetCoinsStore.Label.NavigationBack)
    }
}
