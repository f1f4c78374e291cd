/*
 * Renders the large widget's error state: a fixed-size panel with a title-and-icon header and the
 * given message centered below it. Every dimension comes from LargeCorrectSizeHolder, so this
 * layout matches the loading state, which reads the same values. A tap anywhere on the panel calls
 * onClickWidget, and the function keeps no state of its own.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.large.error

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
import belrevia.feature.widget_favorite_members.impl.presentation.large.LargeCorrectSizeHolder

@Composable
fun Error(
    message: String,
    onClickWidget: () -> Unit,
) {
    // The Glance composition local supplies the Android Context, which is used only to resolve the
    // title string resource.
    val context = LocalContext.current
    val correctSizes = LargeCorrectSizeHolder

    // Width and height are fixed from the holder rather than filling the host, and the clickable
    // sits on this outer column so the whole panel acts as one tap target.
    Column(
        modifier = GlanceModifier
            .width(correctSizes.width)
            .height(correctSizes.height)
            .background(ImageProvider(R.drawable.widget_background))
            .clickable({ onClickWidget() })
            .padding(
                start = correctSizes.sidePadding,
                top = correctSizes.topPadding,
                end = correctSizes.sidePadding,
                bottom = correctSizes.bottomPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Header: widget title and app icon
        Row(
            modifier = GlanceModifier.width(correctSizes.contentWidth).height(correctSizes.headerHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // defaultWeight gives the title whatever width the icon leaves, which pushes the icon
            // to the row's end; maxLines = 1 stops a long title from outgrowing headerHeight.
            Text(
                text = context.getString(R.string.widget_title),
                modifier = GlanceModifier.defaultWeight(),
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 17.sp,
                ),
                maxLines = 1,
            )
            Image(
                provider = ImageProvider(R.drawable.app_icon),
                contentDescription = "App Icon",
                modifier = GlanceModifier.size(correctSizes.iconSize),
            )
        }
        Box(
            modifier = GlanceModifier.width(correctSizes.contentWidth).height(correctSizes.listHeight),
            contentAlignment = Alignment.Center,
        ) {
            // The text spans the full content width, so TextAlign.Center centers each wrapped
            // line; with no maxLines set, a long message wraps.
            Text(
                text = message,
                modifier = GlanceModifier.width(correctSizes.contentWidth),
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
