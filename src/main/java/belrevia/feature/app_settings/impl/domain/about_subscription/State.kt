/*
 * Immutable screen state for the subscription screen: gender, a subscription title and expiry
 * value, a loading flag and at most one pending warning.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription

import belrevia.core.utils.domain.models.Gender

data class State(
    val gender: Gender,
    val expiryData: Long = 0,
    val subscriptionTitle: String = "",
    val isLoading: Boolean = false,
    val warnings: Warnings? = null
) {
    sealed class Warnings {
        object NetworkError : Warnings()
        data class ServiceError(val message: String) : Warnings()
        object UnsubscribeConfirm : Warnings()
    }
}
