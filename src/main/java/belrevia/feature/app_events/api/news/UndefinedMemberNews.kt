package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The server no longer knows the session token, so the app logs out.
 */
data object UndefinedMemberNews : GlobalNewsDataSource.GlobalNews
