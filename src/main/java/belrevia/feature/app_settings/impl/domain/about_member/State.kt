/*
 * Screen state for the about-member section; every field has a default, so State() is a valid
 * starting value. userId and assist start as null, and alert holds at most one dialog, or null for
 * none.
 */
package belrevia.feature.app_settings.impl.domain.about_member

data class State(
    val userId: Int? = null,
    val isLoading: Boolean = false,
    val assist: Boolean? = null,
    val subscriptionExist: Boolean = false,
    val alert: Alerts? = null,
) {
    sealed class Alerts {
        object NetworkError : Alerts()
        data class NeedConfirmDeleteProfile(val message: String) : Alerts()
        object RecoveryPurchasesNotFound : Alerts()
        data class RecoveryPurchases(val message: String) : Alerts()
        data class ServiceError(val message: String) : Alerts()
    }
}
