/*
 * Draws a member photo for onboarding, with a placeholder chosen by gender as the fallback. With a
 * URL it starts a Coil load on an IO coroutine, using a crop transformation and no memory or disk
 * cache, and a success stores the result in loadedImage. Each draw paints loadedImage if present
 * and then currentDrawable. The size of currentDrawable also sets this drawable's intrinsic
 * dimensions.
 */
package belrevia.feature.inapp_billing.impl.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import belrevia.core.utils.coil.CropTransformation
import belrevia.core.utils.presentation.common.ViewHelper
import belrevia.feature.inapp_billing.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class IabOnBoardMemberIsBoldDrawable(val context: Context, private val url: String?, private val male: Boolean) : Drawable() {
    /**
     * male selects one of the two placeholder mipmaps. draw falls back to this value whenever no
     * image has loaded.
     */
    private val placeholder: Drawable? = ContextCompat.getDrawable(
        context, if (male) R.mipmap.bold_placeholder_male else R.mipmap.bold_placeholder_female
    )
    private var currentDrawable: Drawable? = placeholder
    private var loadedImage: Drawable? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var topCornerRadius = 12f
    private var bottomCornerRadius = 12f
    private var blurStrength = 75

    init {
        // Example: a null or empty url keeps the gender placeholder and starts no load. A
        // non-empty url first switches to the photo placeholder and then starts the request.
        if (!url.isNullOrEmpty()) {
            currentDrawable = ContextCompat.getDrawable(context, R.mipmap.bold_placeholder_photo)
            val imageLoader = ImageRequest.Builder(context)
                .data(url)
                .transformations(CropTransformation())
                .memoryCachePolicy(CachePolicy.DISABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .build()

            scope.launch {

                when (val result = Coil.imageLoader(context).execute((imageLoader))) {
                    is ErrorResult -> {
                        // A failed load only prints the stack trace, and loadedImage stays null.
                        result.throwable.printStackTrace()
                    }

                    is SuccessResult -> {
                        loadedImage = result.drawable
                    }
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {

        // The layer spans from 0 to the intrinsic width and height of currentDrawable at this
        // moment. restore closes the layer after both images are drawn.
        canvas.saveLayer(0f, 0f, intrinsicWidth.toFloat(), intrinsicHeight.toFloat(), null)

        if (loadedImage != null) {
            drawLoadedImage(canvas)
        } else {
            // Until a load succeeds, every draw resets currentDrawable to the gender placeholder.
            // As a result, the photo placeholder set in init only affects the intrinsic size until
            // the first draw.
            currentDrawable = placeholder
        }

        // currentDrawable is drawn on every pass. When an image has loaded, it is drawn after
        // loadedImage, and so on top of it.
        drawPlaceholder(canvas)
        canvas.restore()
    }

    private fun drawPlaceholder(canvas: Canvas) {
        if (currentDrawable != null) {
            // Bounds are reset on each draw to the drawable's own intrinsic size, starting at the
            // origin.
            currentDrawable!!.bounds = Rect(0, 0, currentDrawable!!.intrinsicWidth, currentDrawable!!.intrinsicHeight)
        }
        currentDrawable?.draw(canvas)
    }

    private fun drawLoadedImage(canvas: Canvas) {
        if (loadedImage != null) {

            ViewHelper.dpToPx(context, topCornerRadius)

            ViewHelper.dpToPx(context, bottomCornerRadius)

            ViewHelper.dpToPx(context, blurStrength)
            ViewHelper.dpToPx(context, blurStrength)

            loadedImage!!.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Suppress("deprecation")
    override fun getOpacity(): Int {
        // Reported as translucent whatever the content is.
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        // The size follows currentDrawable and drops to 0 when no placeholder resource was found.
        return currentDrawable?.intrinsicWidth ?: 0
    }

    override fun getIntrinsicHeight(): Int {
        return currentDrawable?.intrinsicHeight ?: 0
    }


}
