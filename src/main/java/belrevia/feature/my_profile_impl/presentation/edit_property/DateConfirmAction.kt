/*
 * Confirm callback that passes the date held in dateMillis to onDateSelected, then calls
 * onDismiss, in that order.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.runtime.MutableLongState

internal class DateConfirmAction(
    private val onDateSelected: (Long) -> Unit,
    private val onDismiss: () -> Unit,
    private val dateMillis: MutableLongState,
) : () -> Unit {
    override fun invoke() {
        onDateSelected(dateMillis.longValue)
        onDismiss()
    }
}
