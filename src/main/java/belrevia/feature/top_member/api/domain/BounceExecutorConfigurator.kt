package belrevia.feature.top_member.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.ExecutorBuilder

/**
 * Registers the action and intent handlers of the bounce store executor.
 */
internal class BounceExecutorConfigurator(
    private val factory: BounceStoreFactory
) : (ExecutorBuilder) -> Unit {
    /**
     * Each intent filter matches a single Intent subtype, so their order here does not decide
     * which handler runs. Handlers built with factory need its data sources, while the bare ones
     * are objects used directly as handler functions.
     */
    override fun invoke(builder: ExecutorBuilder) {
        val initAction = InitAction(factory)
        // Actions come from the bootstrapper, not from the UI.
        builder.actionHandlers.add(InitActionFilter(initAction))

        val refreshIntent = RefreshIntent(factory)
        builder.intentHandlers.add(RefreshIntentFilter(refreshIntent))

        val selectPlanIdIntent = SelectPlanIdIntent
        builder.intentHandlers.add(SelectPlanIdIntentFilter(selectPlanIdIntent))

        val switchAutoRenewIntent = SwitchAutoRenewIntent
        builder.intentHandlers.add(SwitchAutoRenewIntentFilter(switchAutoRenewIntent))

        val backIntent = BackIntent
        builder.intentHandlers.add(BackIntentFilter(backIntent))

        val bounceIntent = BounceIntent(factory)
        builder.intentHandlers.add(BounceIntentFilter(bounceIntent))

        val unsubscribeIntent = UnsubscribeIntent(factory)
        builder.intentHandlers.add(UnsubscribeIntentFilter(unsubscribeIntent))

        val globalNewsAction = GlobalNewsAction(factory)
        builder.actionHandlers.add(GlobalNewsReceiveActionFilter(globalNewsAction))

        val buyCoinsIntent = BuyCoinsIntent
        builder.intentHandlers.add(BuyCoinsIntentFilter(buyCoinsIntent))

        val freeCoinsIntent = FreeCoinsIntent
        builder.intentHandlers.add(FreeCoinsIntentFilter(freeCoinsIntent))

        val exitIntent = ExitIntent
        builder.intentHandlers.add(ExitIntentFilter(exitIntent))
    }
}
