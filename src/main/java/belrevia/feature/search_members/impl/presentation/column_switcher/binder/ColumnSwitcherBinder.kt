/*
 * Bridges a ColumnSwitcherStore and the screen through flows tied to an Android lifecycle. Events
 * sent through sendEvent are mapped by eventToIntent into store intents, and store states become
 * UiData on uiState; both run on the main dispatcher only while the lifecycle is started. Labels
 * are copied into an internal flow from creation to destruction.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.binder

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.search_members.api.domain.column_switcher_store.ColumnSwitcherStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

class ColumnSwitcherBinder(
    private val store: ColumnSwitcherStore,
    lifecycle : Lifecycle,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * With one extra buffer slot, tryEmit need not suspend; events sent while the lifecycle is
     * stopped have no collector and are dropped.
     */
    val eventFlow = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    private val uiDataFlow: MutableStateFlow<UiData> = MutableStateFlow(UiData())

    private val labelFlow = MutableSharedFlow<ColumnSwitcherStore.Label>(extraBufferCapacity = 1)

    val uiState: StateFlow<UiData> = uiDataFlow

    private val labels: SharedFlow<ColumnSwitcherStore.Label> = labelFlow

    init {
        val essentyLifecycle = lifecycle.asEssentyLifecycle()

        // Events and UI state follow the started state only
        bind(essentyLifecycle, BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            eventFlow.mapNotNull(eventToIntent) bindTo store
            // The lambda parameter named store is the emitted state, not the store itself;
            // ThreeColumn becomes Three, TwoColumn becomes Two, and showVariants becomes
            // dialogVisible.
            store.states bindTo { store ->
                uiDataFlow.emit(
                    UiData(
                        columnCountType = when(store.columnType) {
                            MyProfile.ColumnType.ThreeColumn -> UiData.ColumnCountType.Three
                            MyProfile.ColumnType.TwoColumn -> UiData.ColumnCountType.Two
                        },
                        dialogVisible = store.showVariants
                    )
                )
            }
        }

        // Labels are forwarded for the whole lifetime
        bind(essentyLifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.main) {
            store.labels bindTo {
                labelFlow.emit(it)
            }
        }
    }

    /**
     * The result of tryEmit is ignored, so the caller never learns that an event was dropped.
     */
    fun sendEvent(event: Event) {
        eventFlow.tryEmit(event)
    }
}
