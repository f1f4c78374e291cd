/*
 * Connects a CountryCodesStore to an Android lifecycle: UI events flow into the store as intents,
 * each store state is flattened into a UiData snapshot, and store labels are forwarded for one-off
 * effects. Nothing reaches the store until bind is called with a lifecycle. On ON_DESTROY the
 * binder disposes the store and clears CountryCodesComponentHolder.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.phone_number.api.domain.business.country_codes.CountryCodesStore
import belrevia.feature.phone_number.impl.presentation.country_codes.di.CountryCodesComponentHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

@StabilityInferred(parameters = 0)
class CountryCodesBinder(
    private val store: CountryCodesStore,
    private val dispatchersProvider: DispatchersProvider,
) {
    private var lifecycle: Lifecycle? = null
    /**
     * No replay and one extra slot: tryEmit drops an event when nothing collects, such as before
     * bind or while stopped, and drops an event sent while an earlier one still waits in the slot.
     */
    private val events: MutableSharedFlow<Event> = MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * Holds a default UiData until the first store state is mapped.
     */
    val uiState: MutableStateFlow<UiData> = MutableStateFlow(UiData())
    /**
     * Without replay, a label emitted while no UI collector is subscribed is lost.
     */
    val labels: MutableSharedFlow<CountryCodesStore.Label> = MutableSharedFlow(extraBufferCapacity = 1)

    fun destroy() {
        store.dispose()
        lifecycle = null
        CountryCodesComponentHolder.clear()
    }

    fun dispatch(event: Event) {
        events.tryEmit(event)
    }

    fun bind(lifecycle: Lifecycle) {
        // Binding the same lifecycle again does nothing, so the observer and binders are not
        // registered twice.
        if (this.lifecycle != lifecycle) {
            this.lifecycle = lifecycle

            lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY
                    ) {
                        // destroy also resets lifecycle to null.
                        destroy()
                    }
                },
            )

            val essentyLifecycle = lifecycle.asEssentyLifecycle()

            // Events and states are bound while started, labels for the whole lifecycle
            bind(essentyLifecycle, BinderLifecycleMode.START_STOP, dispatchersProvider.main()) {
                // Events for which eventToIntent returns null never reach the store.
                events
                    .mapNotNull(eventToIntent)
                    .bindTo(store)
                // Each state becomes a full UiData. When country is null, the five country fields
                // become empty strings rather than null. Each list item uses the country code as
                // its id. The bottom sheet is visible only while step is ChangeCountry.
                store.states.bindTo { state ->
                    uiState.emit(
                        UiData(
                            countryFlagUrl = state.country?.flagUrl ?: "",
                            country = state.country?.title ?: "",
                            countryCode = state.country?.code ?: "",
                            phoneCountryCode = state.country?.numberPrefix ?: "",
                            placeholder = state.country?.placeholder ?: "",
                            phoneNumber = state.phoneNumber,
                            isLoading = state.isLoading,
                            isError = state.isError,
                            countryCodeList = state.filteredPhoneCodes.map {
                                UiData.CountryCodeListItem(
                                    id = it.code,
                                    flagUrl = it.flagUrl,
                                    countryCode = it.numberPrefix,
                                    title = it.title
                                )
                            },
                            countryCodeSearchString = state.search,
                            bottomSheetVisible = state.step is CountryCodesStore.State.Step.ChangeCountry
                        )
                    )
                }
            }
            bind(
                essentyLifecycle,
                BinderLifecycleMode.CREATE_DESTROY,
                dispatchersProvider.main(),
            ) {
                store.labels.bindTo { label ->
                    labels.emit(label)
                }
            }
        }
    }
}
