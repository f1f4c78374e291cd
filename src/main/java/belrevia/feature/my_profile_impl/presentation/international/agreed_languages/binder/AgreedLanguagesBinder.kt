/*
 * Connects the agreed-languages screen to AgreedLanguagesStore. Dispatched Events pass through a
 * shared flow, are mapped by eventToIntent and are sent to the store. Store states are reshaped
 * into UiData and held in a StateFlow, and store labels are relayed into their own shared flow.
 * Both bindings are set up in init.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages.binder

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

class AgreedLanguagesBinder(
    private val store: AgreedLanguagesStore,
    lifecycle: Lifecycle,
    private val dispatchersProvider: DispatchersProvider
) {

    private val events: MutableSharedFlow<Event> = MutableSharedFlow(
        extraBufferCapacity = 1
    )

    private val labels: MutableSharedFlow<AgreedLanguagesStore.Label> = MutableSharedFlow(
        extraBufferCapacity = 1,
    )
    private val state: MutableStateFlow<UiData> = MutableStateFlow(UiData())


    fun dispatch(event: Event) {
        // tryEmit never suspends. While nothing collects, such as when the lifecycle is stopped,
        // the event is dropped. If a slow collector has already filled the single buffer slot,
        // tryEmit returns false and the event is lost.
        events.tryEmit(event)
    }


    fun getState(): StateFlow<UiData> {
        return state
    }

    fun getLabels(): SharedFlow<AgreedLanguagesStore.Label> {
        return labels
    }

    fun getEvents(): MutableSharedFlow<Event> {
        return events
    }


    init {
        val lc = lifecycle.asEssentyLifecycle()

        // Intents and states flow only between start and stop, so no new states reach the screen
        // while it is stopped.
        bind(lc, BinderLifecycleMode.START_STOP, dispatchersProvider.mainAndroid()) {
            events.mapNotNull(eventToIntent) bindTo store
            store.states bindTo { state ->
                val languages =
                    state.languagesList.map {
                        // An item counts as selected when its id is in the store's
                        // selectedIds. Locale.current is read again on every store state.
                        UiData.LanguageItem(it.id, it.title.capitalize(Locale.current), state.selectedIds.contains(it.id), it.isPersistent)
                    }
                // UiData does not override equals, so each new instance replaces the StateFlow
                // value even when its contents are unchanged.
                this@AgreedLanguagesBinder.state.emit(UiData(languages, state.isLoading))
            }
        }

        // Labels stay bound from create to destroy, so labels the store emits while the screen is
        // stopped still reach this flow.
        bind(lc, BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainAndroid()) {
            store.labels bindTo { labels.emit(it) }
        }

    }
}
