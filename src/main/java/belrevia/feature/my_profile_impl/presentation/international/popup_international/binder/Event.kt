/*
 * Turns each click on the international popup into a store intent: back goes to the previous step,
 * close skips and continue advances.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.binder

import belrevia.feature.my_profile_api.domain.international.popup_international.PopupInternationalStore

sealed class Event {
    data object ClickCloseButton : Event()
    data object ClickBackButton : Event()
    data object ClickContinueButton : Event()
}

/**
 * The when is exhaustive over the sealed class, so a new Event subtype fails to compile until it
 * is mapped here.
 */
internal val eventToIntent: (Event) -> PopupInternationalStore.Intent = { event ->
    when (event) {
        Event.ClickBackButton -> PopupInternationalStore.Intent.PreviousStep
        Event.ClickCloseButton -> PopupInternationalStore.Intent.Skip
        Event.ClickContinueButton -> PopupInternationalStore.Intent.NextStep
    }
}
