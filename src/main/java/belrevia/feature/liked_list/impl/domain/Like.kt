package belrevia.feature.liked_list.impl.domain

import belrevia.feature.liked_list.impl.domain.models.LikeItemEntity

/**
 * A like in a portion is the mapped member who gave or got it.
 */
typealias Like = LikeItemEntity
