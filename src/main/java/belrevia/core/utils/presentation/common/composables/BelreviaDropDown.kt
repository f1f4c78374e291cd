/*
 * BelreviaDropDownMenu draws a rounded, pill-shaped button showing the label at `index` with a
 * small arrow image, and opens a menu of the other labels when tapped. The open or closed state
 * lives only inside this composable, but the selection does not: picking an entry closes the menu
 * and reports the entry's position through `action`. The button text changes only when the caller
 * passes a new `index` back in. The arrow is turned upside down while the menu is open.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.tabBorderColor
import belrevia.core.resources.tabTextColor
import belrevia.core.resources.tabsPlaceColor
import belrevia.core.utils.presentation.common.customClickable

/**
 * `index` must be a valid position in `items`, because `items[index]` is read directly; an empty
 * list or an out-of-range index throws during composition. Duplicate strings are still listed
 * separately and are told apart only by their positions.
 */
@Composable
fun BelreviaDropDownMenu(
    items: List<String>,
    action: (selected: Int) -> Unit,
    index: Int,
    modifier: Modifier
) {
    val colors = MaterialTheme.colors

    // Starts collapsed and is remembered across recompositions, so the menu stays open while the
    // caller recomposes with new items.
    var isExpanded by remember { mutableStateOf(false) }
    Box(
        modifier = modifier
    ) {
        // Background, clip and border all use the same 50-percent rounded shape, so the fill and
        // the 1dp outline meet at the same curved edges.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .background(color = colors.tabsPlaceColor, shape = RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .border(
                    width = 1.dp,
                    color = colors.tabBorderColor,
                    shape = RoundedCornerShape(50)
                )
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .customClickable {
                    // Tapping the button only opens the menu; closing happens through
                    // onDismissRequest or an item's onClick.
                    isExpanded = true
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = items[index],
                color = colors.tabTextColor,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.size(4.dp)
            )
            // The 180-degree rotation follows isExpanded, so the arrow flips whenever the menu
            // opens or closes.
            Image(
                painter = painterResource(id = belrevia.core.utils.R.drawable.g),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .size(8.dp)
                    .rotate(if (isExpanded) 180f else 0f),
                colorFilter = ColorFilter.tint(colors.tabBorderColor)
            )
        }
        // Dismissing without picking an entry only collapses the menu and never calls `action`.
        // With clippingEnabled false the popup may extend past the window bounds.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier
                .background(color = colors.dialogBackground)
                .align(Alignment.TopCenter),
            properties = PopupProperties(
                focusable = true,
                clippingEnabled = false
            )
        ) {
            // The currently selected item is not offered again
            items.forEachIndexed { i, s ->
                if (i != index) {
                    // Closes the menu before reporting, and passes the entry's position in the
                    // full list rather than its place among the shown entries. For example, with
                    // items [A, B, C] and index 1, the menu shows A and C, and tapping C calls
                    // action(2).
                    DropdownMenuItem(
                        onClick = {
                            isExpanded = false
                            action(i)
                        }
                    ) {
                        Text(
                            text = s,
                            color = colorResource(
                                belrevia.core.utils.R.color.I
                            ),
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }
}
