/*
 * Renders the image into a fixed width x height bitmap through a scaled bitmap shader. Drawing the
 * rounded rectangle with that shader both crops and rounds the image. The size Coil passes is
 * ignored.
 */
package belrevia.core.utils.coil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import coil.size.Size
import coil.transform.Transformation

/**
 * Scales the image to cover [width] x [height] pixels, crops the overflow evenly on both sides and
 * rounds the corners by [radiusDp].
 */
class RoundedCropTransformation(
    context: Context,
    private val radiusDp: Float,
    private val width: Int,
    private val height: Int,
) : Transformation {

    /**
     * Converted once to pixels with the screen density, while the cache key keeps the dp value.
     */
    private val radiusPx = radiusDp * context.resources.displayMetrics.density

    override val cacheKey: String = "${javaClass.name}-$radiusDp-$width-$height"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The larger ratio makes the image cover both sides. For example, 200x100 into 100x100
        // gives scale 1 and an x shift of -50, cutting 50 pixels from each side.
        val scale = maxOf(width.toFloat() / input.width, height.toFloat() / input.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - input.width * scale) / 2f, (height - input.height * scale) / 2f)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(matrix)
            }
        }
        Canvas(output).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radiusPx, radiusPx, paint)
        return output
    }
}
