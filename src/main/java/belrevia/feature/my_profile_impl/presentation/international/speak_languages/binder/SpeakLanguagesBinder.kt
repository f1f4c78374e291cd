/*
 * Connects a speak-languages store to its screen. UI events arrive through dispatch and are mapped
 * into store intents. Each store state comes back as a UiData snapshot on a state flow, and store
 * labels are passed on through a separate shared flow. The event and state bindings run only
 * between start and stop of the given lifecycle, while the label binding runs from create to
 * destroy. All bindings run on the main dispatcher.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.binder

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.international.speak_languages.SpeakLanguagesStore
import belrevia.feature.my_profile_impl.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

class SpeakLanguagesBinder(
    private val store: SpeakLanguagesStore,
    lifecycle: Lifecycle,
    private val dispatchersProvider: DispatchersProvider
) {

    private val uiState: MutableStateFlow<UiData> = MutableStateFlow(UiData())
    /**
     * There is no replay, so events sent while nothing collects (before start or after stop) are
     * lost. One extra slot buffers an event while the collector is busy; beyond that, tryEmit
     * returns false and dispatch silently drops the event.
     */
    internal val events = MutableSharedFlow<Event>(
        extraBufferCapacity = 1,
    )
    internal fun dispatch(event: Event) {
        events.tryEmit(event)
    }
    /**
     * There is no replay here either, so labels relayed while the UI isn't collecting are lost.
     * When the buffer is full, emit suspends instead of dropping.
     */
    private val labels: MutableSharedFlow<SpeakLanguagesStore.Label> = MutableSharedFlow(
        extraBufferCapacity = 1
    )
    val state: StateFlow<UiData> = uiState
    val labelsFlow: SharedFlow<SpeakLanguagesStore.Label> = labels

    init {
        val essentyLifecycle = lifecycle.asEssentyLifecycle()

        // While started: UI events go to the store as intents, store states come back as UI data
        bind(essentyLifecycle, BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            // Events for which eventToIntent returns null are dropped rather than sent to the
            // store.
            events.mapNotNull(eventToIntent) bindTo store

            // Every state rebuilds a whole UiData. UiData isn't a data class, so each new instance
            // counts as unequal and the StateFlow always emits it.
            store.states bindTo { state ->
                uiState.emit(
                    UiData(
                        illustrationResId = when (state.gender) {
                            Gender.Female -> R.mipmap.illustration_female
                            Gender.Male -> R.mipmap.illustration_male
                        },
                        shortLanguagesList = state.shortLanguagesList.map { pair ->
                            UiData.LanguageItem(
                                id = pair.first,
                                title = pair.second.capitalize(Locale.current),
                                isSelected = pair.first in state.selectedIds,
                                isNative = pair.first in state.nativeIds
                            )
                        },
                        languagesList = state.languagesList.map { pair ->
                            UiData.LanguageItem(
                                id = pair.first,
                                title = pair.second.capitalize(Locale.current),
                                isSelected = pair.first in state.selectedIds,
                                isNative = pair.first in state.nativeIds
                            )
                        },
                        showAll = state.showAll,
                        isLoading = state.isLoading
                    )
                )
            }
        }

        // This binding runs create-to-destroy, so it keeps relaying labels while the screen is
        // stopped.
        bind(essentyLifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.main) {
            store.labels bindTo { label ->
                labels.emit(label)
            }
        }
    }

}
