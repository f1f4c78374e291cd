/*
 * Wraps RoundedButtonWithSlots in a white, bordered button. The label joins the title and amount
 * with one space, so title "Pay" and amount 150 give "Pay 150".
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import belrevia.core.resources.borderPayServiceButton
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.presentation.common.RoundedButtonWithSlots

@Composable
fun PayServiceButton(
    modifier: Modifier,
    title: String, amount: Int, onClick: () -> Unit,
) {
    val colors = MaterialTheme.colors
    // heightIn sets only a 48.dp minimum, so the button can grow taller. The left slot is given
    // empty content.
    RoundedButtonWithSlots(
        modifier = modifier.heightIn(min = 48.dp),
        title = "$title $amount",
        backgroundColor = Color.White,
        textColor = colors.textHighContrast,
        allCaps = false,
        leftSlot = { },
        borderColor = colors.borderPayServiceButton,
        onClick = onClick
    )
}
