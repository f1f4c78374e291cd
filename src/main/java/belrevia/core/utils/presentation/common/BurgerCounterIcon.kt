/*
 * Draws a tinted menu icon with a red pill-shaped counter badge, either as a composable or onto an
 * existing DrawScope. Both paths size the badge from the measured text width, with a 20dp minimum
 * and a one-pixel parity fix, then center the count inside it. The composable clips the icon
 * around a slightly larger rounded rect, so a gap of the stroke width surrounds the badge. The
 * no-argument overload reads its count from the activity's flow and forwards presses to the
 * activity's home action.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import belrevia.core.utils.R
import kotlin.math.roundToInt

@Composable
fun BurgerCounterIcon(count: Int, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    val bitmapImage = ImageBitmap.imageResource(id = R.mipmap.M0)
    val tint = colorResource(id = R.color.D)
    val redColor = colorResource(id = R.color.r)
    // 40dp is more than half the 17dp badge height, so the badge ends render as full semicircles.
    val rad = with(density) { 40.dp.toPx() }
    val strokeWidTh = with(density) { 2.dp.toPx() }
    val counterTextSize = with(density) { 11.sp.toPx() }
    // A framework Paint is needed because the count is drawn through nativeCanvas.drawText.
    val counterPaint = Paint().asFrameworkPaint().apply {
        isAntiAlias = true
        textSize = counterTextSize
        color = ContextCompat.getColor(LocalContext.current, R.color.F)
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
    }

    val counterTextBounds = Rect()
    // The bounds give the glyphs' ink size, which is used to center the digits; they come in whole
    // pixels, so the width is integral.
    counterPaint.getTextBounds(count.toString(), 0, count.toString().length, counterTextBounds)
    val counterTextHeight = counterTextBounds.bottom - counterTextBounds.top.toFloat()
    val counterTextWidth = counterTextBounds.right - counterTextBounds.left.toFloat()
    val badgeWidth =
        with(density) { (8.dp.toPx() + counterTextWidth).roundToInt() }.let { initialWidth ->
            val minWidth = with(density) { 20.dp.toPx().roundToInt() }
            val baseWidth = if (initialWidth < minWidth) minWidth else initialWidth
            // Matching parity makes (badgeWidth - textWidth) / 2 a whole number. For example, at
            // density 2 a 13px text gives 16 + 13 = 29, which is raised to the 40px minimum and
            // then to 41, because 40 is even and 13 odd.
            if ((baseWidth % 2 == 0 && counterTextWidth % 2 != 0f) || (baseWidth % 2 != 0 && counterTextWidth % 2 == 0f)) {
                baseWidth + 1
            } else baseWidth
        }

    val badgeHeight = with(density) { 17.dp.toPx().roundToInt() }

    Canvas(modifier = modifier) {
        val cx = size.width / 2
        val cy = size.height / 2
        val imageX = cx - bitmapImage.width / 2f
        val imageY = cy - bitmapImage.height / 2f

        // The badge's left edge is the icon center, and its bottom sits strokeWidTh below the
        // center, so it covers the upper right quarter shifted down.
        val rectTop = cy - badgeHeight + strokeWidTh
        val rectBottom = cy + strokeWidTh
        val rectLeft = cx
        val rectRight = cx + badgeWidth

        // The clip shape is the badge grown by strokeWidTh on every side, which leaves a
        // transparent ring between icon and badge.
        val roundRectTop = rectTop - strokeWidTh
        val roundRectBottom = rectBottom + strokeWidTh
        val roundRectLeft = rectLeft - strokeWidTh
        val roundRectRight = rectRight + strokeWidTh

        // Centers the text horizontally and puts the baseline half the text height below the
        // badge's middle, then applies fixed pixel nudges.
        val textX = cx + badgeWidth / 2f - counterTextWidth / 2f - 3
        val textY = rectBottom - badgeHeight / 2f + counterTextHeight / 2f - 1
        val path = Path()
        // With a zero count the path stays empty, and a Difference clip by an empty path removes
        // nothing, so the whole icon is drawn.
        if (count > 0) {
            path.addRoundRect(
                RoundRect(
                    left = roundRectLeft,
                    top = roundRectTop,
                    right = roundRectRight,
                    bottom = roundRectBottom,
                    cornerRadius = CornerRadius(rad, rad)
                )
            )
        }
        // Cut the badge area out of the icon so the badge sits in a gap
        clipPath(path, clipOp = ClipOp.Difference) {
            drawImage(
                bitmapImage, topLeft = Offset(imageX, imageY), colorFilter = ColorFilter.tint(tint)
            )
        }

        if (count > 0) {
            drawRoundRect(
                color = redColor,
                topLeft = Offset(cx, rectTop),
                size = Size(badgeWidth.toFloat(), badgeHeight.toFloat()),
                cornerRadius = CornerRadius(rad, rad)
            )

            // Drawn last so the digits sit on top of the red badge.
            drawContext.canvas.nativeCanvas.apply {
                drawText(count.toString(), textX, textY, counterPaint)
            }
        }
    }
}

@Composable
fun BurgerCounterIcon() {
    val context = LocalContext.current
    // Draws nothing outside a BelreviaActivityBase. The count starts at 0, so no badge shows until
    // the first emission.
    if (context is BelreviaActivityBase) {
        // It fills the toolbar's icon button, so a press anywhere on it reaches the activity.
        val label = stringResource(R.string.app_drawer_open)
        // The click action is fetched from the activity on each press rather than once at
        // composition.
        BurgerCounterIcon(
            context.getInsetTopFlow().collectAsState(initial = 0).value,
            Modifier.size(48.dp).semantics { contentDescription = label }.customClickable { context.getHomeIndicatorClickAction()() })
    }
}

/**
 * Draws the badge with its top edge at bottom. In LTR, left is the badge's right edge and the
 * badge grows leftwards; in RTL, left is its left edge.
 */
fun DrawScope.drawCounterBadge(
    context: Context, count: Int, left: Float, bottom: Float
) {
    // Zero or negative counts draw nothing.
    if (count > 0) {
        val backgroundColor = ContextCompat.getColor(context, R.color.r)
        val textColor = ContextCompat.getColor(context, R.color.F)
        // Sizes convert through the DrawScope's own density, since LocalDensity is not available
        // here.
        val rad = 40.dp.toPx()
        val counterPaint = Paint().asFrameworkPaint().apply {
            isAntiAlias = true
            textSize = 11.sp.toPx()
            color = textColor
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }

        val counterTextBounds = Rect()
        counterPaint.getTextBounds(count.toString(), 0, count.toString().length, counterTextBounds)
        val counterTextHeight = counterTextBounds.bottom - counterTextBounds.top.toFloat()
        val counterTextWidth = counterTextBounds.right - counterTextBounds.left.toFloat()
        val badgeWidth = (8.dp.toPx() + counterTextWidth).roundToInt().let { initialWidth ->
            val minWidth = 20.dp.toPx().roundToInt()
            val baseWidth = if (initialWidth < minWidth) minWidth else initialWidth
            if ((baseWidth % 2 == 0 && counterTextWidth % 2 != 0f) || (baseWidth % 2 != 0 && counterTextWidth % 2 == 0f)) {
                baseWidth + 1
            } else baseWidth
        }

        // For example, left 100 with a 41px badge places it at 59..100 in LTR and at 100..141 in
        // RTL.
        val counterLeftPos = if (layoutDirection == LayoutDirection.Ltr) {
            left - badgeWidth
        } else left
        val badgeHeight = 17.dp.toPx().roundToInt()

        val textX = counterLeftPos + badgeWidth / 2f - counterTextWidth / 2f - 3
        // Unlike in the composable, the vertical center here is measured down from bottom, which
        // is the badge's top.
        val textY = bottom + badgeHeight / 2f + counterTextHeight / 2f - 1
        drawRoundRect(
            color = Color(backgroundColor),
            topLeft = Offset(counterLeftPos, bottom),
            size = Size(badgeWidth.toFloat(), badgeHeight.toFloat()),
            cornerRadius = CornerRadius(rad, rad)
        )

        drawContext.canvas.nativeCanvas.apply {
            drawText(count.toString(), textX, textY, counterPaint)
        }
    }
}
