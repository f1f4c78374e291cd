/*
 * Carries the data for an unlock prompt: whether a subscription is needed, with the price, whether
 * the user has enough coins and the wallet balance. An isMale flag is stored alongside.
 */
package belrevia.feature.like_or_not.impl.presentation

import belrevia.core.utils.presentation.common.composables.AbonementButtonType

class UnlockGoBackUiData(val type: Type, val isMale: Boolean) {
    sealed class Type {
        data class NeedAbonement(
            val abonementButtonType: AbonementButtonType,
            val price: Int,
            val enoughCoins: Boolean,
            val inWallet: Int
        ) : Type()

        data class NotNeedAbonement(
            val price: Int,
            val enoughCoins: Boolean,
            val inWallet: Int
        ) : Type()
    }
}
