package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.ExecutorBuilder

/**
 * Registers the action and intent handlers of the bounce store executor.
 */
internal class BounceExecutorConfigurator(
    private val factory: BounceStoreFactory
) : (ExecutorBuilder<BounceStore.Intent, BounceStore.Action, BounceStore.State, BounceStoreFactory.Msg, BounceStore.Label>) -> Unit {
    /**
     * Each handler is registered for a single Intent or Action subtype, so their order here does
     * not decide which handler runs. Handlers built with factory need its data sources, while the bare ones
     * are objects used directly as handler functions.
     */
    override fun invoke(builder: ExecutorBuilder<BounceStore.Intent, BounceStore.Action, BounceStore.State, BounceStoreFactory.Msg, BounceStore.Label>) {
        val initAction = InitAction(factory)
        // Actions come from the bootstrapper, not from the UI.
        builder.onAction<BounceStore.Action.Init>(initAction)

        val refreshIntent = RefreshIntent(factory)
        builder.onIntent<BounceStore.Intent.Refresh>(refreshIntent)

        val selectPlanIdIntent = SelectPlanIdIntent
        builder.onIntent<BounceStore.Intent.SelectPlanId>(selectPlanIdIntent)

        val switchAutoRenewIntent = SwitchAutoRenewIntent
        builder.onIntent<BounceStore.Intent.SwitchAutoRenew>(switchAutoRenewIntent)

        val backIntent = BackIntent
        builder.onIntent<BounceStore.Intent.Back>(backIntent)

        val bounceIntent = BounceIntentHandler(factory)
        builder.onIntent<BounceStore.Intent.Bounce>(bounceIntent)

        val unsubscribeIntent = UnsubscribeIntentHandler(factory)
        builder.onIntent<BounceStore.Intent.Unsubscribe>(unsubscribeIntent)

        val globalNewsAction = GlobalNewsAction(factory)
        builder.onAction<BounceStore.Action.GlobalNewsReceive>(globalNewsAction)

        val buyCoinsIntent = BuyCoinsHandler
        builder.onIntent<BounceStore.Intent.BuyCoins>(buyCoinsIntent)

        val freeCoinsIntent = FreeCoinsIntent
        builder.onIntent<BounceStore.Intent.FreeCoins>(freeCoinsIntent)

        val exitIntent = ExitIntent
        builder.onIntent<BounceStore.Intent.Exit>(exitIntent)
    }
}
