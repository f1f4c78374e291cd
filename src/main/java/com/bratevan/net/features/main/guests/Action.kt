package com.bratevan.net.features.main.guests

import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Inputs of ActorImpl: a user wish, app news, the first load, and the ad placements to lay out
 * again over the loaded guests.
 */
sealed class Action {
    data class Execute(val wish: GuestsFeature.Wish) : Action()
    data class ExecuteGlobalNews(val value: GlobalNewsDataSource.GlobalNews) : Action()
    data object Initialize : Action()

    /**
     * usedTargets are the promo targets already shown, left out of the new placement.
     */
    data class UpdateAdConfig(val adGroupEntity: AdGroupEntity, val usedTargets: Set<PromoTarget>) : Action()
    data class ResetAdIndexes(val targets: Set<PromoTarget>) : Action()
    data object CompleteAdIndexes : Action()
}
