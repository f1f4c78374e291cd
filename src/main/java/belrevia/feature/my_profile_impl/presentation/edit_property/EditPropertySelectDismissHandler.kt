@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.material3.SheetState

/** Calls [onDismiss] once the sheet is no longer visible. */
internal class EditPropertySelectDismissHandler(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored, so this runs after both normal and failed completion. onDismiss fires
     * only when sheetState.isVisible is false.
     */
    override fun invoke(it: Throwable?) {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }
}
