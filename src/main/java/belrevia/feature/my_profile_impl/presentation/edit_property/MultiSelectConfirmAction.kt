/*
 * Confirm callback that passes the selectedItems list, read at invoke time, to onItemsSelected and
 * then calls onDismiss.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableState

internal class MultiSelectConfirmAction(
    private val onItemsSelected: (List<String>) -> Unit,
    private val onDismiss: () -> Unit,
    private val selectedItems: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() {
        onItemsSelected(selectedItems.value)
        onDismiss()
    }
}
