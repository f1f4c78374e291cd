package belrevia.feature.top_member.impl.presentation

/**
 * One plan row: the plan id reported on tap, its title and its price in coins.
 */
class PlanItemUiData(
    val id: Int,
    val title: String,
    val price: Int
)
