/*
 * Restore-purchases outcome: Success carries the items as one string, NotFound nothing, Error a
 * message.
 */
package belrevia.feature.app_settings.impl.domain.about_member.models

sealed class RecoveryPurchasesResult {

    data class Success(val recoveryItems: String) : RecoveryPurchasesResult()
    object NotFound : RecoveryPurchasesResult()
    data class Error(val message: String) : RecoveryPurchasesResult()
}
