/*
 * Shows a full-width red banner with a centred message that slides in while a caller-owned state
 * signals it. After three seconds it hides itself by writing back to that same state. Both
 * overloads animate a fraction from 0 to 1, named alpha, which drives vertical translation rather
 * than opacity. The banner stays composed until that fraction returns to 0, so the exit also
 * animates.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * The caller must pass a state it also reads, because this composable sets it to false when the
 * timer runs out.
 */
@Composable
fun SlideWarning(
    modifier: Modifier = Modifier,
    message: String,
    visibility: MutableState<Boolean>,
) {
    var height by remember { mutableStateOf(0) }

    // Each frame the value moves the layer down by that share of its measured height; for example,
    // a 120 px banner at 0.5 is shifted 60 px.
    val alpha by animateFloatAsState(if (visibility.value) 1.0f else 0f)
    // Removing the Box only when the fraction reaches 0 lets the hide animation finish before the
    // banner leaves composition.
    if (alpha > 0f) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .onSizeChanged { height = it.height }
                .graphicsLayer(translationY = height * alpha, clip = true),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFE92F34))
                    .zIndex(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = Color.Unspecified,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    style = LocalTextStyle.current.copy(
                        letterSpacing = (-0.01).em,
                    ),
                )
            }
        }
    }

    // Hide the warning automatically after three seconds
    LaunchedEffect(visibility.value) {
        // The effect is keyed on the flag, so setting it to false cancels a running delay, and
        // setting it to true again starts a fresh wait.
        if (visibility.value) {
            delay(3000)
            visibility.value = false
        }
    }
}

/**
 * Places the same banner at a caller-given offset, treats a null or empty message as hidden, and
 * clears the message to null after three seconds.
 */
@Composable
fun SlideWarning(
    modifier: Modifier = Modifier,
    offset: Dp,
    message: MutableState<String?>,
) {
    val density = LocalDensity.current
    var heightDp by remember { mutableStateOf(0.dp) }
    var height by remember { mutableStateOf(0) }

    val alpha by animateFloatAsState(if (!message.value.isNullOrEmpty()) 1.0f else 0f)
    if (alpha > 0f) {
        // The offset lifts the banner by its own height, and full translation brings it back down;
        // a 56 dp banner with offset 0 starts near -56 dp and ends at 0.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .onSizeChanged {
                    height = it.height
                    // The height is stored in pixels for graphicsLayer and also in dp, because
                    // offset takes a Dp value.
                    heightDp = with(density) { it.height.toDp() }
                }
                .offset(y = -heightDp + offset)
                .graphicsLayer(translationY = height * alpha, clip = true),
            contentAlignment = Alignment.TopStart
        ) {
            // With a short message, heightIn still keeps the banner at least 56 dp tall, so the
            // slide distance is never less than that.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(min = 56.dp)
                    .background(Color(0xFFE92F34)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = message.value ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = Color.Unspecified,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    style = LocalTextStyle.current.copy(
                        letterSpacing = (-0.01).em,
                    ),
                )
            }
        }
    }

    // Clear the message automatically after three seconds
    LaunchedEffect(message.value) {
        // Each new non-empty message restarts the three-second wait, and setting the message to
        // null also drives the fraction's target to 0.
        if (!message.value.isNullOrEmpty()) {
            delay(3000)
            message.value = null
        }
    }
}
