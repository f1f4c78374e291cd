/*
 * Draws the medium-size loading state of the favourite-members widget in Glance: the same
 * title-and-icon header as the error state, over a card area showing a spinner. It uses the same
 * MediumCorrectSizeHolder sizes and background as Error, so swapping states keeps the widget's
 * size. A tap anywhere calls onClickWidget, so the user can still act on the widget while data
 * loads.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.medium.loading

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
import belrevia.feature.widget_favorite_members.R
import belrevia.feature.widget_favorite_members.impl.presentation.medium.MediumCorrectSizeHolder

/**
 * There is no message parameter. Only the click callback is passed in, and everything else shown
 * is fixed.
 */
@Composable
fun Loading(
    onClickWidget: () -> Unit,
) {
    val context = LocalContext.current
    // Here clickable is applied after padding, unlike in Error, but it still sits on the root
    // column, so the whole widget responds to taps.
    Column(
        GlanceModifier.width(MediumCorrectSizeHolder.width)
            .height(MediumCorrectSizeHolder.height)
            .background(ImageProvider(R.drawable.widget_background))
            .padding(
                start = MediumCorrectSizeHolder.horizontalPadding,
                top = MediumCorrectSizeHolder.topPadding,
                end = MediumCorrectSizeHolder.horizontalPadding,
                bottom = MediumCorrectSizeHolder.bottomPadding
            ).clickable{
                // The callback is invoked as is, with no check of loading progress.
                onClickWidget()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The header repeats Error's layout exactly: the weighted single-line title, then an icon
        // of iconSize, at headerHeight tall.
        Row(
            modifier = GlanceModifier.width(MediumCorrectSizeHolder.itemWidth)
                .height(MediumCorrectSizeHolder.headerHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val widgetName = context.getString(R.string.widget_title)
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

        // A Box stacks its children in declaration order, so the spacer row is laid out first and
        // the progress indicator on top, both centred in cardHeight.
        Box(
            GlanceModifier.width(MediumCorrectSizeHolder.itemWidth)
                .height(MediumCorrectSizeHolder.cardHeight),
            contentAlignment = Alignment.Center
        ) {
            // Three placeholder squares separated by gaps, drawn behind the progress indicator
            Row(
                GlanceModifier.width(MediumCorrectSizeHolder.itemWidth)
                    .height(MediumCorrectSizeHolder.cardHeight)
            ) {
                // The row reserves 3 × itemSize + 2 × itemSpacing of width. For example, an
                // itemSize of 80 dp and an itemSpacing of 8 dp would give 256 dp, which is matched
                // against itemWidth.
                Spacer(GlanceModifier.width(MediumCorrectSizeHolder.itemSize).height(MediumCorrectSizeHolder.itemSize))
                Spacer(GlanceModifier.width(MediumCorrectSizeHolder.itemSpacing))
                Spacer(GlanceModifier.width(MediumCorrectSizeHolder.itemSize).height(MediumCorrectSizeHolder.itemSize))
                Spacer(GlanceModifier.width(MediumCorrectSizeHolder.itemSpacing))
                Spacer(GlanceModifier.width(MediumCorrectSizeHolder.itemSize).height(MediumCorrectSizeHolder.itemSize))
            }
            // Glance's CircularProgressIndicator spins with no progress value. Its size is fixed
            // by progressSize, and contentAlignment centres it over the spacer row.
            CircularProgressIndicator(
                modifier = GlanceModifier.size(MediumCorrectSizeHolder.progressSize),
                color = ColorProvider(Color.Black)
            )
        }
    }
}
