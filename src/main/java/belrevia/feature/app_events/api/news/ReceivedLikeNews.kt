/*
 * Fieldless data-object news; the same instance arrives for every send.
 */
package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data object ReceivedLikeNews : GlobalNewsDataSource.GlobalNews
