/*
 * Draws the medium widget's error state with Glance. It is a fixed-size column with a header row,
 * which holds a one-line string resource and an image, and below it the caller's message centred
 * in a box. Every size comes from MediumCorrectSizeHolder. A tap anywhere on the column calls
 * onClickWidget.
 */
package belrevia.widget.new_members.impl.presentation.medium_widget.error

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
import belrevia.widget.new_members.impl.presentation.medium_widget.MediumCorrectSizeHolder

@Composable
fun ErrorMedium(
    message: String,
    onClickWidget: () -> Unit
) {
    // The Context is used only to resolve the header string resource.
    val context = LocalContext.current

    // Width and height are fixed to the same holder values that Loading uses, so switching between
    // the two states keeps the widget's footprint unchanged.
    Column(
        modifier = GlanceModifier
            .width(MediumCorrectSizeHolder.outerWidth)
            .height(MediumCorrectSizeHolder.outerHeight)
            .background(ImageProvider(R.drawable.e))
            .clickable(onClickWidget)
            .padding(
                start = MediumCorrectSizeHolder.horizontalPadding,
                top = MediumCorrectSizeHolder.topPadding,
                end = MediumCorrectSizeHolder.horizontalPadding,
                bottom = MediumCorrectSizeHolder.bottomPadding,

            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The header row uses defaultWeight so the text takes whatever innerWidth is left after
        // the logoSize image, and maxLines = 1 keeps it on one line.
        Row(
            modifier = GlanceModifier
                .width(MediumCorrectSizeHolder.innerWidth)
                .height(MediumCorrectSizeHolder.rowHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = context.getString(R.string.d),
                modifier = GlanceModifier.defaultWeight(),
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 17.sp
                ),
                maxLines = 1
            )

            Image(
                provider = ImageProvider(R.drawable.c),
                contentDescription = "App Icon",
                modifier = GlanceModifier.size(MediumCorrectSizeHolder.logoSize)
            )
        }

        // The message area has a fixed boxHeight. The text is centred both by the box alignment
        // and by TextAlign.Center. Because no maxLines is set, it wraps over as many lines as
        // innerWidth needs.
        Box(
            modifier = GlanceModifier
                .width(MediumCorrectSizeHolder.innerWidth)
                .height(MediumCorrectSizeHolder.boxHeight),
            contentAlignment = Alignment.Center,

            ) {

            Text(
                text = message,
                modifier = GlanceModifier.width(MediumCorrectSizeHolder.innerWidth),
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                ),
            )

        }
    }
}
