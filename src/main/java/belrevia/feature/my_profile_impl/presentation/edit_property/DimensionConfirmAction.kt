/*
 * Confirm callback that hands the current string in currentValue to onDimensionSelected and only
 * afterwards calls onDismiss.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableState

internal class DimensionConfirmAction(
    private val onDimensionSelected: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val currentValue: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onDimensionSelected(currentValue.value)
        onDismiss()
    }
}
