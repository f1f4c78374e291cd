/*
 * Closed set of two singleton cases, Free and Paid, for when-matching.
 */
package belrevia.core.utils.presentation.common.composables

sealed class AbonementButtonType {
    object Free : AbonementButtonType()

    object Paid : AbonementButtonType()
}
