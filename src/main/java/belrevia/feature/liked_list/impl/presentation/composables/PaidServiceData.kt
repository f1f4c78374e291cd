/*
 * Holds everything NeedSubscriptionStub reads: the texts, the avatar URL and gender pairs, the
 * price, the wallet balance, and the flags that decide which optional sections appear.
 */
package belrevia.feature.liked_list.impl.presentation.composables

import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.composables.AbonementButtonType

data class PaidServiceData(
    val title: String,
    val message: String,
    val urls: List<Pair<String?, ContactAvatarData.PlaceholderGender?>>,
    val abonementButtonType: AbonementButtonType,
    val needAbonement: Boolean,
    val priceCoins: Int,
    val inWallet: Int,
    val enoughCoins: Boolean
)
