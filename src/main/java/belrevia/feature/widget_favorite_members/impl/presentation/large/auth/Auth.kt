/*
 * Draws the large widget for the signed-in state: a background column with a header row (a title
 * and an icon) above a grid of two rows of two MemberItem cells. Every size is read from
 * LargeCorrectSizeHolder, so updateLayout must already have run for the current widget size, or
 * each size is zero. The root column is clickable and calls onClickWidget. Each cell gets its own
 * lambda that passes that item's username to onClickItem. Items at positions 0 to 3 fill the grid
 * row by row, so items past index 3 are not shown, and slots with no item get null.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.large.auth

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
import belrevia.feature.widget_favorite_members.impl.presentation.large.LargeCorrectSizeHolder

/**
 * The lambdas given to the cells call onClickItem only with a non-null username, even though its
 * parameter type allows null.
 */
@Composable
fun Auth(
    items: List<FavoriteWidgetItem>,
    onClickWidget: () -> Unit,
    onClickItem: (String?) -> Unit
) {
    val context =
        LocalContext.current
    // The root takes the holder's width and height, which can be narrower than the widget when the
    // holder sized the items from the height.
    val rootModifier =
        GlanceModifier
            .width(
                LargeCorrectSizeHolder.width
            )
            .height(
                LargeCorrectSizeHolder.height
            )
            .background(
                ImageProvider(
                    R.drawable.e
                )
            )

    // ROOT CONTAINER
    Column(
        modifier = rootModifier
            .clickable {
                onClickWidget()
            }
            .padding(
                start = LargeCorrectSizeHolder.sidePadding,
                top = LargeCorrectSizeHolder.topPadding,
                end = LargeCorrectSizeHolder.sidePadding,
                bottom = LargeCorrectSizeHolder.bottomPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // --- HEADER ---
        val headerModifier =
            GlanceModifier
                .width(
                    LargeCorrectSizeHolder.contentWidth
                )
                .height(
                    LargeCorrectSizeHolder.headerHeight
                )
        // The header height includes the icon size, so the icon fits in this row.
        Row(
            modifier = headerModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // defaultWeight lets the one-line title take whatever width the icon leaves.
            Text(
                text = context.getString(
                    R.string.d
                ),
                modifier = GlanceModifier
                    .defaultWeight(),
                style = TextStyle(
                    color = ColorProvider(
                        Color.White
                    ),
                    fontSize = 17.sp
                ),
                maxLines = 1
            )
            val iconModifier =
                GlanceModifier
                    .size(
                        LargeCorrectSizeHolder.iconSize
                    )
            Image(
                provider = ImageProvider(
                    R.drawable.c
                ),
                contentDescription = "App Icon",
                modifier = iconModifier
            )
        }

        // --- CONTENT GRID ---
        val gridModifier =
            GlanceModifier
                .width(
                    LargeCorrectSizeHolder.contentWidth
                )
                .height(
                    LargeCorrectSizeHolder.listHeight
                )
        // listHeight is two rows of itemWidth plus one itemSpacing, so the two rows and the spacer
        // between them fill this column exactly.
        Column(
            modifier = gridModifier
        ) {
            val topRowModifier =
                GlanceModifier
                    .width(
                        LargeCorrectSizeHolder.contentWidth
                    )
                    .height(
                        LargeCorrectSizeHolder.itemWidth
                    )
            Row(modifier = topRowModifier) {
                val firstItemWidth =
                    LargeCorrectSizeHolder.itemWidth
                val firstItemHeight =
                    LargeCorrectSizeHolder.itemWidth
                // Each cell is square, with itemWidth on both sides. getOrNull gives null when the
                // list is shorter, so the cell is still drawn with no item.
                MemberItem(
                    firstItemWidth,
                    firstItemHeight,
                    items.getOrNull(
                        0
                    )
                ) {
                    // Reads the item again when clicked and does nothing if it is missing or its
                    // username is null.
                    items.getOrNull(
                        0
                    )?.username?.let(
                        onClickItem
                    )
                }
                // Two items plus this gap add up to contentWidth: 130 * 2 + 8 = 268.
                Spacer(
                    modifier = GlanceModifier.width(
                        LargeCorrectSizeHolder.itemSpacing
                    )
                )
                val secondItemWidth =
                    LargeCorrectSizeHolder.itemWidth
                val secondItemHeight =
                    LargeCorrectSizeHolder.itemWidth
                MemberItem(
                    secondItemWidth,
                    secondItemHeight,
                    items.getOrNull(
                        1
                    )
                ) {
                    items.getOrNull(
                        1
                    )?.username?.let(
                        onClickItem
                    )
                }
            }

            val rowSpacerModifier =
                GlanceModifier.height(
                    LargeCorrectSizeHolder.itemSpacing
                )
            // This gap between the rows is the same itemSpacing that is counted in listHeight.
            Spacer(rowSpacerModifier)

            val bottomRowModifier =
                GlanceModifier
                    .width(
                        LargeCorrectSizeHolder.contentWidth
                    )
                    .height(
                        LargeCorrectSizeHolder.itemWidth
                    )
            Row(modifier = bottomRowModifier) {
                val thirdItemWidth =
                    LargeCorrectSizeHolder.itemWidth
                val thirdItemHeight =
                    LargeCorrectSizeHolder.itemWidth
                // The bottom row repeats the top row's pattern for indexes 2 and 3.
                MemberItem(
                    thirdItemWidth,
                    thirdItemHeight,
                    items.getOrNull(
                        2
                    )
                ) {
                    items.getOrNull(
                        2
                    )?.username?.let(
                        onClickItem
                    )
                }
                Spacer(
                    modifier = GlanceModifier.width(
                        LargeCorrectSizeHolder.itemSpacing
                    )
                )
                val fourthItemWidth =
                    LargeCorrectSizeHolder.itemWidth
                val fourthItemHeight =
                    LargeCorrectSizeHolder.itemWidth
                MemberItem(
                    fourthItemWidth,
                    fourthItemHeight,
                    items.getOrNull(
                        3
                    )
                ) {
                    // Index 3 is the last slot the grid shows.
                    items.getOrNull(
                        3
                    )?.username?.let(
                        onClickItem
                    )
                }
            }
        }
    }
}
