/*
 * Each invocation passes the captured search criteria data to the consumer as an
 * UpdateSearchCriteriaData action, directly on the calling thread.
 */
package belrevia.feature.search_members.api.domain

import belrevia.feature.search_criteria.api.SearchCriteriaData

class SearchMembersBootstrapperUpdateSearchCriteriaData(
    private val actionConsumer: (SearchMembersStore.Action) -> Unit,
    private val data: SearchCriteriaData,
) {

    operator fun invoke() {
        actionConsumer(SearchMembersStore.Action.UpdateSearchCriteriaData(data))
    }

}
