/*
 * Places promos in the current member list and dispatches the resulting indexes as a
 * ChangePromoIndexes message on the main dispatcher.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.distributeItems
import kotlinx.coroutines.withContext

internal suspend inline fun updatePromoIndexesAction(
    scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
    factory: SearchMembersStoreFactory
) {
    // Existing indexes with non-null items seed the distribution; if promoData or promoList is
    // null, an empty result is dispatched.
    val indexes = scope.state().promoData?.promoList?.let {
        it.distributeItems(
            initialIndexes = scope.state().promoIndexes?.mapNotNull { (i, item) -> item?.let { i to it } }?.toMap(),
            startPosition = scope.state().promoData!!.startPosition,
            frequency = scope.state().promoData!!.frequency,
            listSize = scope.state().members.size
        )
    }.orEmpty()
    withContext(factory.dispatchersProvider.main) {
        scope.dispatch(SearchMembersStoreFactory.Msg.ChangePromoIndexes(indexes))
    }
}
