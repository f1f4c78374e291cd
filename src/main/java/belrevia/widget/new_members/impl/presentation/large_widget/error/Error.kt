/*
 * Draws the error state of the large widget as a fixed-size Glance column: a header row with a
 * one-line title and an icon, then a box that centres the caller's message. Every dimension comes
 * from LargeCorrectSizeHolder. The header and body box use the same sizes and resources as
 * LoadingLarge, so the two states share one geometry. Tapping the column runs the supplied
 * callback, and the function keeps no state of its own.
 */
package belrevia.widget.new_members.impl.presentation.large_widget.error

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
import belrevia.widget.new_members.R
import belrevia.widget.new_members.impl.presentation.large_widget.LargeCorrectSizeHolder

@Composable
fun ErrorLarge(message: String, onClickWidget: () -> Unit) {
    // The context is read only to resolve the title resource, because Glance Text takes a plain
    // String rather than a resource id.
    val context = LocalContext.current
    val sizes = LargeCorrectSizeHolder

    // The clickable sits on the outer column, so a tap anywhere on the widget triggers
    // onClickWidget, not only a tap on the message.
    Column(
        modifier = GlanceModifier
            .width(sizes.containerWidth)
            .height(sizes.containerHeight)
            .background(ImageProvider(R.drawable.e))
            .clickable { onClickWidget() }
            .padding(
                start = sizes.horizontalPadding,
                top = sizes.topPadding,
                end = sizes.horizontalPadding,
                bottom = sizes.bottomPadding,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = GlanceModifier
                .width(sizes.contentWidth)
                .height(sizes.avatarOffset),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // defaultWeight gives the title whatever width the icon leaves, and maxLines = 1 keeps
            // a long title to one line inside the row's fixed height.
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

        Box(
            modifier = GlanceModifier
                .width(sizes.contentWidth)
                .height(sizes.gridSpan),
            contentAlignment = Alignment.Center
        ) {
            // The message is shown as given, with no line limit. textAlign centres it
            // horizontally, and the surrounding box centres it vertically.
            Text(
                text = message,
                modifier = GlanceModifier.width(sizes.contentWidth),
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            )
        }

    }
}
