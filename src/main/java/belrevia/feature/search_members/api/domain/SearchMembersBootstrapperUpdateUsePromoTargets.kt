/*
 * Each invocation passes the captured set of promo targets to the consumer unchanged, even when it
 * is empty, as an UpdateUsePromoTargets action.
 */
package belrevia.feature.search_members.api.domain

import belrevia.core.utils.domain.models.promo.PromoTarget

class SearchMembersBootstrapperUpdateUsePromoTargets(
    private val actionConsumer: (SearchMembersStore.Action) -> Unit,
    private val set: Set<PromoTarget>,
) {

    operator fun invoke() {
        actionConsumer(SearchMembersStore.Action.UpdateUsePromoTargets(set))
    }

}
