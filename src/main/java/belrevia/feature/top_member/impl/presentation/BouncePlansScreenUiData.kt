/*
 * Holds the plain values BouncePlansScreen displays: name, position, country and plans.
 */
package belrevia.feature.top_member.impl.presentation

class BouncePlansScreenUiData(
    val position: String,
    val firstname: String,
    val country: String,
    val items: List<PlanItemUiData>
)
