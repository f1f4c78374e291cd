package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

data class NeedUpdateMyProfileEventTmp(val forOld: Boolean = true) : GlobalNewsDataSource.GlobalNews
