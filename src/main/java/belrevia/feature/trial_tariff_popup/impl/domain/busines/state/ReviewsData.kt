package belrevia.feature.trial_tariff_popup.impl.domain.busines.state

import belrevia.feature.popups.api.domain.models.PopupExtra

/**
 * The reviews the popup brings; null when it has none.
 */
data class ReviewsData(
    val reviews: List<PopupExtra.Review>?
)
