/*
 * Defines the events the property editor emits and maps each one onto an EditPropertyStore intent,
 * so the view only sends Events and only the store sees Intents.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore

sealed class Event {
    data class EditProperty(val propertyId: PropertyId) : Event()
    /**
     * Single-choice and multi-choice saves become the same store intent, so a single id is sent as
     * a one-element list and a null id as an empty list.
     */
    data class SaveItemProperty(val propertyId: PropertyId, val id: String?) : Event()
    data class SaveItemsProperty(val propertyId: PropertyId, val ids: List<String>) : Event()
    data class SaveDateProperty(val propertyId: PropertyId, val date: Long) : Event()
    data object EndOfEditProperty : Event()
}

/**
 * The when is used as the lambda's result, so it must cover every Event subtype, and a new subtype
 * will not compile until it is mapped here.
 */
internal val eventToIntent: (Event) -> EditPropertyStore.Intent = { event ->
    when (event) {
        is Event.SaveItemProperty -> {
            // A missing id clears the selection
            EditPropertyStore.Intent.SaveItemsProperty(event.propertyId, event.id?.let { listOf(it) } ?: emptyList())
        }
        is Event.SaveItemsProperty -> {
            EditPropertyStore.Intent.SaveItemsProperty(event.propertyId, event.ids)
        }
        is Event.SaveDateProperty -> {
            EditPropertyStore.Intent.SaveDateProperty(event.propertyId, event.date)
        }
        is Event.EditProperty -> {
            EditPropertyStore.Intent.EditProperty(event.propertyId)
        }
        // EndOfEditProperty is an object, so it is matched by equality and needs no is-check.
        Event.EndOfEditProperty -> {
            EditPropertyStore.Intent.EndOfEdit
        }
    }
}
