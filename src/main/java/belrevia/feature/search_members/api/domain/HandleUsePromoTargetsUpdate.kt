package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.removeUsedPromoItems
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HandleUsePromoTargetsUpdate(private val factory: SearchMembersStoreFactory) {
    fun handleUsePromoTargetsUpdate(
        scope: CoroutineExecutorScope<SearchMembersStore.State, SearchMembersStoreFactory.Msg, *, *>,
        action: SearchMembersStore.Action.UpdateUsePromoTargets
    ) {
        val usePromoTargets = action.promoTargets
        // Filtering runs on the main thread, in turn with the promo updates, so a list read before
        // the promo data came can't overwrite it afterwards.
        scope.launch(factory.dispatchersProvider.main) {
            // Promo slots whose target is already used are cleared, the keys stay
            val promoIndexes = scope.state().promoIndexes?.mapValues {
                if ((it.value?.type as? AdGroupEntity.Type.Promo)?.target in usePromoTargets) null else it.value
            } ?: emptyMap()
            // This stays null when there is no promoData or no promoList.
            val promoList = scope.state().promoData?.promoList?.removeUsedPromoItems(usePromoTargets)
            withContext(factory.dispatchersProvider.main) {
                updatePromoState(scope, promoList, promoIndexes)
            }
        }
    }
}
