/*
 * Suspends until the sheet state finishes hiding, so it must be called from a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.material3.SheetState

internal suspend fun dismissSheet(sheetState: SheetState) {
    sheetState.hide()
}
