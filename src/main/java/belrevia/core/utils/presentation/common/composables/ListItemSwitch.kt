/*
 * Draws a settings-style row with a title on the left and a Switch on the right. Tapping the row
 * or the switch reports the requested new checked value through onCheckedChange. The composable
 * keeps no state of its own: checked comes from the caller, so the row changes only after the
 * caller updates checked in response to the callback.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.switchOff
import belrevia.core.resources.switchOn
import belrevia.core.utils.R

@Composable
fun ListItemSwitch(
    title: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit
) {
    val colors = MaterialTheme.colors
    // The row click stays off unless the caller passes enabled = true, since enabled defaults to
    // false. When it is on, a tap sends the inverse of the current value, for example checked =
    // true sends false.
    Row(
        modifier = modifier
            .heightIn(min = 52.dp)
            .background(color = colorResource(id = R.color.i))
            .clickable(enabled = enabled) { onCheckedChange(checked.not()) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.size(16.dp))
        // Weight 1f gives the title all the width left after the two 16.dp spacers and the switch,
        // so a long title wraps instead of pushing the switch out. The title's alpha drops to 0.5
        // when the row is disabled.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = 12.dp,
                    end = 8.dp,
                    bottom = 12.dp
                ),
            text = title,
            color = colorResource(id = R.color.I)
                .copy(alpha = if (enabled) 1f else 0.5f),
            fontSize = 17.sp,
            textAlign = TextAlign.Start
        )
        // The callback is forwarded unchanged, so tapping the switch reports the same new value as
        // tapping the row.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = colors.switchOn,
                uncheckedThumbColor = colors.switchOff,
                uncheckedTrackColor = colors.switchOff
            )
        )
        Spacer(modifier = Modifier.size(16.dp))
    }
}
