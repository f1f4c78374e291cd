@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.material3.SheetState

/**
 * Acts as a job completion callback that dismisses only under the sheet-state check.
 */
private class EditPropertyMultiSelectDismissListener(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : (Throwable?) -> Unit {

    /**
     * The completion cause is ignored; onDismiss runs only when sheetState.isVisible returns false.
     */
    override fun invoke(e: Throwable?) {
        if (!sheetState.isVisible) {
            onDismiss.invoke()
        }
    }
}
