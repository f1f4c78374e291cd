/*
 * Builds each new state by copying the current one and changing only the fields that the message
 * concerns. Paging depends on Refresh and SearchSuccess working together. Refresh resets page to 1
 * and empties members, promo indexes, the end flag and the error. Each success then appends its
 * items and advances the page. The search results, the search errors and both location failures
 * clear isLoading, which SearchLoading and GetLocationWaiting set.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.core.store.Reducer
import belrevia.feature.search_members.api.domain.SearchMembersStore.State
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg

/**
 * The search store's reducer: each message changes only the fields it names.
 */
internal object ReducerImpl : Reducer<State, Msg> {
    /**
     * This when has no else branch, so as an expression it must cover every message type. A new
     * message type will not compile until it gets a branch here.
     */
    override fun State.reduce(msg: Msg): State =
        when (msg) {
            // Refresh leaves isLoading, location, filters and promo data untouched. With page
            // reset to 1, the next SearchSuccess moves it to 2.
            Msg.Refresh -> copy(
                page = 1,
                members = listOf(),
                promoIndexes = mapOf(),
                endOfList = false,
                error = null
            )
            Msg.SearchLoading -> copy(isLoading = true)
            // The error messages keep the members already loaded, so the model can still show the
            // grid and flag only its status.
            Msg.SearchNetworkError -> copy(isLoading = false, error = State.Error.NetworkError)
            is Msg.SearchServiceError -> copy(isLoading = false, error = State.Error.ServiceError(msg.message))
            is Msg.SearchNoResult -> copy(isLoading = false, endOfList = true, error = State.Error.NoResult(msg.message))
            is Msg.SearchSuccess -> copy(
                isLoading = false,
                page = page + 1,
                members = members + msg.items,
                endOfList = msg.endOfList
            )
            // StateToModel turns Auto into a request without settings and Resolve into one with
            // settings.
            Msg.RequestLocationAuto -> copy(requestLocation = State.RequestLocation.Auto)
            Msg.RequestLocationResolve -> copy(requestLocation = State.RequestLocation.Resolve)
            Msg.GetLocationWaiting -> copy(isLoading = true)
            // Clearing requestLocation here makes StateToModel report no pending location request.
            Msg.LocationDisabled -> copy(isLoading = false, requestLocation = null, error = State.Error.NeedLocation)
            is Msg.GetLocationFailed -> copy(
                isLoading = false,
                requestLocation = null,
                error = State.Error.LocationError(msg.message)
            )
            is Msg.ChangeLocation -> copy(
                location = msg.location.first.toDouble() to msg.location.second.toDouble(),
                requestLocation = null
            )
            is Msg.UpdateMemberList -> copy(members = msg.items)
            is Msg.UpdateSearchCriteria -> copy(searchCriteriaData = msg.searchCriteriaData)
            is Msg.ChangePromoData -> copy(promoData = msg.promoData)
            is Msg.ChangePromoIndexes -> copy(promoIndexes = msg.indexes)
            is Msg.ChangeTransitionAds -> copy(transitionAdDisplayType = msg.displayType)
            is Msg.TransitionMember -> copy(transitionCounter = msg.counterValue)
            is Msg.UpdateUnits -> copy(units = msg.units)
            is Msg.UpdateSearchCols -> copy(searchCols = msg.searchCols)
        }
}
