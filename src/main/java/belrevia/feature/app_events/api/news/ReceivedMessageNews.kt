package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The app module extends it with the companion id and the message itself.
 */
abstract class ReceivedMessageNews : GlobalNewsDataSource.GlobalNews
