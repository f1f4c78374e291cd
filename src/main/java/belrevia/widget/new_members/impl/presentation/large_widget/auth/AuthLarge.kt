/*
 * Builds a fixed-size Glance widget layout with a header row (title and app icon) above a
 * two-by-two grid of member cards, with every dimension taken from LargeCorrectSizeHolder. Cards
 * are filled by position: list indices 0 to 3 map to the top-left, top-right, bottom-left and
 * bottom-right slots. Lists shorter than four pass null for the missing slots, and items past
 * index 3 are never shown. A click anywhere on the background goes to onClickWidget, and a click
 * on a card goes to onClickItem with that card's username.
 */
package belrevia.widget.new_members.impl.presentation.large_widget.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import belrevia.widget.new_members.R
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetItem
import belrevia.widget.new_members.impl.presentation.common.MemberItem
import belrevia.widget.new_members.impl.presentation.large_widget.LargeCorrectSizeHolder

@Composable
fun AuthLarge(
    items: List<NewMembersWidgetItem>,
    onClickWidget: () -> Unit,
    onClickItem: (String) -> Unit
) {
    val context = LocalContext.current
    // Every width, height, padding and spacing below is read from this holder, so resizing the
    // widget means changing the holder, not this function.
    val sizeHolder = LargeCorrectSizeHolder

    // The outer column has a fixed width and height rather than wrapping its content, and it
    // centres the header and grid vertically inside the padded area.
    Column(
        modifier = GlanceModifier
            .width(sizeHolder.containerWidth)
            .height(sizeHolder.containerHeight)
            .background(ImageProvider(R.drawable.widget_background))
            .clickable { onClickWidget() }
            .padding(
                start = sizeHolder.horizontalPadding,
                top = sizeHolder.topPadding,
                end = sizeHolder.horizontalPadding,
                bottom = sizeHolder.bottomPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = GlanceModifier
                .width(sizeHolder.contentWidth)
                .height(sizeHolder.avatarOffset),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // defaultWeight lets the title fill the width the icon does not use, which keeps the
            // icon at the end of the row; maxLines = 1 stops a long title from growing the header.
            Text(
                text = context.getString(R.string.widget_title),
                modifier = GlanceModifier.defaultWeight(),
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 17.sp
                ),
                maxLines = 1
            )

            Image(
                provider = ImageProvider(R.drawable.app_icon),
                contentDescription = "App Icon",
                modifier = GlanceModifier.size(sizeHolder.sideSpacing)
            )
        }

        // The grid gets its own fixed height, gridHeight, which is separate from the card and
        // spacing sizes used inside it.
        Column(
            modifier = GlanceModifier
                .width(sizeHolder.contentWidth)
                .height(sizeHolder.gridHeight)
        ) {
            Row(
                modifier = GlanceModifier
                    .width(sizeHolder.contentWidth)
                    .height(sizeHolder.cardWidth),
            ) {
                // Cards are square because cardWidth is used for both sides. If the slot is empty,
                // return@MemberItem leaves the click lambda without calling onClickItem; with
                // three items, for example, index 3 yields null and a click on the fourth card
                // does nothing.
                MemberItem(
                    width = sizeHolder.cardWidth.value,
                    height = sizeHolder.cardWidth.value,
                    item = items.getOrNull(0),
                    onClickItem = { onClickItem(items.getOrNull(0)?.username ?: return@MemberItem) }
                )
                // The same itemSpacing is used for the horizontal gap between cards and, further
                // down, for the vertical gap between the rows.
                Spacer(modifier = GlanceModifier.width(sizeHolder.itemSpacing))
                MemberItem(
                    width = sizeHolder.cardWidth.value,
                    height = sizeHolder.cardWidth.value,
                    item = items.getOrNull(1),
                    onClickItem = { onClickItem(items.getOrNull(1)?.username ?: return@MemberItem) }
                )
            }
            Spacer(modifier = GlanceModifier.height(sizeHolder.itemSpacing))
            // The second row repeats the first, reading indices 2 and 3.
            Row(
                modifier = GlanceModifier
                    .width(sizeHolder.contentWidth)
                    .height(sizeHolder.cardWidth),
            ) {
                MemberItem(
                    width = sizeHolder.cardWidth.value,
                    height = sizeHolder.cardWidth.value,
                    item = items.getOrNull(2),
                    onClickItem = { onClickItem(items.getOrNull(2)?.username ?: return@MemberItem) }
                )
                Spacer(modifier = GlanceModifier.width(sizeHolder.itemSpacing))
                MemberItem(
                    width = sizeHolder.cardWidth.value,
                    height = sizeHolder.cardWidth.value,
                    item = items.getOrNull(3),
                    onClickItem = { onClickItem(items.getOrNull(3)?.username ?: return@MemberItem) }
                )
            }
        }
    }
}
