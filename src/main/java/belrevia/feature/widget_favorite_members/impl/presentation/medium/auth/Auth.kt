/*
 * Draws the medium widget's signed-in state: a clickable card with a header row (title and app
 * icon) above one row of three member slots. Every size comes from MediumCorrectSizeHolder, so its
 * updateSizes must already have run. A tap on the card calls onClickWidget. A tap on a slot passes
 * that member's username to onClickItem.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.medium.auth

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
import belrevia.feature.widget_favorite_members.R
import belrevia.feature.widget_favorite_members.impl.domain.models.FavoriteWidgetItem
import belrevia.feature.widget_favorite_members.impl.presentation.common.MemberItem
import belrevia.feature.widget_favorite_members.impl.presentation.medium.MediumCorrectSizeHolder

/**
 * Only the first three items are shown. If the list is shorter, the missing slots get a null item.
 */
@Composable
fun Auth(
    items: List<FavoriteWidgetItem>,
    onClickWidget: () -> Unit,
    onClickItem: (username: String) -> Unit,
) {
    val context = LocalContext.current
    // The bottom padding uses spacing, so the inner height is cardHeight - topPadding - spacing,
    // which equals sideMargin + itemWidth in both sizing branches. The inner width is width minus
    // the two horizontal paddings, which equals contentWidth. This makes the two rows fill the
    // card exactly.
    Column(
        modifier = GlanceModifier
            .width(MediumCorrectSizeHolder.width)
            .height(MediumCorrectSizeHolder.cardHeight)
            .background(ImageProvider(R.drawable.e))
            .clickable { onClickWidget() }
            .padding(
                start = MediumCorrectSizeHolder.horizontalPadding,
                top = MediumCorrectSizeHolder.topPadding,
                end = MediumCorrectSizeHolder.horizontalPadding,
                bottom = MediumCorrectSizeHolder.spacing
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row is sideMargin high, the icon size plus the main padding, which leaves room
        // around the icon.
        Row(
            modifier = GlanceModifier
                .width(MediumCorrectSizeHolder.contentWidth)
                .height(MediumCorrectSizeHolder.sideMargin),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // defaultWeight gives the title all the width the icon doesn't take, which keeps the
            // icon at the end. A single line keeps the header's height fixed.
            Text(
                text = context.getString(R.string.d),
                modifier = GlanceModifier.defaultWeight(),
                style = TextStyle(
                    color = ColorProvider(Color.Black),
                    fontSize = 17.sp
                ),
                maxLines = 1,
            )
            Image(
                provider = ImageProvider(R.drawable.c),
                contentDescription = "App Icon",
                modifier = GlanceModifier.size(MediumCorrectSizeHolder.iconSize)
            )
        }

        // itemWidth equals itemSize, so each square slot fills the row's height.
        Row(
            modifier = GlanceModifier
                .width(MediumCorrectSizeHolder.contentWidth)
                .height(MediumCorrectSizeHolder.itemWidth)
        ) {
            // The click handler reads the list again by index and does nothing when the item or
            // its username is null.
            MemberItem(
                width = MediumCorrectSizeHolder.itemSize,
                height = MediumCorrectSizeHolder.itemSize,
                item = items.getOrNull(0),
                onClickItem = {
                    items.getOrNull(0)?.username?.let {
                        onClickItem.invoke(it)
                    }
                },
            )
            // Three items plus two gaps add up to contentWidth.
            Spacer(modifier = GlanceModifier.width(MediumCorrectSizeHolder.gap))

            MemberItem(
                width = MediumCorrectSizeHolder.itemSize,
                height = MediumCorrectSizeHolder.itemSize,
                item = items.getOrNull(1),
                onClickItem = {
                    items.getOrNull(1)?.username?.let {
                        onClickItem.invoke(it)
                    }
                },
            )
            Spacer(modifier = GlanceModifier.width(MediumCorrectSizeHolder.gap))

            // Index 2 is the last slot shown.
            MemberItem(
                width = MediumCorrectSizeHolder.itemSize,
                height = MediumCorrectSizeHolder.itemSize,
                item = items.getOrNull(2),
                onClickItem = {
                    items.getOrNull(2)?.username?.let {
                        onClickItem.invoke(it)
                    }
                },
            )
        }
    }
}
