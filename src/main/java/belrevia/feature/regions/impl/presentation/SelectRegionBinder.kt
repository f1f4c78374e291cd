package belrevia.feature.regions.impl.presentation

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.R
import belrevia.feature.regions.api.domain.models.FindRegionsResult
import belrevia.feature.regions.api.domain.models.Region
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore.State.Step
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Turns the region store's states into the sheet's UiData and passes its labels on, for as long
 * as the sheet's lifecycle is created.
 */
class SelectRegionBinder(
    val store: SelectRegionStore,
    lifecycleOwner: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {
    val uiState: MutableStateFlow<UiData> = MutableStateFlow(UiData())
    val labels: MutableSharedFlow<SelectRegionStore.Label> = MutableSharedFlow(extraBufferCapacity = 1)

    init {
        bind(lifecycleOwner.asEssentyLifecycle(), BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.main) {
            store.states.bindTo { state -> uiState.emit(state.toUiData()) }
            store.labels.bindTo { label -> labels.emit(label) }
        }
    }

    private fun SelectRegionStore.State.toUiData(): UiData {
        // The header names the level opened: the country above its regions, the region above its
        // cities.
        val selected = when (step) {
            is Step.Countries -> null
            is Step.Regions -> countries.firstOrNull { it.id == countryId } ?: currentRegion
            is Step.Cities -> regions.firstOrNull { it.id == regionId } ?: currentRegion
        }
        val isCountries = step is Step.Countries
        return UiData(
            items = step.items.map { it.toItem(selectedGeoId) },
            selectedItem = selected?.toItem(selectedGeoId),
            iconRes = if (isCountries) R.drawable.ic_region_close else R.drawable.ic_region_back,
            search = UiData.Search(
                isVisible = isCountries,
                text = searchString,
                // The server's "nothing found" text, shown only for the string being searched.
                errorText = (searchRegionsResult as? FindRegionsResult.Empty)
                    ?.takeIf { isCountries && searchString.isNotEmpty() }
                    ?.let { it.message ?: "" }
            ),
            isLoading = status is SelectRegionStore.State.Status.Loading,
            isError = status is SelectRegionStore.State.Status.Error,
            isBackEnabled = !isCountries
        )
    }

    private fun Region.toItem(selectedGeoId: Int?) = UiData.Item(
        id = id,
        title = title,
        checked = id == selectedGeoId,
        // Cities and quick-select items are picked at once, there is no level below them.
        hideArrow = quickSelect || type == Region.Type.City
    )
}
