/*
 * Draws a full-width tappable row with a coloured background, holding an icon and a label both
 * tinted with the theme's brand colour, and reports each tap through the onClick callback.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.brand
import belrevia.core.utils.presentation.common.customClickable
import belrevia.feature.profile.R

@Composable
internal fun UserHighlightedBlock(
    onClick: () -> Unit
) {
    // Theme colours are read once so the icon and the text share the same brand tint.
    val colors = MaterialTheme.colors
    // Background and click handling are chained before padding, so both the coloured area and the
    // touch target include the 12 dp vertical padding; putting padding first would shrink them to
    // the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.b))
            .customClickable(
                onClick = { onClick() }
            )
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services skip the icon and rely on the
        // label text.
        Icon(
            painter = painterResource(id = R.mipmap.p),
            contentDescription = null,
            tint = colors.brand
        )
        // 8 dp gap between icon and label; the row has no horizontal padding, so the icon starts
        // at its left edge.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.c),
            style = TextStyle(
                fontSize = 14.sp,
                color = colors.brand
            )
        )
    }
}
