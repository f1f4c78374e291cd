/*
 * Turns the store state into the screen model on each call. Members become grid items first, and
 * promo tiles are then spliced in at the indexes the store assigned. The grid is shown if any
 * items exist. If none do, the error type picks a placeholder, and with no error the result is a
 * full-screen loading view. Tab indexes, chips, pull-to-refresh and the location request come
 * straight from the search criteria and the state flags.
 */
package belrevia.feature.search_members.impl.presentation

import android.content.res.Resources
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.impl.presentation.PromoBackground
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_members.api.domain.SearchMembersStore
import belrevia.feature.search_members.api.domain.models.SearchMember

/**
 * Turns the store state into the screen model: filter tabs from the search criteria, the grid or
 * the placeholder from the members and the error, and a location request while one is pending.
 */
internal class StateToModel(
    private val resources: Resources
) : (SearchMembersStore.State) -> SearchMembersView.Model {

    override fun invoke(state: SearchMembersStore.State): SearchMembersView.Model {
        val criteria = state.searchCriteriaData
        // Only SearchMember entries become cells and any other entry is dropped. The list is
        // mutable so that promos can be inserted into it afterwards.
        val items = state.members.filterIsInstance<SearchMember>().map<SearchMember, ItemUIData> { it.toItem() }.toMutableList()
        // the promo tiles at the places the store gave them, among the members loaded so far (a promo may come again further on)
        state.promoIndexes.orEmpty().toSortedMap().forEach { (index, item) ->
            val promo = item?.type as? AdGroupEntity.Type.Promo
            // Indexes are applied in ascending order, so each insert counts the promos already
            // placed. With 10 members and promos at 2 and 5, the first lands at 2 and the second
            // at position 5 of the now 11-item list. A null entry, a non-promo type, or an index
            // at or past the current size is skipped.
            if (promo != null && index < items.size) items.add(index, promo.toItem(index))
        }
        val error = state.error
        val contentType = when {
            // Loaded items take precedence over every error placeholder, so an error then only
            // sets the status. Loading is checked before the error, so a retry in progress shows
            // Loading.
            items.isNotEmpty() -> SearchMembersView.Model.ContentType.Members(
                items = items,
                endOfList = state.endOfList,
                status = when {
                    state.isLoading -> SearchMembersView.Model.ContentType.Members.Status.Loading
                    error != null -> SearchMembersView.Model.ContentType.Members.Status.Error
                    else -> SearchMembersView.Model.ContentType.Members.Status.Idle
                }
            )
            // With no items, the error decides the placeholder. Only the network error takes its
            // text from resources; the others carry the message from the store. No items and no
            // error give the full-screen Loading even when isLoading is false.
            error is SearchMembersStore.State.Error.NetworkError ->
                SearchMembersView.Model.ContentType.NetworkError(resources.getString(belrevia.core.utils.R.string.a))
            error is SearchMembersStore.State.Error.ServiceError ->
                SearchMembersView.Model.ContentType.ServiceError(error.message)
            error is SearchMembersStore.State.Error.NoResult ->
                SearchMembersView.Model.ContentType.NoResult(error.message)
            error is SearchMembersStore.State.Error.LocationError ->
                SearchMembersView.Model.ContentType.LocationError(error.message)
            error is SearchMembersStore.State.Error.NeedLocation ->
                SearchMembersView.Model.ContentType.NeedLocation
            else -> SearchMembersView.Model.ContentType.Loading
        }
        // Chips always hold the age range, for example 18–30. The city is added only when it is
        // non-empty and the search is by Region. Pull-to-refresh is off while loading.
        return SearchMembersView.Model(
            locationFilterIndex = when (criteria.searchLocationType) {
                SearchCriteriaData.SearchLocationType.Region -> 0
                SearchCriteriaData.SearchLocationType.Nearby -> 1
            },
            // The order of getSearchChipTitles: all, recently, online.
            activeFilterIndex = when (criteria.activeType) {
                SearchCriteriaData.ActiveType.All -> 0
                SearchCriteriaData.ActiveType.Recently -> 1
                SearchCriteriaData.ActiveType.OnlineOnly -> 2
            },
            chips = listOfNotNull(
                "${criteria.ageFrom}–${criteria.ageTo}",
                criteria.geoCity?.takeIf { it.isNotEmpty() && criteria.searchLocationType == SearchCriteriaData.SearchLocationType.Region },
            ),
            pullRefreshEnabled = !state.isLoading,
            contentType = contentType,
            requestLocationType = when (state.requestLocation) {
                SearchMembersStore.State.RequestLocation.Auto -> SearchMembersView.Model.RequestLocationType.WithoutSettings
                SearchMembersStore.State.RequestLocation.Resolve -> SearchMembersView.Model.RequestLocationType.WithSettings
                // No pending request in the state gives no request in the model.
                null -> null
            }
        )
    }

    /**
     * The index is appended to the promo id so that the same promo placed twice stays distinct.
     * For example, id p at 4 and 12 gives p_4 and p_12.
     */
    private fun AdGroupEntity.Type.Promo.toItem(index: Int): ItemUIData.Promo =
        ItemUIData.Promo(
            id = "${id}_$index",
            target = target,
            imageUrl = (icon as? AdGroupEntity.PromoIcon.Static)?.url.orEmpty(),
            lottieUrl = (icon as? AdGroupEntity.PromoIcon.Animation)?.url.orEmpty(),
            text = shortTitle.ifEmpty { title },
            promoBackground = PromoBackground(backgroundUrl, backgroundColors)
        )

    /**
     * An empty photo list falls back to the main photo, and an empty main photo leaves the list
     * empty. The cell then draws the gender silhouette instead.
     */
    private fun SearchMember.toItem(): ItemUIData.Member =
        ItemUIData.Member(
            userId = id,
            placeholderSilhouetteResId = when (gender) {
                Gender.Female -> belrevia.core.utils.R.drawable.b
                Gender.Male -> belrevia.core.utils.R.drawable.a
            },
            gender = gender,
            title = "$name, $age",
            photoUrls = photoUrls.ifEmpty { listOf(mainPhotoUrl).filter { it.isNotEmpty() } },
            photoCounter = photoCounter,
            distance = distance,
            isVerified = isVerified,
            isFavorite = isFavorite,
            isOnline = isOnline
        )
}
