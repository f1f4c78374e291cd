/*
 * Translates each screen event into exactly one store intent. ClickAbonementItem loses its
 * productId here, so the store only ever receives the planId.
 */
package belrevia.feature.get_abonement.impl.presentation

import belrevia.feature.get_abonement.api.domain.GetAbonementStore.Intent
import belrevia.feature.get_abonement.impl.presentation.GetAbonementView.Event

val eventToIntent: (Event) -> Intent = { event ->
    when (event) {
        is Event.ClickBuyAbonementButton -> Intent.BuyAbonement
        Event.ClickNavigationButton -> Intent.Exit
        Event.ClickWebPaymentButton -> Intent.OpenPayLink
        is Event.ClickAbonementItem -> Intent.SelectAbonement(event.planId)
    }
}
