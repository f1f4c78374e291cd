/*
 * Draws the drag handle of a bottom sheet with Compose. A full-width padded box centres a small
 * bar filled with the core Hint colour.
 */
package belrevia.feature.phone_number.impl.presentation.login.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.R

/**
 * The short rounded bar drawn at the top of a bottom sheet.
 */
@Composable
fun bottomSheetDragHandle() {
    // Full width with centre alignment keeps the bar in the horizontal middle at any sheet width.
    // The whole handle is 12 + 4 + 8 = 24dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A 2dp corner radius is half the 4dp height, so both ends of the bar are fully rounded.
        Box(
            modifier = Modifier
                .size(width = 36.dp, height = 4.dp)
                .background(
                    color = colorResource(R.color.Hint),
                    shape = RoundedCornerShape(2.dp),
                )
        )
    }
}
