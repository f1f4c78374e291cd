/*
 * Models an extra-coin bonus as one of three cases: two carry a title string, and None carries
 * nothing.
 */
package belrevia.feature.daily_reward.impl.presentation

internal sealed class ExtraCoinsBonus {
    data class Already(val title: String) : ExtraCoinsBonus()
    data class Need(val title: String) : ExtraCoinsBonus()
    object None: ExtraCoinsBonus()
}
