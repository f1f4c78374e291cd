/*
 * Renders the large widget's loading state: the same fixed-size panel and title-and-icon header as
 * the error state, with a white circular progress indicator in place of the message. Sizes come
 * from LargeCorrectSizeHolder, and a tap on the panel calls onClickWidget.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.large.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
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
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import belrevia.feature.widget_favorite_members.R
import belrevia.feature.widget_favorite_members.impl.presentation.large.LargeCorrectSizeHolder

@Composable
fun Loading(
    onClickWidget: () -> Unit,
) {
    // The Context is needed only to resolve the title string resource for the header.
    val context = LocalContext.current
    val correctSizes = LargeCorrectSizeHolder

    // The size is fixed from the holder, and the clickable on this outer column makes the panel a
    // single tap target; here the padding comes before the clickable in the chain.
    Column(
        modifier = GlanceModifier
            .width(correctSizes.width)
            .height(correctSizes.height)
            .background(ImageProvider(R.drawable.widget_background))
            .padding(
                start = correctSizes.sidePadding,
                top = correctSizes.topPadding,
                end = correctSizes.sidePadding,
                bottom = correctSizes.bottomPadding,
            )
            .clickable({ onClickWidget() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Header: widget title and app icon
        Row(
            modifier = GlanceModifier.width(correctSizes.contentWidth).height(correctSizes.headerHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // defaultWeight lets the title absorb the leftover row width so the icon stays at the
            // end; maxLines = 1 keeps the header to headerHeight.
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
        // A box of listHeight centers the indicator in the body region, so the header sits where
        // it does in the error state.
        Box(
            modifier = GlanceModifier.width(correctSizes.contentWidth).height(correctSizes.listHeight),
            contentAlignment = Alignment.Center,
        ) {
            // The indicator takes its size from footerSpacing rather than iconSize, so changing
            // that holder value resizes the spinner.
            CircularProgressIndicator(
                modifier = GlanceModifier.size(correctSizes.footerSpacing),
                color = ColorProvider(Color.White),
            )
        }
    }
}
