/*
 * Crops a bitmap to its centred square by drawing the middle region onto a new bitmap with
 * filtering.
 */
package belrevia.core.utils.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import coil.size.Size
import coil.transform.Transformation

/**
 * Cuts the largest centred square out of the image.
 */
class CropTransformation : Transformation {

    override val cacheKey: String = javaClass.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val side = minOf(input.width, input.height)
        // For a 400x300 image, side is 300, left is 50 and top is 0, so equal strips are cut from
        // each side.
        val left = (input.width - side) / 2
        val top = (input.height - side) / 2
        // Falls back to ARGB_8888 when the input reports no config.
        val output = Bitmap.createBitmap(side, side, input.config ?: Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(
            input,
            Rect(left, top, left + side, top + side),
            Rect(0, 0, side, side),
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        return output
    }
}
