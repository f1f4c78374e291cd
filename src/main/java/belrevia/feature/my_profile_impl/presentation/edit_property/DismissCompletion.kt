@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.material3.SheetState

// Runs when the hide job completes; only dismisses once the sheet is no longer visible.
internal class DismissCompletion(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : (Throwable?) -> Unit {
    /**
     * The error is ignored; only the sheet's visibility decides whether onDismiss runs.
     */
    override fun invoke(error: Throwable?) {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }
}
