/*
 * Defines the two screen actions and how each becomes a store intent: an item click becomes
 * SelectItem with the same id, and the save click becomes Save.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages.binder

import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesStore

sealed class Event {

    data object ClickSaveButton : Event()
    data class ClickItemButton(val id: String) : Event()

}

/**
 * The when is used as an expression over a sealed class, so a new Event subclass will not compile
 * until it is mapped here.
 */
val eventToIntent: (Event) -> AgreedLanguagesStore.Intent = { event ->
    when (event) {
        is Event.ClickItemButton -> AgreedLanguagesStore.Intent.SelectItem(event.id)
        Event.ClickSaveButton -> AgreedLanguagesStore.Intent.Save
    }
}
