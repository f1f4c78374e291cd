/*
 * Plain holder of the plan title, country and flag that choose and fill the congratulation text.
 */
package belrevia.feature.top_member.impl.presentation

class CongratulationUiData(
    val planTitle: String,
    val country: String,
    val autoRenew: Boolean
)
