/*
 * Carries the prepareId for a prepared abonement purchase transaction.
 */
package belrevia.feature.get_abonement.api.domain.models

class BuyAbonementPrepareTransactionData(
    val prepareId: Int
)
