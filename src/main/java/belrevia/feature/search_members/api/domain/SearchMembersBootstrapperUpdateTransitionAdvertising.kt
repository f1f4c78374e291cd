/*
 * Each invocation sends the captured ad group entity as an UpdateTransitionAdvertising action,
 * calling the consumer directly with no switch to the main dispatcher.
 */
package belrevia.feature.search_members.api.domain

import belrevia.feature.advertising.api.domain.models.AdGroupEntity

class SearchMembersBootstrapperUpdateTransitionAdvertising(
    private val actionConsumer: (SearchMembersStore.Action) -> Unit,
    private val entity: AdGroupEntity,
) {

    operator fun invoke() {
        actionConsumer(SearchMembersStore.Action.UpdateTransitionAdvertising(entity))
    }

}
