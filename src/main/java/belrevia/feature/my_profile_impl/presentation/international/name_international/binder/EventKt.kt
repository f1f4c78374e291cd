/*
 * Maps each screen Event one-to-one onto a store Intent for the binder. The when covers every
 * Event subtype, so a new Event compiles only once it is mapped here.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.binder

import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalStore

internal val eventToIntent: (Event) -> NameInternationalStore.Intent = { event ->
    when (event) {
        Event.ClickSaveButton -> NameInternationalStore.Intent.Save
        Event.Refresh -> NameInternationalStore.Intent.Refresh

        is Event.OnChangeNameText -> NameInternationalStore.Intent.OnChangeName(event.name)
    }
}
