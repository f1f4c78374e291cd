/*
 * Immutable bundle of popup details: optional log id, design number, popup kinds, and the user's
 * name, gender and gay flag.
 */
package belrevia.feature.trial_tariff_popup.impl.domain.busines.state

import belrevia.core.utils.domain.models.Gender
import belrevia.feature.popups.api.domain.models.PopupItem

data class CommonData(
    val logId: Long?,
    val designId: Int,
    val lossWarningType: PopupItem.LossWarningType,
    val popupType: PopupItem.PopupType.Subscription.UserType,

    val firstName: String,
    val gender: Gender,
    val gay: Boolean
)
