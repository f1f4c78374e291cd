/*
 * Signals a profile update, and forOld defaults to true when omitted.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class UpdatedMyProfileEventTmp(val forOld: Boolean = true) : GlobalNewsDataSource.GlobalNews
