/*
 * Subscription lookup result: either a title with expiry time, or nothing.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription.models

sealed class SubscriptionData {
    data class Exist(val title: String, val expiryTime: Long) : SubscriptionData()
    object NotExist : SubscriptionData()
}
