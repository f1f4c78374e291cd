package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg

/**
 * Steps of [updatePromoAction], each run on the main dispatcher: the items step stores the
 * filtered promo list with the group's placement, the empty step clears it, and the done step
 * drops the placed indexes so they are distributed again from the new list.
 */
internal suspend fun updatePromoItemsStep(
    scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>,
    promoList: List<NewsEntity>?,
    displayType: AdGroupEntity.DisplayType
) = scope.changePromoData(promoList, displayType)

internal suspend fun updatePromoEmptyStep(
    scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>
) = scope.clearPromoData()

internal suspend fun updatePromoDoneStep(
    scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>
) = scope.clearPromoIndexes()

/** Stores the promo list and indexes left after used promo targets were taken out. */
internal fun updatePromoState(
    scope: CoroutineExecutorScope<SearchMembersStore.State, Msg, *, *>,
    promoList: List<AdGroupEntity.Item>?,
    promoIndexes: Map<Int, AdGroupEntity.Item?>
) = PromoDataUpdate(scope, promoList, promoIndexes).run()
