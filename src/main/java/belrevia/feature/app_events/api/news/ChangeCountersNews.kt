/*
 * Carries a counter change as a GlobalNews item, with TypeCounter choosing which counter changed
 * and holding its new numbers.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

class ChangeCountersNews(val typeCounter: TypeCounter) : GlobalNewsDataSource.GlobalNews {

    sealed class TypeCounter {
        /**
         * Carries no value and is one shared instance.
         */
        object All : TypeCounter()
        data class DailyReward protected constructor(private var value: Int = 0) : TypeCounter()
        data class Messages(val value: Int) : TypeCounter()
        data class Gifts(val value: Int) : TypeCounter()
        data class Visits(val value: Int) : TypeCounter()
        /**
         * Holds three separate like counts, and no sum between them is enforced.
         */
        data class Likes(val totalLikes: Int, val singleLikes: Int, val matchLikes: Int) : TypeCounter()
    }
}
