/*
 * Dispatches a ChangePromoData message with the given promo list plus the start position and
 * frequency read from the display type; the reducer then stores it as State.promoData.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdGroupEntity.DisplayType
import belrevia.feature.search_members.api.domain.SearchMembersStore.State
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg

internal suspend fun CoroutineExecutorScope<
        SearchMembersStore.State,
        Msg,
        *,
        *
        >.changePromoData(
    promoList: List<NewsEntity>?,
    displayType: DisplayType,
) {
    // The cast throws for any DisplayType other than ByFrequency, so callers must only pass that
    // variant.
    displayType as DisplayType.ByFrequency
    Msg.ChangePromoData(
        promoData = State.PromoData(
            promoList = promoList,
            startPosition = displayType.startPositionIndex,
            frequency = displayType.frequency
        )
    ).let {
        dispatch(it)
    }
}
