/*
 * Renders the filled backspace icon, tinted from a color resource. The BoxScope receiver means it
 * can only be called inside a Box.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import belrevia.core.utils.R

@Composable
fun BoxScope.DigitalButtonBackspace() {
    Icon(
        imageVector = Icons.Filled.Backspace,
        contentDescription = "backspace",
        tint = colorResource(R.color.I),
    )
}
