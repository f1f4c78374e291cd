package belrevia.feature.liked_list.impl.domain

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Counter, coins and list changes reach the likes feature as global news.
 */
typealias LikesCountersEvent = GlobalNewsDataSource.GlobalNews
