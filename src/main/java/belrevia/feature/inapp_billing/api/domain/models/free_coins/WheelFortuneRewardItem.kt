/*
 * Describes one wheel reward entry; Type says whether it grants coins or spins.
 */
package belrevia.feature.inapp_billing.api.domain.models.free_coins

class WheelFortuneRewardItem(
    val id: Int,
    val title: String,
    val type: Type,
) {
    sealed class Type{
        data object Coins: Type()
        data object Spins: Type()
    }
}
