package belrevia.core.utils.coil

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

/**
 * Cuts the largest centred square out of the image.
 */
class CropTransformation : Transformation {

    override val cacheKey: String = CropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val side = min(input.width, input.height)
        if (side == input.width && side == input.height) return input
        return Bitmap.createBitmap(input, (input.width - side) / 2, (input.height - side) / 2, side, side)
    }
}
