/*
 * Draws a voice waveform on a Canvas as rounded bars, then overlays a played-progress highlight on
 * top. The raw amplitudes are averaged in chunks so that roughly one value fits each bar slot of
 * the canvas width. Bar offsets and sizes are computed once and cached in remembered state, and
 * that cache is rebuilt when the amplitudes list or the canvas size changes. Each draw paints
 * every bar in the base color, then repaints the played share of bars in a second color, with the
 * last played bar cut to a partial width. The composable also installs VoiceVizualizerEffect,
 * which drives media playback.
 */
package com.bratevan.net.presentation.main.chat.voice

import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

@Composable
public fun VoiceVizualizer(
    amplitudes: List<Number>,
    modifier: Modifier = Modifier.fillMaxWidth(),
    progress: Float, // 0f..100f
) {
    val barWidth = 4.dp
    val minBarHeight = 4.dp
    val spaceBetweenBars = 1.dp

    // Reassigned on every draw pass. The progress overlay uses it for the width of the partially
    // filled bar.
    var barWidthPx = 0f

    val finalAmplitudes = remember(amplitudes) { mutableListOf<Float>() }

    // Keyed on amplitudes, like the two caches beside it, so a new list (compared with equals)
    // starts from an empty cache.
    val mainRectsParams = remember(amplitudes) { MainRectsParams() }

    // A one-element array, so the draw lambda can record the last drawn size by mutating it
    // without reading or writing Compose state.
    val drawnSize = remember(amplitudes) { arrayOf(Size.Zero) }

    // The constant key runs the effect once when this composable enters composition and disposes
    // it when the composable leaves.
    DisposableEffect(true, VoiceVizualizerEffect.instance)

    Canvas(
        modifier = modifier,
        onDraw = {
            val canvasWidth = size.width
            val canvasHeight = size.height
            val amplitudesSize = canvasWidth / barWidth.toPx()
            // Total width taken by the gaps between bars
            val totalSpacePx = (amplitudesSize - 1) * spaceBetweenBars.toPx()

            barWidthPx = (canvasWidth - totalSpacePx) / amplitudesSize

            if (drawnSize[0] != size) {
                // Clearing the lists on a size change makes the block below rebuild the geometry
                // for the new size.
                drawnSize[0] = size
                finalAmplitudes.clear()
                mainRectsParams.offsets.clear()
                mainRectsParams.sizes.clear()
            }

            if (finalAmplitudes.isEmpty()) {
                Log.e(tag, "finalAmplitudes.isEmpty()")
                // The chunk size is the raw count divided by the number of slots, truncated and at
                // least 1. The last chunk may be shorter and is averaged by its own size. Example:
                // 1000 samples with 37.5 slots gives chunks of 26, so 39 averages. If amplitudes
                // is empty, nothing is added and the rebuild runs again on the next draw.
                amplitudes.chunked(maxOf(1, (amplitudes.size / amplitudesSize).toInt())) { components ->
                    finalAmplitudes.add(components.fold(0f) { sum, value -> sum + value.toFloat() } / components.size)
                }
                val maxAmplitude =
                    finalAmplitudes.maxOrNull() ?: 0f

                // Scales the heights so the largest average reaches the full canvas height
                // (minimum height plus max times this value). With no positive maximum, every bar
                // keeps the minimum height.
                mainRectsParams.heightPerUnitAmplitude =
                    if (maxAmplitude > 0f) (canvasHeight - minBarHeight.toPx()) / maxAmplitude else 0f
                finalAmplitudes.forEachIndexed { index, amplitude ->
                    val barHeight = (minBarHeight.toPx()) + amplitude * mainRectsParams.heightPerUnitAmplitude
                    // x steps by bar width plus gap, and y centers each bar vertically within the
                    // canvas.
                    mainRectsParams.offsets.add(
                        Pair(index * (barWidthPx + spaceBetweenBars.toPx()), (canvasHeight - barHeight) / 2)
                    )
                    mainRectsParams.sizes.add(
                        Pair(barWidthPx, barHeight)
                    )
                }
            }

            finalAmplitudes.indices.forEach {
                // Base pass: every cached bar is drawn in the unplayed color.
                drawRoundRect(
                    color = Color(4285108158),
                    topLeft = Offset(
                        mainRectsParams.offsets[it].first,
                        mainRectsParams.offsets[it].second,
                    ),
                    size = Size(
                        mainRectsParams.sizes[it].first,
                        mainRectsParams.sizes[it].second,
                    ),
                    cornerRadius = CornerRadius(5f, 5f),
                    style = Fill,
                )
            }

            val numberOfAmplitudesToFill = ceil(finalAmplitudes.size * (progress.div(100f))).toInt()
            val remainingFraction = finalAmplitudes.size * (progress.div(100f))
            val partialBarWidthFraction = if (remainingFraction - remainingFraction.toInt() == 0f) {
                // Example: 39 bars at progress 50 gives 19.5, so 20 bars are filled and the last
                // one at 0.5 width. A whole number such as 20.0 fills its last bar at full width.
                // Progress 0 fills nothing.
                1f
            } else {
                remainingFraction - remainingFraction.toInt()
            }
            val partialBarWidth = partialBarWidthFraction * barWidthPx
            (0 until numberOfAmplitudesToFill).forEach { i ->
                val barWidthToUse =
                    if (i == numberOfAmplitudesToFill - 1) partialBarWidth else mainRectsParams.sizes[i].first
                // Drawn over the base bars with the same offsets and heights, so the played part
                // covers the unplayed color.
                drawRoundRect(
                    color = Color(4293726224),
                    topLeft = Offset(
                        mainRectsParams.offsets[i].first,
                        mainRectsParams.offsets[i].second,
                    ),
                    size = Size(
                        barWidthToUse,
                        mainRectsParams.sizes[i].second,
                    ),
                    cornerRadius = CornerRadius(5f, 5f),
                    style = Fill,
                )
            }
        }
    )
}

/**
 * Log tag for the cache-rebuild message.
 */
private const val tag = "VoiceVizualizer"
