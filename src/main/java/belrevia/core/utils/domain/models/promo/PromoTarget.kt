/*
 * A closed set of nine singleton targets; because the class is sealed, a when over PromoTarget can
 * cover every case without an else branch.
 */
package belrevia.core.utils.domain.models.promo

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class PromoTarget {
    data object Abonement : PromoTarget()
    data object Spinner : PromoTarget()
    data object DailyRewards : PromoTarget()
    data object Polls : PromoTarget()
    data object PhoneVerification : PromoTarget()
    data object UploadPhoto : PromoTarget()
    data object Bounce : PromoTarget()
    data object Bold : PromoTarget()
    data object Incognito : PromoTarget()
}
