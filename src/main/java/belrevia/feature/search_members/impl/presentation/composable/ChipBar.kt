/*
 * Draws a horizontally scrolling strip of one-line text chips, one per title in list order, on the
 * theme's chip bar background. Every chip calls the same onClickChip callback, which receives no
 * title or index, so the callback alone does not show which chip was tapped.
 */
package belrevia.feature.search_members.impl.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.searchChipBarBackground
import belrevia.core.resources.searchChipBackground
import belrevia.core.utils.presentation.common.simpleClickable

@Composable
fun ChipBar(titles: List<String>, onClickChip: () -> Unit) {
    // The background comes before the padding, so the bar colour also fills the 4 dp vertical
    // padding. The scroll lets the row grow wider than the screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.searchChipBarBackground)
            .padding(vertical = 4.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // spacedBy(4.dp) also puts gaps around these spacers, so the first and last chips sit 8 dp
        // from the bar's edges. With no titles, the row is just 12 dp of empty width.
        Spacer(Modifier.width(4.dp))
        // Each chip's background comes before its padding, so the pill shape
        // (RoundedCornerShape(50) means 50 percent corners) includes the 8 dp by 4 dp inner
        // padding.
        titles.forEach { title ->
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .background(
                        color = MaterialTheme.colors.searchChipBackground,
                        shape = RoundedCornerShape(50)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .simpleClickable { onClickChip() },
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    textDirection = TextDirection.Content
                )
            )
        }
        Spacer(Modifier.width(4.dp))
    }
}
