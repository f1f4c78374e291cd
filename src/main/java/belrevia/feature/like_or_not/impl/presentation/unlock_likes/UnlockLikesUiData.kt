/*
 * Lists what the unlock-likes screen can show: Loading or a priced likes offer. The offer carries
 * the like count, price, wallet balance and whether the coins cover the price. NeedAbonement also
 * says which abonement button to show.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes

import belrevia.core.utils.presentation.common.composables.AbonementButtonType

sealed class UnlockLikesUiData {
    data object Loading : UnlockLikesUiData()

    data class NeedAbonement(
        val abonementButtonType: AbonementButtonType,
        val likes: Int,
        val price: Int,
        val enoughCoins: Boolean,
        val inWallet: Int
    ) : UnlockLikesUiData()

    data class NotNeedAbonement(
        val likes: Int,
        val price: Int,
        val enoughCoins: Boolean,
        val inWallet: Int
    ) : UnlockLikesUiData()
}
