/*
 * Draws the loading state of the large widget using the same fixed-size column, header row and
 * body box as ErrorLarge, with a white circular progress indicator in place of the message. Every
 * dimension comes from LargeCorrectSizeHolder, and tapping the column runs onClickWidget. The
 * function takes no data, so it cannot report how far loading has got and only signals that
 * content is pending.
 */
package belrevia.widget.new_members.impl.presentation.large_widget.loading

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
import belrevia.widget.new_members.R
import belrevia.widget.new_members.impl.presentation.large_widget.LargeCorrectSizeHolder

@Composable
fun LoadingLarge(onClickWidget: () -> Unit) {
    val context = LocalContext.current
    val sizes = LargeCorrectSizeHolder
    // The outer size, background, padding and click handling mirror ErrorLarge, so the widget
    // keeps the same footprint whichever state is shown.
    Column(
        modifier = GlanceModifier
            .width(sizes.containerWidth)
            .height(sizes.containerHeight)
            .background(ImageProvider(R.drawable.e))
            .padding(
                start = sizes.horizontalPadding,
                top = sizes.topPadding,
                end = sizes.horizontalPadding,
                bottom = sizes.bottomPadding,
            )
            .clickable { onClickWidget() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = GlanceModifier
                .width(sizes.contentWidth)
                .height(sizes.avatarOffset),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header matches ErrorLarge's: a title resolved through the context fills the
            // space the icon leaves and stays on one line.
            Text(
                text = context.getString(R.string.d),
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 17.sp
                ),
                modifier = GlanceModifier.defaultWeight(),
                maxLines = 1
            )
            Image(
                provider = ImageProvider(R.drawable.c),
                contentDescription = "App Icon",
                modifier = GlanceModifier.size(sizes.sideSpacing)
            )
        }

        // This body box has the same width and height as ErrorLarge's message box and centres its
        // content both ways.
        Box(
            modifier = GlanceModifier
                .width(sizes.contentWidth)
                .height(sizes.gridSpan),
            contentAlignment = Alignment.Center
        ) {
            // The indicator is sized by lineHeight from the size holder and is given no progress
            // value, so it keeps spinning while the layout is shown.
            CircularProgressIndicator(
                modifier = GlanceModifier.size(sizes.lineHeight),
                color = ColorProvider(Color.White)
            )
        }
    }
}
