/*
 * Writes a precomputed promo list and index map into store state by dispatching two messages in
 * sequence.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdGroupEntity

internal class PromoDataUpdate(
    private val scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    private val promoList: List<AdGroupEntity.Item>?,
    private val promoDataIndexes: Map<Int, AdGroupEntity.Item?>
) {
    fun run() {
        val promoData = scope.state().promoData
        scope.dispatch(
            SearchMembersStoreFactory.Msg.ChangePromoData(
                promoData = if(promoData != null){
                    promoData.copy(promoList = promoList)
                } else {
                    null
                }
            )
        )
        // Indexes are dispatched whether or not promo data was null.
        scope.dispatch(SearchMembersStoreFactory.Msg.ChangePromoIndexes(indexes = promoDataIndexes))
    }
}
