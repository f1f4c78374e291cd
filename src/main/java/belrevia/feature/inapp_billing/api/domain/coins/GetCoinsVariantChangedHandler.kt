/*
 * Turns a ChangeGetCoinsVariant intent into a GetCoinsVariantChanged message that carries the same
 * variant, dispatched straight away through the executor scope with no coroutine launched and
 * nothing else done.
 */
package belrevia.feature.inapp_billing.api.domain.coins

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object GetCoinsVariantChangedHandler : Function2<CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, *, *>, GetCoinsStore.Intent.ChangeGetCoinsVariant, Unit> {
    override fun invoke(
        scope: CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, *, *>,
        intent: GetCoinsStore.Intent.ChangeGetCoinsVariant
    ) = scope.handleGetCoinsVariantChanged(intent = intent)

    private fun CoroutineExecutorScope<GetCoinsStore.State, GetCoinsStoreFactory.Msg, *, *>.handleGetCoinsVariantChanged(
        intent: GetCoinsStore.Intent.ChangeGetCoinsVariant
    ) {
        // The message goes to the reducer unchanged, so any check on the variant has to happen
        // there.
        dispatch(
            GetCoinsStoreFactory.Msg.GetCoinsVariantChanged(
                getCoinsVariant = intent.getCoinsVariant
            )
        )
    }

}
