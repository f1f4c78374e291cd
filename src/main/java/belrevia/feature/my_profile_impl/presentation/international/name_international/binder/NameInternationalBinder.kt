/*
 * Connects the screen to NameInternationalStore. UI events enter through onEvent, are mapped to
 * intents and sent to the store, while store states become UiData on stateFlow for the screen to
 * collect. Labels are forwarded on their own flow, labelFlow. The event and state bindings run
 * only between the lifecycle's start and stop, whereas labels stay bound from create to destroy.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international.binder

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalStore
import belrevia.feature.my_profile_api.domain.international.name_international.models.NameInternationalData
import belrevia.feature.my_profile_impl.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

internal class NameInternationalBinder(
    private val store: NameInternationalStore,
    lifecycle: Lifecycle,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * This flow has no replay and one buffer slot. Events emitted while nothing collects, outside
     * the started window, are discarded, and tryEmit fails if the slot is still full.
     */
    private val intents = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    /**
     * Starts with a default UiData so the screen has a value before the store's first state
     * arrives.
     */
    private val stateFlow = MutableStateFlow(UiData())

    private val labels = MutableSharedFlow<NameInternationalStore.Label>(extraBufferCapacity = 1)

    val state: StateFlow<UiData> = stateFlow
    val labelFlow: SharedFlow<NameInternationalStore.Label> = labels

    init {
        val essentyLifecycle = lifecycle.asEssentyLifecycle()

        // This binding is active between onStart and onStop on the main dispatcher. While the
        // screen is stopped, the store receives no events and stateFlow receives no new states.
        bind(essentyLifecycle, BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            intents.mapNotNull(eventToIntent) bindTo store // Bind other way: Store -> Render

            store.states bindTo { state ->
                val status: UiData.Status = when (val status = state.initStatus) {
                    is NameInternationalStore.State.InitStatus.Error -> UiData.Status.Error(status.message)
                    NameInternationalStore.State.InitStatus.Loading -> UiData.Status.Loading
                    NameInternationalStore.State.InitStatus.Success -> UiData.Status.Success
                }

                // The title and the icon are both chosen from the same country. For example, Heb
                // gives name_international_title_heb and ic_flag_heb.
                val titleResId: Int = when (state.country) {
                    NameInternationalData.NameInternationalCountry.Deu -> R.string.name_international_title_deu
                    NameInternationalData.NameInternationalCountry.Eng -> R.string.name_international_title_eng
                    NameInternationalData.NameInternationalCountry.Heb -> R.string.name_international_title_heb
                }

                val iconResId: Int = when (state.country) {
                    NameInternationalData.NameInternationalCountry.Deu -> R.mipmap.ic_flag_deu
                    NameInternationalData.NameInternationalCountry.Eng -> R.mipmap.ic_flag_eng
                    NameInternationalData.NameInternationalCountry.Heb -> R.mipmap.ic_flag_heb
                }

                stateFlow.emit(
                    UiData(
                        status = status,
                        titleResId = titleResId,
                        iconResId = iconResId,
                        name = state.name,
                        saveButtonEnabled = state.nameIsCorrect,
                        isLoading = state.isLoading
                    )
                )
            }
        }

        bind(essentyLifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.main) {
            // Labels use the wider create-to-destroy window, so one-off labels emitted while the
            // screen is stopped still reach labelFlow.
            store.labels bindTo { labels.emit(it) }
        }
    }

    fun onEvent(event: Event) {
        intents.tryEmit(event)
    }
}
