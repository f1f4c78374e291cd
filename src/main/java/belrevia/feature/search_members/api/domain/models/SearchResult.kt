/*
 * Search outcome: either found members or a no-result message, plus an end-of-list flag.
 */
package belrevia.feature.search_members.api.domain.models

class SearchResult(
    val status: Status,
    val endOfList: Boolean
) {
    sealed class Status {
        data class Success(val items: List<SearchMember>) : Status()
        data class NoResult(val message: String) : Status()
    }
}
