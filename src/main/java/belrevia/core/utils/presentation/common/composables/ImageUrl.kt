/*
 * Loads remote images through Coil's AsyncImage in Compose. The base overload takes any model and
 * turns the painter's state changes into three optional callbacks. The URL overload builds a
 * cached ImageRequest and passes it to the base overload. ImageUrlWithProgress builds its own
 * request and lets those callbacks set two remembered flags, which decide whether a spinner or an
 * error picture is drawn over the image.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Dimension
import coil.transform.Transformation
import belrevia.core.resources.brand
import belrevia.core.utils.R as UtilsR

/**
 * Each state change reported by AsyncImage is routed to at most one callback; other states, such
 * as Empty, are ignored.
 */
@Composable
fun ImageUrl(
    modifier: Modifier,
    model: Any?,
    scale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    contentDescription: String? = null,
    onLoading: (() -> Unit)? = null,
    onSuccess: ((ratio: Float) -> Unit)? = null,
    onError: ((error: Throwable?) -> Unit)? = null
) {
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        onState = { state ->
            when (state) {
                is AsyncImagePainter.State.Loading -> {
                    onLoading?.invoke()
                }

                is AsyncImagePainter.State.Success -> {
                    // The ratio is intrinsic width divided by intrinsic height, so an 800×400
                    // image reports 2.0; with a height of zero, float division gives Infinity or
                    // NaN instead of throwing.
                    onSuccess?.invoke(
                        state.painter.intrinsicSize.width / state.painter.intrinsicSize.height,
                    )
                }

                is AsyncImagePainter.State.Error -> {
                    // The throwable from the error result is passed on unchanged.
                    onError?.invoke(state.result.throwable)
                }

                else -> {}
            }
        },
        alignment = alignment,
        contentScale = scale
    )
}

/**
 * Alignment is not a parameter here, so the image always uses the base overload's default,
 * Alignment.Center.
 */
@Composable
fun ImageUrl(
    modifier: Modifier,
    url: String,
    scale: ContentScale = ContentScale.Crop,
    wMaxpx: Int? = null,
    hMaxpx: Int? = null,
    contentDescription: String? = null,
    onLoading: (() -> Unit)? = null,
    onSuccess: ((ratio: Float) -> Unit)? = null,
    onError: ((error: Throwable?) -> Unit)? = null
) {
    val context = LocalContext.current
    val memoryPolicy = CachePolicy.ENABLED
    val diskCachePolicy = CachePolicy.ENABLED

    val imageRequest = ImageRequest.Builder(context).apply {
        data(url)
        memoryCachePolicy(memoryPolicy)
        diskCachePolicy(diskCachePolicy)
        // A fixed target size is set only when both bounds are given. For example, wMaxpx = 200
        // with hMaxpx = null sets no size, and Coil picks the size itself.
        if (wMaxpx != null && hMaxpx != null) {
            size(Dimension.Pixels(wMaxpx), Dimension.Pixels(hMaxpx))
        }
    }.build()

    ImageUrl(
        modifier = modifier,
        model = imageRequest,
        scale = scale,
        contentDescription = contentDescription,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError
    )
}

/**
 * Shows a loading spinner while the image loads and a fallback picture if loading fails; the image
 * itself fills the box width.
 */
@Composable
fun ImageUrlWithProgress(
    modifier: Modifier,
    url: String,
    transformations: List<Transformation>? = null,
    scale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.TopCenter
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val colors = MaterialTheme.colors
    // Decoded images are not kept in the memory cache, only on disk, so the placeholder key below
    // is the one memory lookup.
    val memoryPolicy = CachePolicy.DISABLED
    val diskCachePolicy = CachePolicy.ENABLED

    // Both flags start false, so nothing is drawn over the image until the first Loading state
    // arrives.
    var isLoading by remember { mutableStateOf(false) }
    var isError by remember { mutableStateOf(false) }

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val wPx = with(density) { maxWidth.roundToPx() }
        val hPx = with(density) { maxHeight.roundToPx() }

        // The request is rebuilt whenever this box content recomposes, for example when its
        // constraints change.
        val imageRequest = ImageRequest.Builder(context).apply {
            data(url)
            placeholderMemoryCacheKey(url)// Сохранение прошлой картинки до загрузки новой
            transformations?.let { transformations(it) }
            memoryCachePolicy(memoryPolicy)
            diskCachePolicy(diskCachePolicy)
            // New images fade in over 300 ms.
            crossfade(300)
        }.build()

        ImageUrl(
            modifier = Modifier.fillMaxWidth(),
            model = imageRequest,
            scale = scale,
            onLoading = remember {
                {
                    isLoading = true
                    isError = false
                }
            },
            contentDescription = null,
            onSuccess = remember {
                { _: Float ->
                    isLoading = false
                    isError = false
                }
            },
            onError = remember {
                { _: Throwable? ->
                    isLoading = false
                    isError = true
                }
            },
            alignment = alignment
        )

        // The spinner is centered by the box's contentAlignment.
        if (isLoading)
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = colors.brand,
                strokeWidth = 3.dp,
            )

        // The error picture stays until a later Loading or Success state clears isError.
        if (isError) Image(
            painter = painterResource(id = UtilsR.mipmap.image_error),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
        )
    }
}
