/*
 * Draws the medium widget's loading state with the same outer frame and header row as ErrorMedium,
 * so the size and header stay put while data is pending. Below the header, a box of boxHeight
 * layers a row of empty spacers under a white circular progress indicator. Taps on the column go
 * to onClickWidget.
 */
package belrevia.widget.new_members.impl.presentation.medium_widget.loading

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
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import belrevia.widget.new_members.R
import belrevia.widget.new_members.impl.presentation.medium_widget.MediumCorrectSizeHolder

/**
 * Takes no message, only the tap callback. Every size is read from MediumCorrectSizeHolder, the
 * same values ErrorMedium uses.
 */
@Composable
fun Loading(onClickWidget: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = GlanceModifier
            .width(MediumCorrectSizeHolder.outerWidth)
            .height(MediumCorrectSizeHolder.outerHeight)
            .background(ImageProvider(R.drawable.e))
            .padding(
                start = MediumCorrectSizeHolder.horizontalPadding,
                top = MediumCorrectSizeHolder.topPadding,
                end = MediumCorrectSizeHolder.horizontalPadding,
                bottom = MediumCorrectSizeHolder.bottomPadding,

                ).clickable(onClickWidget),
        verticalAlignment = Alignment.CenterVertically,
    ) {

            // This header matches ErrorMedium's. Changing one without the other makes the header
            // shift when the widget moves between loading and error.
            Row (
                modifier = GlanceModifier
                .width(MediumCorrectSizeHolder.innerWidth)
                    .height(MediumCorrectSizeHolder.rowHeight),
            verticalAlignment = Alignment.CenterVertically){



                Text(
                    text = context.getString(R.string.d),
                    modifier = GlanceModifier
                        .defaultWeight(),
                    style = TextStyle(
                        color = ColorProvider(Color.White),
                        fontSize = 17.sp
                    ),
                    maxLines = 1
                )

                Image(
                    provider = ImageProvider(R.drawable.c),
                    contentDescription = "App Icon",
                    modifier = GlanceModifier
                        .size(MediumCorrectSizeHolder.logoSize)
                )
            }


        // Box layers its children in declaration order, so the spacer row lies underneath and the
        // progress indicator is drawn above it. contentAlignment centres both children within
        // boxHeight.
        Box(
            modifier = GlanceModifier
                .width(MediumCorrectSizeHolder.innerWidth)
                .height(MediumCorrectSizeHolder.boxHeight),
            contentAlignment = Alignment.Center,

            ) {

            // The row fills the whole box, so centring does not move it. Its spacers draw nothing
            // and only take up space.
            Row(
                modifier = GlanceModifier
                    .width(MediumCorrectSizeHolder.innerWidth)
                    .height(MediumCorrectSizeHolder.boxHeight)
            ) {


                // The pattern is square, gap, square, gap, square. The total width is 3 ×
                // spacerSize + 2 × spacerWidth; for example, spacerSize 10 and spacerWidth 4 give
                // 38.
                Spacer(
                    modifier = GlanceModifier
                        .width(MediumCorrectSizeHolder.spacerSize)
                        .height(MediumCorrectSizeHolder.spacerSize)
                )

                // Gap spacers set only a width, so they separate the squares horizontally.
                Spacer(
                    modifier = GlanceModifier
                        .width(MediumCorrectSizeHolder.spacerWidth)
                )

                Spacer(
                    modifier = GlanceModifier
                        .width(MediumCorrectSizeHolder.spacerSize)
                        .height(MediumCorrectSizeHolder.spacerSize)
                )

                Spacer(
                    modifier = GlanceModifier
                        .width(MediumCorrectSizeHolder.spacerWidth)
                )

                Spacer(
                    modifier = GlanceModifier
                        .width(MediumCorrectSizeHolder.spacerSize)
                        .height(MediumCorrectSizeHolder.spacerSize)
                )
            }

            // Declared after the row, so it draws on top. Its white colour matches the header
            // text.
            CircularProgressIndicator(
                modifier = GlanceModifier.size(MediumCorrectSizeHolder.progressSize),
                color = ColorProvider(Color.White)
            )

        }



    }
}
