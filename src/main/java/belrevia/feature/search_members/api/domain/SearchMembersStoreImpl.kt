/*
 * Builds the search-members store by delegating SearchMembersStore and Store to an MVIKotlin store
 * made from the factory's dependencies. Initial state takes units and the column count from the
 * profile, and the current search criteria from the criteria source. A bootstrapper gets the
 * advertising, news, criteria and dispatcher dependencies. The executor is set up by
 * ExecutorConfigurer on the main dispatcher, and the reducer maps each Msg to a copied State.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.feature.search_members.api.domain.SearchMembersStore.Intent
import belrevia.feature.search_members.api.domain.SearchMembersStore.Label
import belrevia.feature.search_members.api.domain.SearchMembersStore.SearchMembersBootstrapper
import belrevia.feature.search_members.api.domain.SearchMembersStore.State
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg

/**
 * With autoInit set to true, the store initialises as soon as it is constructed, with no separate
 * init call.
 */
class SearchMembersStoreImpl internal constructor(
    factory: SearchMembersStoreFactory
) : SearchMembersStore, Store<Intent, State, Label> by factory.storeFactory.create(
    name = "SearchMembersStore",
    autoInit = true,
    initialState = State(
        units = factory.myProfileDataSource.myProfile.units,
        searchCols = factory.myProfileDataSource.myProfile.columnType.count,
        searchCriteriaData = factory.searchCriteriaDataSource.getSearchCriteriaData()
    ),
    bootstrapper = SearchMembersBootstrapper(
        factory.advertisingRepository,
        factory.globalNewsDataSource,
        factory.searchCriteriaDataSource,
        factory.dispatchersProvider,
    ),
    executorFactory = coroutineExecutorFactory(factory.dispatchersProvider.main) {
        /**
         * The executor builder scope is handed to an ExecutorConfigurer built from the factory, so
         * executor behaviour is defined there.
         */
        ExecutorConfigurer(factory)(this)
    },
    reducer = { msg: Msg ->
        when (msg) {
            // Refresh resets paging to page 1 and clears members, promo indexes, the end flag and
            // the error. It leaves promoData, isLoading and the location fields unchanged.
            Msg.Refresh -> copy(
                page = 1,
                members = listOf(),
                promoIndexes = mapOf(),
                endOfList = false,
                error = null
            )
            Msg.SearchLoading -> copy(isLoading = true)
            // Failures clear isLoading but keep members and page. Only SearchSuccess advances
            // page, for example from 1 to 2, so a later load repeats the failed page.
            Msg.SearchNetworkError -> copy(
                isLoading = false,
                error = State.Error.NetworkError
            )
            is Msg.SearchServiceError -> copy(
                isLoading = false,
                error = State.Error.ServiceError(msg.message)
            )
            is Msg.SearchNoResult -> copy(
                isLoading = false,
                endOfList = true,
                error = State.Error.NoResult(msg.message)
            )
            is Msg.SearchSuccess -> copy(
                isLoading = false,
                page = page + 1,
                members = msg.items,
                endOfList = msg.endOfList
            )
            Msg.RequestLocationAuto -> copy(
                requestLocation = State.RequestLocation.Auto
            )
            Msg.RequestLocationResolve -> copy(
                requestLocation = State.RequestLocation.Resolve
            )
            // Waiting for a location reuses isLoading, so in state it cannot be told apart from a
            // search load.
            Msg.GetLocationWaiting -> copy(
                isLoading = true
            )
            // Both location failures clear isLoading and requestLocation and set an error, while
            // members and page stay as they were.
            Msg.LocationDisabled -> copy(
                isLoading = false,
                requestLocation = null,
                error = State.Error.NeedLocation
            )
            is Msg.GetLocationFailed -> copy(
                isLoading = false,
                requestLocation = null,
                error = State.Error.LocationError(msg.message)
            )
            is Msg.ChangeLocation -> copy(
                location = msg.location,
                requestLocation = null
            )
            is Msg.UpdateMemberList -> copy(
                members = msg.items
            )
            is Msg.UpdateSearchCriteria -> copy(
                searchCriteriaData = msg.searchCriteriaData
            )
            is Msg.ChangePromoData -> copy(
                promoData = msg.promoData
            )
            is Msg.ChangePromoIndexes -> copy(
                promoIndexes = msg.indexes
            )
            is Msg.ChangeTransitionAds -> copy(
                transitionAdDisplayType = msg.displayType
            )
            is Msg.TransitionMember -> copy(
                transitionCounter = msg.counterValue
            )
            is Msg.UpdateUnits -> copy(
                units = msg.units
            )
            is Msg.UpdateSearchCols -> copy(
                searchCols = msg.searchCols
            )
        }
    }
)
