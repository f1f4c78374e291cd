/*
 * Reports an edit or deletion of one sent message, identified by user and message ids.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

class ChangeOutboxMessageNews(val changeType: ChangeType) : GlobalNewsDataSource.GlobalNews {
    sealed class ChangeType {
        /**
         * Carries the replacement text.
         */
        data class Edit(val userId: Int, val messageId: Int, val messageText: String) : ChangeType()
        data class Delete(val userId: Int, val messageId: Int) : ChangeType()
    }
}
