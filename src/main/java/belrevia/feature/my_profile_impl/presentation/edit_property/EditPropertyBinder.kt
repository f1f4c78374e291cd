/*
 * Events pass through the events flow, are mapped by eventToIntent and go to the store. Each store
 * state is turned by uiDataOf into the UiData that the screen reads through getUiData. The binding
 * lives from lifecycle create to destroy on the main dispatcher.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.lifecycle.Lifecycle
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyData
import belrevia.core.profile.api.domain.models.toKey
import belrevia.core.utils.ConstantManager
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.my_profile.ExtParam
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore
import belrevia.core.profile.api.domain.models.PropertyId
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Binds one property's editor to the edit-property store while the screen lives: events become
 * store intents, and the store's state becomes the editor's UI data for this property.
 */
class EditPropertyBinder(
    private val store: EditPropertyStore,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
    private val propertyId: PropertyId,
) {
    /**
     * tryEmit never suspends. Bursts wait in eight extra slots while the store is busy, but once
     * all eight are full, tryEmit returns false and the event is dropped. With no collector, as
     * before create or after destroy, events are not kept.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 8)

    private val uiData = MutableStateFlow(UiData())

    /**
     * One Consumer serves every caller, so Rx-based views can push events into onEvent.
     */
    private val eventConsumer = Consumer<Event> { onEvent(it) }

    init {
        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.main) {
            events.map(eventToIntent) bindTo store
            store.states bindTo { state -> uiData.value = uiDataOf(state) }
        }
    }

    /**
     * The row shows the member's value of this property under its title; the editor is chosen by
     * the property's dictionary entry, with the member's value selected. A property that neither
     * the member nor the dictionary has stays hidden.
     */
    private fun uiDataOf(state: EditPropertyStore.State): UiData {
        // Only entries of these types are kept. The first entry with this propertyId wins, and any
        // later duplicates are ignored.
        val property = state.properties.filterIsInstance<MyProfile.Property>().firstOrNull { it.propertyId == propertyId }
        val dictionary = state.dictionaryProperties.filterIsInstance<DictionaryProperty>().firstOrNull { it.propertyId == propertyId }
        val data = property?.data
        // Single-value kinds become a list of zero or one item, so the selection, icon and text
        // below treat every kind alike. Any other data kind gives an empty list.
        val chosen: List<MyProfile.Property.Item> = when (data) {
            is MyProfile.Property.Data.SingleItem -> listOfNotNull(data.item)
            is MyProfile.Property.Data.Location -> listOfNotNull(data.item)
            is MyProfile.Property.Data.Dimension -> listOfNotNull(data.item)
            is MyProfile.Property.Data.Items -> data.items
            else -> emptyList()
        }
        val date = (data as? MyProfile.Property.Data.Date)?.date
        val text = (data as? MyProfile.Property.Data.Text)?.value.orEmpty()
        // A dictionary item is marked selected when the chosen items contain its id. For example,
        // chosen ids [3] over dictionary ids 1, 2 and 3 select only the third.
        fun items(items: List<PropertyData.Item>) = items.map { item ->
            Item(item.id.toString(), item.title, item.iconUrl, chosen.any { it.id == item.id })
        }
        // For a dimension, the current value is the chosen id, or else the value at
        // defaultValueIndex. Each value's label is its displayValues entry at the same index, or
        // the value itself when there is none. For example, values 170 and 171 with one display
        // value give the second the label 171.
        val type = when (val dictionaryData = dictionary?.propertyData) {
            PropertyData.Text -> EditPropertyType.Text(text)
            is PropertyData.SelectableSingle -> EditPropertyType.Select(items(dictionaryData.items), dictionaryData.withClear, false)
            is PropertyData.SelectableMultiple ->
                EditPropertyType.Multiselect(items(dictionaryData.items), dictionaryData.minSelected ?: 0, dictionaryData.maxSelected)
            is PropertyData.SelectableDate -> EditPropertyType.Date(date ?: dictionaryData.defaultDate, dictionaryData.minDate, dictionaryData.maxDate)
            // Takes the first chosen item's id, or null when nothing is chosen.
            PropertyData.Location -> EditPropertyType.Location(chosen.firstOrNull()?.id)
            is PropertyData.SelectableDimension -> EditPropertyType.Dimension(
                (chosen.firstOrNull()?.id ?: dictionaryData.values.getOrNull(dictionaryData.defaultValueIndex))?.toString().orEmpty(),
                dictionaryData.values.mapIndexed { index, value ->
                    Item(value.toString(), dictionaryData.displayValues.getOrElse(index) { value.toString() }, null,
                        chosen.firstOrNull()?.id == value.toInt())
                }
            )
            // With no dictionary entry there is no editor type, even when the member has a value.
            null -> null
        }
        // The icon is looked up by the property's key across ICONS in order, and the first map
        // holding an Int for that key wins. A missing key or no match gives null.
        return UiData(
            isVisible = property != null || dictionary != null,
            iconResId = propertyId.toKey()?.let { key -> ICONS.firstNotNullOfOrNull { it[key] as? Int } },
            title = property?.title.orEmpty(),
            selectedIconUrl = chosen.firstOrNull()?.iconUrl?.takeIf { it.isNotEmpty() },
            selected = when {
                // A date counts only when it is positive, and it is shown in the client date
                // format for the device locale. Otherwise, text data shows its text, and
                // everything else joins the chosen values, so two items give "A, B".
                date != null && date > 0 -> SimpleDateFormat(ExtParam.FORMAT_DATE_CLIENT, Locale.getDefault()).format(Date(date))
                data is MyProfile.Property.Data.Text -> text
                else -> chosen.joinToString(", ") { it.value }
            },
            editPropertyType = type,
            editMode = state.editMode,
            isLoading = state.loadingProperties.contains(propertyId)
        )
    }

    fun getUiData(): StateFlow<UiData> = uiData

    fun getEventConsumer(): Consumer<Event> = eventConsumer

    fun onEvent(event: Event) {
        events.tryEmit(event)
    }

    private companion object {
        /**
         * Order matters here: when two maps share a key, the earlier map supplies the icon.
         */
        val ICONS = listOf(
            ConstantManager.profileMainIcons, ConstantManager.appearanceIcons, ConstantManager.beliefIcons,
            ConstantManager.lifestyleIcons, ConstantManager.interestIcons, ConstantManager.possessionIcons,
            ConstantManager.languageIcons, ConstantManager.gayProfileIcons, ConstantManager.lookTargetIcons
        )
    }
}
