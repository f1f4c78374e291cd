/*
 * Connects a PopupInternationalStore to the view layer. UI events enter through accept, are mapped
 * to store intents, and store states become UiData exposed as a StateFlow. Store labels are
 * relayed through a SharedFlow. State binding runs only between lifecycle start and stop, while
 * label relaying runs from create to destroy.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.binder

import androidx.lifecycle.Lifecycle

import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.international.popup_international.PopupInternationalStore
import belrevia.feature.my_profile_impl.R

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

class PopupInternationalBinder(
    private val store: PopupInternationalStore,
    lifecycle: Lifecycle,
    private val dispatchersProvider: DispatchersProvider,
) {
    /**
     * With replay 0, events sent while the START_STOP binding has no collector are discarded.
     */
    private val events = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 1,
    )

    private val uiData = MutableStateFlow(UiData())
    private val mutableLabels = MutableSharedFlow<PopupInternationalStore.Label>(
        replay = 0,
        extraBufferCapacity = 1,
    )

    val state: StateFlow<UiData> = uiData
    val labels: SharedFlow<PopupInternationalStore.Label> = mutableLabels

    init {
        val essentyLifecycle = lifecycle.asEssentyLifecycle()
        bind(
            lifecycle = essentyLifecycle,
            mode = BinderLifecycleMode.START_STOP,
            mainContext = dispatchersProvider.main,
        ) {
            // Events for which eventToIntent returns null never reach the store.
            events
                .mapNotNull(eventToIntent) bindTo store

            store.states bindTo { state ->
                val message = state.popupMessage

                // These whens are exhaustive, so adding a Gender or Step value requires a branch
                // here.
                val res = when (state.gender) {
                    Gender.Female -> R.mipmap.m
                    Gender.Male -> R.mipmap.i
                }

                val content = when (state.step) {
                    PopupInternationalStore.State.Step.AgreedLanguages -> UiData.Content.AgreedLanguages
                    PopupInternationalStore.State.Step.InternationalName -> UiData.Content.InternationalName
                    PopupInternationalStore.State.Step.SpeakLanguages -> UiData.Content.SpeakLanguages
                    PopupInternationalStore.State.Step.Skip -> UiData.Content.Skip
                }

                // UiData lacks equals, so each state yields a new instance that the StateFlow
                // never conflates as equal.
                uiData.emit(UiData(message, res, content))
            }
        }
        // Labels keep flowing while the screen is stopped. emit suspends if a collector is slow
        // and the one-slot buffer is full.
        bind(
            lifecycle = essentyLifecycle,
            mode = BinderLifecycleMode.CREATE_DESTROY,
            mainContext = dispatchersProvider.main,
        ) {
            store.labels bindTo { label ->
                mutableLabels.emit(label)
            }
        }
    }

    fun accept(event: Event) {
        // If the buffer is full, tryEmit returns false and the event is silently dropped.
        events.tryEmit(event)
    }
}
