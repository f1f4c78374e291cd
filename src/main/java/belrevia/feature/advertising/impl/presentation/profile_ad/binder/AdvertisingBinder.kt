/*
 * Connects an AdvertisingStore to the UI with MVIKotlin bindings tied to an Android lifecycle.
 * Events from onEvent are mapped to store intents, and each store state is turned into UiData in a
 * StateFlow. The bindings run on the main dispatcher.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad.binder

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.advertising_store.AdvertisingStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

class AdvertisingBinder(
    private val store: AdvertisingStore,
    lifecycle: Lifecycle,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * tryEmit never suspends. With no collector, such as while stopped, the event is dropped. With
     * a collector, one event can wait in the buffer, and a second is rejected while it is full.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    private val uiState = MutableStateFlow(UiData())

    init {
        // START_STOP connects both bindings at onStart and disconnects them at onStop.
        bind(
            lifecycle.asEssentyLifecycle(),
            BinderLifecycleMode.START_STOP,
            dispatchersProvider.main,
        ) {
            events.mapNotNull(eventToIntent) bindTo store

            // UiData has no equals, so every state yields a new value that the StateFlow does not
            // conflate.
            store.states bindTo { state ->
                uiState.emit(
                    UiData(
                        adItem = state.adGroupItem,
                        closeable = state.closeable,
                    )
                )
            }
        }
    }

    fun onEvent(event: Event) {
        events.tryEmit(event)
    }

    fun getUiState(): MutableStateFlow<UiData> = uiState
}


/**
 * Null results are dropped by mapNotNull. ClickPromo maps to RouteByPromo.
 */
private val eventToIntent: (Event) -> AdvertisingStore.Intent? = { event: Event ->
    when (event) {
        Event.ClickPromo -> AdvertisingStore.Intent.RouteByPromo
    }
}
