/*
 * Empties State.promoIndexes by dispatching ChangePromoIndexes with an empty map, which the
 * reducer copies in unchanged.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg

internal suspend fun CoroutineExecutorScope<
        SearchMembersStore.State,
        Msg,
        *,
        *
        >.clearPromoIndexes() {
    dispatch(
        Msg.ChangePromoIndexes(
            indexes = emptyMap()
        )
    )
}
