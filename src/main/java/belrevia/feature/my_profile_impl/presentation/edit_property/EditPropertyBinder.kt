package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.lifecycle.Lifecycle
import belrevia.core.utils.DispatchersProvider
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
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 8)

    private val uiData = MutableStateFlow(UiData())

    private val eventConsumer = Consumer<Event> { onEvent(it) }

    init {
        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.main) {
            events.map(eventToIntent) bindTo store
            store.states bindTo { state ->
                val current = uiData.value
                uiData.value = UiData(
                    isVisible = true,
                    iconResId = current.iconResId,
                    title = current.title,
                    selectedIconUrl = current.selectedIconUrl,
                    selected = current.selected,
                    editPropertyType = current.editPropertyType,
                    editMode = state.editMode,
                    isLoading = state.loadingProperties.contains(propertyId)
                )
            }
        }
    }

    fun getUiData(): StateFlow<UiData> = uiData

    fun getEventConsumer(): Consumer<Event> = eventConsumer

    fun onEvent(event: Event) {
        events.tryEmit(event)
    }
}
