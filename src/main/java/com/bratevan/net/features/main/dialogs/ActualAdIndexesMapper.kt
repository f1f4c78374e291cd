/*
 * Wraps a set of promo targets, unchanged, into the dialogs feature's ActualAdIndexes action.
 */
package com.bratevan.net.features.main.dialogs

import belrevia.core.utils.domain.models.promo.PromoTarget

internal object ActualAdIndexesMapper :
    (Set<PromoTarget>) -> DialogsFeature.Action.ActualAdIndexes {

    override fun invoke(
        indexes: Set<PromoTarget>
    ): DialogsFeature.Action.ActualAdIndexes =
        DialogsFeature.Action.ActualAdIndexes(indexes)
}
