/*
 * Draws the medium-size error state of the favourite-members widget as a Glance layout: a header
 * with the widget title and app icon above a centred error message. All dimensions come from
 * MediumCorrectSizeHolder, the same values the Loading layout uses, so the widget keeps its
 * footprint when it switches between the two states. A tap anywhere on the widget calls
 * onClickWidget.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.medium.error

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
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import belrevia.feature.widget_favorite_members.R
import belrevia.feature.widget_favorite_members.impl.presentation.medium.MediumCorrectSizeHolder

/**
 * The message is shown exactly as given, and onClickWidget is the only way this layout reports a
 * tap back to its caller.
 */
@Composable
fun Error(
    message: String,
    onClickWidget: () -> Unit,
) {
    // The context is read once per composition and is only used to resolve the title string
    // resource in the header.
    val context = LocalContext.current
    // Fixed width and height, rather than wrap-content, keep the error layout the same size as the
    // loading layout. Centring the column vertically places the header and message block in the
    // middle of the padded area.
    Column(
        GlanceModifier.width(MediumCorrectSizeHolder.width)
            .height(MediumCorrectSizeHolder.height)
            .background(ImageProvider(R.drawable.widget_background))
            .clickable {
                // Because clickable sits on the root column's modifier, a tap on the header, the
                // icon or the message all reach this callback.
                onClickWidget()
            }
            .padding(
                start = MediumCorrectSizeHolder.horizontalPadding,
                top = MediumCorrectSizeHolder.topPadding,
                end = MediumCorrectSizeHolder.horizontalPadding,
                bottom = MediumCorrectSizeHolder.bottomPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The header gets a fixed headerHeight so that the message box below always starts at the
        // same offset.
        Row(
            GlanceModifier.width(MediumCorrectSizeHolder.itemWidth)
                .height(MediumCorrectSizeHolder.headerHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val widgetName = context.getString(R.string.widget_title)
            // defaultWeight gives the title whatever width the fixed-size icon leaves, and
            // maxLines = 1 keeps a long localized title from pushing the row taller.
            Text(
                text = widgetName,
                modifier = GlanceModifier.defaultWeight(),
                style = TextStyle(
                    fontSize = 17.sp,
                    color = ColorProvider(Color.Black)
                ),
                maxLines = 1,
            )
            Image(
                provider = ImageProvider(R.drawable.app_icon),
                contentDescription = "App Icon",
                modifier = GlanceModifier
                    .size(MediumCorrectSizeHolder.iconSize)
            )
        }

        // The message box takes cardHeight, the same height the loading layout gives its
        // placeholder row.
        Box(
            GlanceModifier.width(MediumCorrectSizeHolder.itemWidth)
                .height(MediumCorrectSizeHolder.cardHeight),
            contentAlignment = Alignment.Center
        ) {
            // The text spans the full itemWidth, so TextAlign.Center centres each line across the
            // card. Without it, the text would hug its own width inside the Box. No maxLines is
            // set, so long messages wrap.
            Text(
                text = message,
                modifier = GlanceModifier
                    .width(MediumCorrectSizeHolder.itemWidth),
                style = TextStyle(
                    fontSize = 15.sp,
                    color = ColorProvider(Color.Black),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
