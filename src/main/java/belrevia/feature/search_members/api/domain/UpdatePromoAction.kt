/*
 * Rebuilds the promo state of the search-members store from an ad group, then recomputes promo
 * positions. Only an enabled ByFrequency group yields promo items; every other case clears promos
 * through the empty step. Each state step runs on the main dispatcher, the done step always
 * follows, and index recomputation comes last.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal suspend inline fun updatePromoAction(
    entity: AdGroupEntity,
    factory: SearchMembersStoreFactory,
    scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>
) {
    when (val displayType = entity.displayType) {
        is AdGroupEntity.DisplayType.ByFrequency -> if (entity.isEnabled()) {
            // Takes one snapshot of the excluded targets; if the flow completes without emitting,
            // nothing is excluded.
            val promoTargets = factory.advertisingRepository
                .observeAdItems()
                .firstOrNull() ?: emptySet()
            // Keep items with a positive probability that are either plain slots
            // or promos whose target is not excluded
            val promoList = entity.items
                ?.filter { item ->
                    val type = item.type
                    // && binds tighter than ||, so the target check applies only to Promo items.
                    item.probability > 0
                            && (type is AdGroupEntity.Type.None
                            || type is AdGroupEntity.Type.Promo
                            && type.target !in promoTargets)
                }

            withContext(factory.dispatchersProvider.main) {
                updatePromoItemsStep(scope, promoList, displayType)
            }
        } else {
            withContext(factory.dispatchersProvider.main) {
                updatePromoEmptyStep(scope)
            }
        }

        else -> withContext(factory.dispatchersProvider.main) {
            updatePromoEmptyStep(scope)
        }
    }

    withContext(factory.dispatchersProvider.main) {
        updatePromoDoneStep(scope)
    }

    // Runs after the done step, so indexes are computed from the updated promo data.
    factory.updatePromoIndexes(scope)
}
