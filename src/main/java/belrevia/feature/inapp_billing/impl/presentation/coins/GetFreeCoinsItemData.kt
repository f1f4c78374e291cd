package belrevia.feature.inapp_billing.impl.presentation.coins

import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway

/**
 * One free-coins card: the payway itself, as GetFreeCoins draws it and hands it back on a click.
 */
typealias GetFreeCoinsItemData = FreeCoinsPayway
