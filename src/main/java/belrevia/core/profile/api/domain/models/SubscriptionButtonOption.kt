/*
 * Closed two-state choice, Free or Paid, for a subscription button.
 */
package belrevia.core.profile.api.domain.models

sealed class SubscriptionButtonOption {
        object Free : SubscriptionButtonOption()
        object Paid : SubscriptionButtonOption()
    }
