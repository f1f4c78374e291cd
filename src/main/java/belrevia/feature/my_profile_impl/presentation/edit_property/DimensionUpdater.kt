/*
 * Callback that writes each received string into the selectedValue state, so invoking the instance
 * is the same as updateDimension.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableState

internal class DimensionUpdater(
    private val selectedValue: MutableState<String>,
) : (String) -> Unit {
    fun updateDimension(value: String) {
        selectedValue.value = value
    }

    override fun invoke(value: String) {
        updateDimension(value)
    }
}
