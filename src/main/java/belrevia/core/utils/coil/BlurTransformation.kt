/*
 * Blurs a bitmap for Coil and returns the shrunk copy. transform unpacks the ARGB pixels into an
 * int array, runs boxBlur along rows and then columns twice, and writes the pixels back. index
 * maps a line and a position to an array slot in either direction.
 */
package belrevia.core.utils.coil

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs the image with a box blur of [radius] pixels, run twice in each direction. The image is
 * shrunk by [sampling] first, which keeps the blur cheap and widens it on the full-size image.
 */
class BlurTransformation(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val radius: Float,
    private val sampling: Int = 4,
) : Transformation {

    override val cacheKey: String = "${javaClass.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Clamping to 1 keeps images smaller than sampling valid. For example, a 3x10 image with
        // sampling 4 becomes 1x2.
        val width = maxOf(1, input.width / sampling)
        val height = maxOf(1, input.height / sampling)
        // The copy is mutable, which setPixels needs. It is also ARGB_8888, which matches the
        // channel shifts in boxBlur.
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)
            .copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        // The radius is truncated and kept at least 1, so a radius of 0.5 blurs like 1.
        val r = radius.toInt().coerceAtLeast(1)
        repeat(2) {
            boxBlur(pixels, width, height, r, horizontal = true)
            boxBlur(pixels, width, height, r, horizontal = false)
        }
        scaled.setPixels(pixels, 0, width, 0, 0, width, height)
        return scaled
    }

    /**
     * One pass of a moving-average blur along rows or columns; edges repeat the border pixel.
     */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        val window = 2 * r + 1
        for (l in 0 until lines) {
            // Copying the line first keeps the reads below unaffected by the in-place writes.
            for (i in 0 until length) line[i] = pixels[index(l, i, width, horizontal)]
            var a = 0; var red = 0; var g = 0; var b = 0
            // Primes the window for position 0. With r = 2, clamping counts line[0] three times,
            // plus line[1] and line[2].
            for (k in -r..r) {
                val p = line[k.coerceIn(0, length - 1)]
                a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            for (i in 0 until length) {
                pixels[index(l, i, width, horizontal)] =
                    ((a / window) shl 24) or ((red / window) shl 16) or ((g / window) shl 8) or (b / window)
                // Slides the window by dropping position i - r and adding i + r + 1, clamped like
                // the first sums, so each pixel costs constant work.
                val out = line[(i - r).coerceIn(0, length - 1)]
                val inc = line[(i + r + 1).coerceIn(0, length - 1)]
                a += (inc ushr 24) - (out ushr 24)
                red += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (inc and 0xFF) - (out and 0xFF)
            }
        }
    }

    private fun index(line: Int, i: Int, width: Int, horizontal: Boolean) =
        if (horizontal) line * width + i else i * width + line
}
