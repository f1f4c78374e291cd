/*
 * Confirmed purchase result: new abonement status plus a private paid-till value.
 */
package belrevia.feature.get_abonement.api.domain.models

import belrevia.core.profile.api.domain.models.SubscriptionsOption

class BuyAbonementConfirmTransactionData(
    val abonementStatus: SubscriptionsOption,
    private val abonementPaidTill: Long
)
