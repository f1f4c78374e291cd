package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal class PromoDataUpdate(
    private val scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    private val promoList: List<*>,
    private val promoDataIndexes: Map<*, *>
) {
    fun run() {
        val promoData = scope.state().promoData
        // If promoData is still null, null is dispatched and promoList is dropped. The indexes
        // below are updated in every case.
        scope.dispatch(
            SearchMembersStoreFactory.Msg.ChangePromoData(
                value = if(promoData != null){
                    promoData.copy(promoList = promoList)
                } else {
                    null
                }
            )
        )
        scope.dispatch(SearchMembersStoreFactory.Msg.ChangePromoIndexes(indexes = promoDataIndexes))
    }
}
