/*
 * Closed three-state subscription choice: Free, PaidOpen or PaidClose.
 */
package belrevia.core.profile.api.domain.models

sealed class SubscriptionsOption {
        object Free : SubscriptionsOption()
        object PaidOpen : SubscriptionsOption()
        object PaidClose : SubscriptionsOption()
    }
