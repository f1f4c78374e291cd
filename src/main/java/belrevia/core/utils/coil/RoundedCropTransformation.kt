package belrevia.core.utils.coil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.graphics.applyCanvas
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max

/**
 * Scales the image to cover width x height pixels, cuts the centre out and rounds its corners by
 * radiusDp (dp, so the same on every screen). Used where no view clips the corners (widgets).
 */
class RoundedCropTransformation(
    context: Context,
    private val radiusDp: Float,
    private val width: Int,
    private val height: Int
) : Transformation {

    private val radiusPx = radiusDp * context.resources.displayMetrics.density

    override val cacheKey: String =
        "${RoundedCropTransformation::class.java.name}-$radiusDp-$width-$height"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val outWidth = width.coerceAtLeast(1)
        val outHeight = height.coerceAtLeast(1)
        val scale = max(outWidth.toFloat() / input.width, outHeight.toFloat() / input.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((outWidth - input.width * scale) / 2f, (outHeight - input.height * scale) / 2f)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(matrix)
            }
        }
        return Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888).applyCanvas {
            drawRoundRect(RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()), radiusPx, radiusPx, paint)
        }
    }
}
