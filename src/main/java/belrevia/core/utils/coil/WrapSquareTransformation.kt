package belrevia.core.utils.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import coil.size.Size
import coil.transform.Transformation

/**
 * Places the whole image, centred, on a transparent square as wide as its longer side.
 */
class WrapSquareTransformation : Transformation {

    override val cacheKey: String = javaClass.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val side = maxOf(input.width, input.height)
        val output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(
            input,
            (side - input.width) / 2f,
            (side - input.height) / 2f,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        return output
    }
}
