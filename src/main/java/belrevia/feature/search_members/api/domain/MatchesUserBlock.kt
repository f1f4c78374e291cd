/*
 * Tells whether a search member is the user named in a user-block news event, by comparing ids.
 */
package belrevia.feature.search_members.api.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.search_members.api.domain.models.SearchMember

class MatchesUserBlock(private val news: GlobalNewsDataSource.GlobalNews) {
    operator fun invoke(member: SearchMember): Boolean {
        // The news must be a UserBlockNews, otherwise this cast throws.
        return member.id == (this.news as UserBlockNews).userId
    }
}
