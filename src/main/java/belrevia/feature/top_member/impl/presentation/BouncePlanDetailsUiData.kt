/*
 * Holds the display data for one plan along with the user's coin status.
 */
package belrevia.feature.top_member.impl.presentation

class BouncePlanDetailsUiData(
    val plan: PlanItemUiData,
    val enoughCoins: Boolean,
    val inWallet: Int,
    val autoRenew: Boolean,
    val isLoading: Boolean
)
