/*
 * Defines the UI events the spoken-languages view can emit and maps each one to a
 * SpeakLanguagesStore intent.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.binder

import belrevia.feature.my_profile_api.domain.international.speak_languages.SpeakLanguagesStore

internal sealed class Event {
    data object ClickMoreItemsButton : Event()
    data object ClickCloseMoreItemsButton : Event()
    data object ClickSaveButton : Event()
    data class ClickItemButton(val id: String) : Event()
}

/**
 * The when covers every Event subtype, so a new event must get an intent here; item clicks carry
 * their id into SelectItem.
 */
internal val eventToIntent: (Event) -> SpeakLanguagesStore.Intent = { event: Event ->
    when (event) {
        is Event.ClickItemButton -> SpeakLanguagesStore.Intent.SelectItem(event.id)
        Event.ClickMoreItemsButton -> SpeakLanguagesStore.Intent.ShowMoreItems
        Event.ClickCloseMoreItemsButton -> SpeakLanguagesStore.Intent.HideMoreItems
        Event.ClickSaveButton -> SpeakLanguagesStore.Intent.Save
    }
}
