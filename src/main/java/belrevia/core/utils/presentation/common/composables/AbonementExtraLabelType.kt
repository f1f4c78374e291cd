/*
 * Negative or Positive case; AbonementExtraLabelBase picks its background colour from it.
 */
package belrevia.core.utils.presentation.common.composables

sealed class AbonementExtraLabelType {
    data object Negative : AbonementExtraLabelType()

    data object Positive : AbonementExtraLabelType()
}
