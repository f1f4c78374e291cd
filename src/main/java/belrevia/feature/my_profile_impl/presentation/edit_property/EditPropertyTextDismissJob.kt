/*
 * Suspends on SheetState.hide() for the text sheet and ignores the scope it is given.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Hides the text bottom sheet. */
internal class EditPropertyTextDismissJob(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The job ends only when hide() resumes, so later steps see the hidden sheet.
        sheetState.hide()
    }
}
