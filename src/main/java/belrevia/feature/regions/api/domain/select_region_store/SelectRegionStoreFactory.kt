/*
 * Drives a three-level place picker (countries, then regions, then cities) as an MVIKotlin store
 * with a coroutine executor. Intents reach the executor, which launches data-source flows on the
 * io dispatcher, switches back to main for each emitted ApiResult, and dispatches Msg values that
 * reduce folds into State. The step field holds the list now on screen, and SearchByRegion matches
 * ids against its items. The countries, regions and cities fields keep each level's last loaded
 * list, so Back can show a level again without refetching. Labels hand the chosen item, or a
 * request to finish, out to the caller, and text searches share one debounced job held in
 * searchJob.
 */
package belrevia.feature.regions.api.domain.select_region_store

import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.regions.api.domain.RegionsDataSource
import belrevia.feature.regions.api.domain.models.FindRegionsResult
import belrevia.feature.regions.api.domain.models.Region
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore.State.Step.Cities
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore.State.Step.Countries
import belrevia.feature.regions.api.domain.select_region_store.SelectRegionStore.State.Step.Regions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the store factory, the data source and the dispatchers; create builds a new store on every
 * call.
 */
class SelectRegionStoreFactory(
    private val storeFactory: StoreFactory,
    private val regionsDataSource: RegionsDataSource,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * The pending debounced search, kept so that a newer query or cleared text cancels the older
     * one before it reaches the data source.
     */
    private var searchJob: Job? = null

    /**
     * autoInit true initializes the store as soon as it is created; the reducer lambda gets the
     * current State as its receiver, which it passes into reduce as this.
     */
    fun create(): SelectRegionStore =
        object :
            SelectRegionStore,
            Store<SelectRegionStore.Intent, SelectRegionStore.State, SelectRegionStore.Label> by storeFactory.create(
                name = "SelectRegionStore",
                initialState = SelectRegionStore.State(),
                autoInit = true,
                executorFactory = executorFactory(),
                reducer = { msg -> reduce(this, msg) }
            ) {}

    /**
     * Pure state transition. A success message for a level replaces step and that level's cached
     * list and sets status to Success. A selection message switches step to an empty list of the
     * next level until that level's load returns.
     */
    private fun reduce(state: SelectRegionStore.State, msg: Msg): SelectRegionStore.State =
        when (msg) {
            is Msg.Init -> state.copy(
                selectedGeoId = msg.selectedId,
            )

            is Msg.ChangeSearchString -> state.copy(searchString = msg.search)

            is Msg.InitSuccess -> state.copy(
                step = Countries(msg.countries),
                countries = msg.countries,
                currentRegion = null,
                countryId = null,
                regions = emptyList(),
                regionId = null,
                cities = emptyList(),
                status = SelectRegionStore.State.Status.Success
            )

            is Msg.SearchByStringSuccess -> state.copy(
                step = Countries(msg.searchRegionsResult.regions),
                searchRegionsResult = msg.searchRegionsResult,
                currentRegion = null,
                countryId = null,
                regions = emptyList(),
                regionId = null,
                cities = emptyList(),
                status = SelectRegionStore.State.Status.Success
            )

            is Msg.SearchByStringEmpty -> state.copy(
                step = Countries(emptyList()),
                searchRegionsResult = msg.searchRegionsResult,
                currentRegion = null,
                countryId = null,
                regions = emptyList(),
                regionId = null,
                cities = emptyList(),
                status = SelectRegionStore.State.Status.Success
            )

            is Msg.ChangeSearchCountryId -> state.copy(
                step = Regions(emptyList()),
                currentRegion = msg.region,
                countryId = msg.region.id
            )

            is Msg.SearchRegionsByIdSuccess -> state.copy(
                step = Regions(msg.regions),
                regions = msg.regions,
                status = SelectRegionStore.State.Status.Success
            )

            is Msg.ChangeSearchRegionId -> state.copy(
                step = Cities(emptyList()),
                currentRegion = msg.region,
                regionId = msg.region.id
            )

            is Msg.SearchCitiesByIdSuccess -> state.copy(
                step = Cities(msg.cities),
                cities = msg.cities,
                status = SelectRegionStore.State.Status.Success
            )

            // Loading and Error change only status, so the current step's list stays visible while
            // a request runs and after it fails.
            Msg.Loading -> state.copy(status = SelectRegionStore.State.Status.Loading)
            Msg.Error -> state.copy(status = SelectRegionStore.State.Status.Error)

            // Used by Back from Cities: it forgets the chosen region and its cities but keeps
            // regions, so ShowRegions can display them again.
            Msg.ClearCities -> state.copy(
                regionId = null,
                cities = emptyList()
            )

            // Used by Back from Regions: it drops the chosen country and everything below it.
            Msg.ClearRegions -> state.copy(
                countryId = null,
                regions = emptyList(),
                regionId = null,
                cities = emptyList()
            )

            // Rebuilds step from cached lists instead of fetching. For example, after Back from
            // Cities, step becomes Regions(state.regions) with the list loaded earlier.
            Msg.ShowCountries -> state.copy(
                step = Countries(state.countries),
                status = SelectRegionStore.State.Status.Success
            )

            Msg.ShowRegions -> state.copy(
                step = Regions(state.regions),
                status = SelectRegionStore.State.Status.Success
            )

            // Reached when the search text is cleared: it returns to the cached country list and
            // drops the search result and any drill-down, with no new request.
            Msg.ToInitState -> state.copy(
                step = Countries(state.countries),
                searchRegionsResult = null,
                currentRegion = null,
                countryId = null,
                regions = emptyList(),
                regionId = null,
                cities = emptyList(),
                status = SelectRegionStore.State.Status.Success
            )
        }

    /**
     * Intent handlers run on the main dispatcher. The helpers are extensions on CoroutineScope, so
     * the executor scope is both their receiver, which ties launched coroutines to the store, and
     * their argument, which gives them state, dispatch and publish.
     */
    private fun executorFactory(): () -> Executor<SelectRegionStore.Intent, Nothing, SelectRegionStore.State, Msg, SelectRegionStore.Label> {
        return coroutineExecutorFactory(dispatchersProvider.main) {
            onIntent<SelectRegionStore.Intent.Init> { intent ->
                dispatch(Msg.Init(intent.selectedGeoId))
                // Init is dispatched first because startLoadingCountries reads selectedGeoId from
                // state when it builds its request.
                startLoadingCountries(this)
            }

            onIntent<SelectRegionStore.Intent.SearchByString> { intent ->
                startSearchByString(this, intent.search)
            }

            // Looks the id up only in the list on screen, so an id that is not in step.items is
            // ignored. Picking the item that is already selected publishes Finish instead of
            // selecting it again.
            onIntent<SelectRegionStore.Intent.SearchByRegion> { intent ->
                state().step.items.firstOrNull { it.id == intent.geoId }?.let { region ->
                    if (state().selectedGeoId != region.id) {
                        // A quickSelect item is returned to the caller at once, at any level,
                        // without loading its children.
                        if (region.quickSelect) {
                            publish(
                                SelectRegionStore.Label.SelectItem(
                                    item = region
                                )
                            )
                        } else {
                            // For example, a Country without quickSelect dispatches
                            // ChangeSearchCountryId and then loads that country's regions.
                            handleRegionSelected(this, region)
                        }
                    } else {
                        publish(SelectRegionStore.Label.Finish)
                    }
                }
            }

            onIntent<SelectRegionStore.Intent.RetryLastRequest> {
                // Retry acts only while status is Error, and it repeats the request that fits the
                // current step.
                if (state().status is SelectRegionStore.State.Status.Error) {
                    when (state().step) {
                        is Countries -> {
                            // At the country level, a saved search string means the failed request
                            // was a search, so the search is run again instead of reloading the
                            // top-level list.
                            if (state().searchString.isEmpty()) {
                                startLoadingCountries(this)
                            } else {
                                startSearchByString(this, state().searchString)
                            }
                        }

                        is Regions -> {
                            // At the Regions step currentRegion is the chosen country, so this
                            // reloads its regions; if it is null, nothing happens.
                            state().currentRegion?.let { region ->
                                handleRegionSelected(this, region)
                            }
                        }

                        is Cities -> {
                            // At the Cities step currentRegion is the chosen region, so the same
                            // call reloads its cities.
                            state().currentRegion?.let { region ->
                                handleRegionSelected(this, region)
                            }
                        }
                    }
                }
            }

            // Back moves up one level using the cached lists. Clearing comes before showing, and
            // ShowRegions or ShowCountries then reads the lists that the clear left intact.
            onIntent<SelectRegionStore.Intent.Back> {
                when (state().step) {
                    is Cities -> {
                        dispatch(Msg.ClearCities)
                        dispatch(Msg.ShowRegions)
                    }

                    is Countries -> publish(SelectRegionStore.Label.Finish)
                    is Regions -> {
                        dispatch(Msg.ClearRegions)
                        dispatch(Msg.ShowCountries)
                    }
                }
            }
        }
    }

    /**
     * Loads the top-level list with the current selectedGeoId. Collection runs on io, and each
     * result is dispatched on main. Every success goes through InitSuccess, which resets any
     * drill-down.
     */
    private fun CoroutineScope.startLoadingCountries(coroutineExecutorScope: CoroutineExecutorScope<SelectRegionStore.State, Msg, Nothing, SelectRegionStore.Label>) {
        launch(dispatchersProvider.io) {
            // Id 0 loads the top-level list
            regionsDataSource.getRegions(
                0,
                coroutineExecutorScope.state().selectedGeoId
            ).collect { result ->
                withContext(dispatchersProvider.main) {
                    when (result) {
                        // Both error kinds become Msg.Error, the status that RetryLastRequest
                        // checks before it acts.
                        ApiResult.Loading -> coroutineExecutorScope.dispatch(Msg.Loading)
                        is ApiResult.NetworkError,
                        is ApiResult.ServiceError -> coroutineExecutorScope.dispatch(Msg.Error)

                        is ApiResult.Success -> coroutineExecutorScope.dispatch(
                            Msg.InitSuccess(
                                countries = result.data.countries
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Records the selection first, so step switches to an empty next level, and then loads that
     * item's children by region.id.
     */
    private fun CoroutineScope.handleRegionSelected(
        coroutineExecutorScope: CoroutineExecutorScope<SelectRegionStore.State, Msg, Nothing, SelectRegionStore.Label>,
        region: Region
    ) {
        when (region.type) {
            Region.Type.Country -> {
                coroutineExecutorScope.dispatch(Msg.ChangeSearchCountryId(region))
            }

            Region.Type.Region -> {
                coroutineExecutorScope.dispatch(Msg.ChangeSearchRegionId(region))
            }

            // A city has no nested levels to load
            Region.Type.City -> return
        }
        // Keeps the type for the success branch: a Country's result supplies data.regions, and a
        // Region's result supplies data.cities.
        val type = region.type
        launch(dispatchersProvider.io) {
            regionsDataSource.getRegions(
                region.id,
                coroutineExecutorScope.state().selectedGeoId
            ).collect { result ->
                withContext(dispatchersProvider.main) {
                    when (result) {
                        // Loading and errors are handled the same way as for the top-level load.
                        ApiResult.Loading -> coroutineExecutorScope.dispatch(Msg.Loading)
                        is ApiResult.NetworkError,
                        is ApiResult.ServiceError -> coroutineExecutorScope.dispatch(Msg.Error)

                        is ApiResult.Success -> when (type) {
                            Region.Type.Country -> coroutineExecutorScope.dispatch(
                                Msg.SearchRegionsByIdSuccess(result.data.regions)
                            )

                            Region.Type.Region -> coroutineExecutorScope.dispatch(
                                Msg.SearchCitiesByIdSuccess(result.data.cities)
                            )

                            // Needed only so the when is exhaustive, since City returns before any
                            // load is launched.
                            Region.Type.City -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the text at once so a later retry can reuse it. Empty text cancels any pending search
     * and returns to the cached countries without a request.
     */
    private fun CoroutineScope.startSearchByString(
        coroutineExecutorScope: CoroutineExecutorScope<SelectRegionStore.State, Msg, Nothing, SelectRegionStore.Label>,
        search: String
    ) {
        coroutineExecutorScope.dispatch(Msg.ChangeSearchString(search))
        if (search.isEmpty()) {
            searchJob?.cancel()
            coroutineExecutorScope.dispatch(Msg.ToInitState)
        } else {
            searchJob?.cancel()
            // Each new text cancels the previous job, and the new job waits 500 ms before querying
            // with a limit of 10. For example, if three characters are typed within 500 ms, three
            // jobs start, but only the last one outlives its delay and queries.
            searchJob = launch(dispatchersProvider.io) {
                // Debounce input before querying
                delay(500)
                regionsDataSource.searchRegions(
                    search = search,
                    limit = 10
                ).collect { result ->
                    withContext(dispatchersProvider.main) {
                        when (result) {
                            ApiResult.Loading -> coroutineExecutorScope.dispatch(Msg.Loading)
                            is ApiResult.NetworkError,
                            is ApiResult.ServiceError -> coroutineExecutorScope.dispatch(Msg.Error)

                            is ApiResult.Success -> {
                                // Both results save the search result. Empty shows an empty
                                // Countries step, and Success shows the found regions as the
                                // Countries step.
                                when (val resultItem = result.data) {
                                    is FindRegionsResult.Empty -> coroutineExecutorScope.dispatch(
                                        Msg.SearchByStringEmpty(resultItem)
                                    )

                                    is FindRegionsResult.Success -> coroutineExecutorScope.dispatch(
                                        Msg.SearchByStringSuccess(resultItem)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
