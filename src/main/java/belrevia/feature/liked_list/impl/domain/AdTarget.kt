package belrevia.feature.liked_list.impl.domain

import belrevia.core.utils.domain.models.promo.PromoTarget

/**
 * A promo tile is targeted by its promo target.
 */
typealias AdTarget = PromoTarget
