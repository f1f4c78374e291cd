/*
 * Draws a round badge that shows the prefix followed by the count, and draws nothing when the
 * count is zero or negative. The text reports its measured size through onSizeChanged into two
 * remembered states, and the Box takes its size from them. On the first frame the size is zero and
 * drawing is skipped; the next frame uses the measured size.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun NewCounter(
    count: Int,
    prefix: String = "+",
    backgroundColor: Color = colorResource(R.color.counter_background),
    fontSize: TextUnit = 13.sp,
    horizontalPadding: Dp = 1.dp,
    verticalPadding: Dp = 1.dp,
    modifier: Modifier
) {
    val density = LocalDensity.current
    if (count > 0) {
        // These states live inside the count branch, so they reset if the count drops to zero and
        // rises again.
        val width = remember { mutableStateOf(0) }
        val height = remember { mutableStateOf(0) }
        Box(
            modifier = modifier
                .size(
                    width = with(density) { width.value.toDp() },
                    height = with(density) { height.value.toDp() }
                )
                .background(backgroundColor, CircleShape)
                .drawWithContent {
                    // Content is drawn only once the text has been measured
                    if (width.value > 0 && height.value > 0) {
                        drawContent()
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "$prefix$count",
                color = colorResource(R.color.counter_text),
                modifier = Modifier
                    .padding(end = 0.6.dp)
                    .onSizeChanged {
                        // Padding is added on both sides: at density 2, a 20 px tall text with 1
                        // dp padding gives 20 + 2 × 2 = 24 px.
                        height.value = (it.height + with(density) { verticalPadding.toPx() } * 2).roundToInt()
                        // Width never goes below height, so a short label stays a circle: a 10 px
                        // wide text gives max(14, 24) = 24.
                        width.value = max(
                            (it.width + with(density) { horizontalPadding.toPx() } * 2).roundToInt(),
                            height.value
                        )
                    },
                fontSize = fontSize
            )
        }
    }
}
