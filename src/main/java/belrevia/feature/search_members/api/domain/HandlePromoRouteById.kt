/*
 * Handles a promo-route intent on the io dispatcher. It looks for a promo slot whose target
 * matches, opens that promo on the main dispatcher, and then marks the target as shown.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HandlePromoRouteById(private val factory: SearchMembersStoreFactory) {
    fun handlePromoRouteById(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        intent: SearchMembersStore.Intent.PromoRouteById
    ) {
        scope.launch(factory.dispatchersProvider.io) {
            val target = intent.target
            // Empty slots are skipped. If there is no slot map or no slot matches, nothing is
            // opened.
            val promo = scope.state().promoIndexes?.mapNotNull { it.value }
                ?.find { (it.type as? AdGroupEntity.Type.Promo)?.target == target }
            if (promo != null) {
                withContext(factory.dispatchersProvider.main) {
                    factory.router.openPromo((promo.type as AdGroupEntity.Type.Promo).target)
                }
            }
            // This runs even when no promo matched, so the target is always marked shown.
            factory.advertisingRepository.markPromoShown(target)
        }
    }
}
