package belrevia.core.utils.coil

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.core.graphics.applyCanvas
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max

/**
 * Puts the whole image, uncut, in the middle of a transparent square as wide as its longer side.
 */
class WrapSquareTransformation : Transformation {

    override val cacheKey: String = WrapSquareTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val side = max(input.width, input.height)
        if (side == input.width && side == input.height) return input
        return Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).applyCanvas {
            drawBitmap(
                input,
                (side - input.width) / 2f,
                (side - input.height) / 2f,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
        }
    }
}
