package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The app module extends it with the recipient id and the sent message data.
 */
abstract class SentMessageNews : GlobalNewsDataSource.GlobalNews
