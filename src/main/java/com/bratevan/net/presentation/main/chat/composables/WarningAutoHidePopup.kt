/*
 * Shows a red, rounded hint bubble in a popup that fades in for three seconds and then fades out.
 * The LaunchedEffect flips a visibility flag, animateFloatAsState turns that flag into an alpha,
 * and the popup is composed only while that alpha is above zero. The popup's measured height feeds
 * back into its own offset, which moves it above the anchor.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.bratevan.net.presentation.common.composables.defaultTextStyle
import date123.me.dating.app.R
import kotlinx.coroutines.delay
import java.util.Date
import kotlin.math.roundToInt

/**
 * Because `time` defaults to a remembered current timestamp, which is positive, the hint shows
 * once on first composition unless the caller passes another value.
 */
@Composable
fun WarningAutoHidePopup(offset: IntOffset = IntOffset.Zero, time: Long = remember { Date().time }) {
    val visibility = remember {
        mutableStateOf(false)
    }
    val anim = animateFloatAsState(if (visibility.value) 1f else 0f)
    // The popup stays composed during the fade-out and is dropped only when the alpha reaches 0.
    if (anim.value > 0f) {
        // This starts at 0, so on the first frame the popup sits at the unshifted offset and only
        // moves up after onSizeChanged reports a height.
        val heightSize = remember {
            mutableStateOf(0)
        }
        val margin = 18.dp
        val radius = 16.dp
        val color = colorResource(id = R.color.color_red)
        val text = stringResource(id = R.string.messages_titles_voice_record_hint)
        val style = defaultTextStyle()
        // The popup is raised by twice its own height; for example, a height of 60 px moves it 120
        // px up from offset.y.
        Popup(alignment = Alignment.TopCenter, offset = offset.copy(y = offset.y - heightSize.value * 2)) {
            Layout(content = {
                        Text(
                            text, modifier = Modifier
                                .wrapContentSize()
                                .padding(8.dp), color = Color.White, fontSize = 14.sp, style = style
                        )
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(0.85f)
                ) {
                    // The canvas is text height plus half a margin tall, so subtracting half a
                    // margin makes the rectangle match the text height and leaves a 9 dp strip
                    // empty below it.
                    drawRoundRect(
                        color = color,
                        topLeft = Offset.Zero,
                        size = Size(size.width, size.height - margin.toPx() / 2),
                        cornerRadius = CornerRadius(radius.toPx())
                    )
                }
            }, modifier = Modifier
                .graphicsLayer(alpha = anim.value)
                .wrapContentSize()
                .padding(start = 16.dp, end = 16.dp)
                .onSizeChanged {
                    heightSize.value = it.height
                }) { measurables, constr ->
                val text =
                    measurables[0].measure(constr.copy(minWidth = 0))

                val triangle =
                    measurables[1].measure(
                        Constraints.fixed(text.width, (text.height + margin.toPx() / 2).roundToInt())
                    )
                // Using the canvas height makes the empty strip part of the popup's measured size.
                layout(text.width, triangle.height) {
                    // background first so the text is drawn on top of it
                    triangle.place(0, 0)
                    text.place(0, 0)
                }
            }
        }
    }
    // A new `time` restarts the effect and cancels any pending delay, while a value of 0 or less
    // never shows the hint.
    LaunchedEffect(key1 = time, block = {
        if (time > 0) {
            visibility.value = true
            delay(3000)
            visibility.value = false
        }
    })
}
