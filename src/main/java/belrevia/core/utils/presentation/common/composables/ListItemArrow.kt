/*
 * Draws a clickable list row of at least 52dp, with a title and a trailing arrow icon, inset by
 * 16dp spacers on both sides. The enabled flag both turns off clicks and dims the text and the
 * icon to half alpha. onClick is optional.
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R

/**
 * When enabled, the row stays clickable even if onClick is null; a tap then invokes nothing.
 */
@Composable
fun ListItemArrow(title: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, enabled: Boolean = true)
{
    // Background and clickable come after the caller's modifier, so any padding passed in lies
    // outside the coloured and touchable area.
    Row(modifier = modifier
        .heightIn(min = 52.dp)
        .background(colorResource(id = R.color.i))
        .clickable(enabled = enabled, onClick = {
            onClick?.invoke()
        }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        ) {

        Spacer(Modifier.size(16.dp))
        // weight(1f) gives the title all width left over after the spacers and icon, keeping the
        // arrow at the end.
        Text(modifier = Modifier
            .weight(1f)
            .padding(top=12.dp, end = 8.dp, bottom = 12.dp),
            text = title,
            color = colorResource(id = R.color.I).copy(alpha = if(enabled)1f else 0.5f),
            fontSize = 17.sp,
            textAlign = TextAlign.Start,)

        // A null contentDescription marks the arrow as decorative, and its tint alpha follows the
        // same enabled rule as the text.
        Icon(painterResource(id = R.mipmap.j),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(4291282891L).copy(alpha = if(enabled)1f else 0.5f))

        Spacer(Modifier.size(16.dp))
    }
}
