/*
 * Resets State.promoData by dispatching the same ChangePromoData message used for setting it, with
 * no promo list and zero start position and frequency.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.State
import belrevia.feature.search_members.api.domain.SearchMembersStoreFactory.Msg

internal suspend fun CoroutineExecutorScope<
        SearchMembersStore.State,
        Msg,
        *,
        *
        >.clearPromoData() {
    Msg.ChangePromoData(
        promoData = State.PromoData(
            promoList = null,
            startPosition = 0,
            frequency = 0
        )
    ).let {
        dispatch(it)
    }
}
