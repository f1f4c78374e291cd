/*
 * Each invocation sends the captured ad group entity as an UpdatePromo action on the calling
 * thread, with no dispatcher switch.
 */
package belrevia.feature.search_members.api.domain

import belrevia.feature.advertising.api.domain.models.AdGroupEntity

class SearchMembersBootstrapperUpdatePromo(
    private val actionConsumer: (SearchMembersStore.Action) -> Unit,
    private val entity: AdGroupEntity,
) {

    operator fun invoke() {
        actionConsumer(SearchMembersStore.Action.UpdatePromo(entity))
    }

}
