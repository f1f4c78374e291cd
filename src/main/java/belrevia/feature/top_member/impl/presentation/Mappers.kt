/*
 * Translates each user event from the bounce view into the store intent it triggers, and passes on
 * the payload of the two events that carry one.
 */
package belrevia.feature.top_member.impl.presentation

import belrevia.feature.top_member.api.domain.BounceStore

/**
 * A when used as a value with no else branch must cover every event, so a new event won't compile
 * until it gets a mapping here.
 */
internal val eventToIntent: (BounceView.Event) -> BounceStore.Intent = { event ->
    when (event) {
        BounceView.Event.ClickNavigationButton -> BounceStore.Intent.Exit
        BounceView.Event.ClickBounceButton -> BounceStore.Intent.Bounce
        BounceView.Event.ClickBuyCoinsButton -> BounceStore.Intent.BuyCoins
        // The navigation button and the congratulation OK button both end in the same Exit intent.
        BounceView.Event.ClickCongratulationOkButton -> BounceStore.Intent.Exit
        BounceView.Event.ClickFreeCoinsButton -> BounceStore.Intent.FreeCoins
        is BounceView.Event.ClickPlanItem -> BounceStore.Intent.SelectPlanId(event.planId)
        BounceView.Event.ClickUnsubscribeButton -> BounceStore.Intent.Unsubscribe
        is BounceView.Event.SwitchAutoRenew -> BounceStore.Intent.SwitchAutoRenew(event.isChecked)
        BounceView.Event.ClickBackButton -> BounceStore.Intent.Back
        BounceView.Event.ClickRetryInitButton -> BounceStore.Intent.Refresh
    }
}
