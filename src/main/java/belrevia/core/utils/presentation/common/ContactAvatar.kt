/*
 * Draws a square contact avatar that shows a memory-cached first image at once, then loads every
 * URL and cycles through the loaded images, with online and favorite badges cut into the lower
 * corners. The draw modifier sizes the badges from the measured width, clips their circles out of
 * the content and paints the badge bitmaps over the holes. Inside, per-contact state (index,
 * bitmap list, cached value, loaded flag) is keyed on contactId. The LaunchedEffect fills the list
 * and advances the index, and Crossfade picks the cached image, a loaded bitmap or a placeholder
 * from that index.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.memory.MemoryCache
import coil.request.ImageRequest

import belrevia.core.utils.R
import belrevia.core.utils.coil.BlurTransformation

import kotlinx.coroutines.delay

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * onComplete runs after the request for the first URL succeeds, and blur adds a BlurTransformation
 * with radius 25 to every request.
 */
@Composable
fun ContactAvatar(
    contactAvatarData: ContactAvatarData,
    blur: Boolean = false,
    shape: Shape = CircleShape,
    modifier: Modifier,
    onComplete: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val imageLoader = Coil.imageLoader(context)
    val indicatorBitmap = ImageBitmap.imageResource(R.mipmap.E)
    val favoritesIndicatorBitmap = ImageBitmap.imageResource(R.mipmap.l)
    // Badge width and height are written on each draw pass and read by the drawing code right
    // after, and both always hold the same value.
    val indicatorSize = IntArray(2)
    // Holds the avatar's side length in pixels, set during drawing.
    var progress by remember { mutableFloatStateOf(0f) }
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .drawWithContent {
                progress = min(size.width, size.width)
                // Example: a width of 120 px with a divider of 4 gives 30 px badges, and toInt
                // truncates any fraction.
                indicatorSize[0] = (progress / contactAvatarData.iconsSize.divider).toInt()
                indicatorSize[1] = (progress / contactAvatarData.iconsSize.divider).toInt()
                val path = Path()
                // The online hole sits in the bottom-right corner: with 120 and 30 it is a circle
                // centered at (105, 105) with radius 15.
                if (contactAvatarData.isOnline) {
                    path.addOval(
                        Rect(
                            Offset(
                                progress - indicatorSize[0] / 2f,
                                progress - indicatorSize[1] / 2f,
                            ),
                            indicatorSize[0] / 2f,
                        ),
                    )
                }
                // The favorite hole mirrors it in the bottom-left, centered at (15, 105).
                if (contactAvatarData.isFavorite) {
                    path.addOval(
                        Rect(
                            center = Offset(
                                x = indicatorSize[0] / 2f,
                                y = progress - indicatorSize[1] / 2f,
                            ),
                            radius = indicatorSize[0] / 2f,
                        ),
                    )
                }
                // Cut the indicator circles out of the avatar before drawing the indicators on top
                val saveSize = drawContext.size
                // Saving first lets the Difference clip be undone afterwards, so the badge images
                // below can still be drawn inside the holes.
                drawContext.canvas.save()
                try {
                    // Difference keeps everything outside the ovals and leaves transparent holes,
                    // and an empty path clips nothing.
                    drawContext.transform.clipPath(path, ClipOp.Difference)
                    drawContent()
                } finally {
                    drawContext.canvas.restore()
                    // Because the restore sits in finally, a throw in drawContent still leaves the
                    // canvas state balanced, and the size recorded before clipping is put back.
                    drawContext.size = saveSize
                }
                // Drawn at width minus badge size on both axes, which is (90, 90) in the example,
                // filling the hole.
                if (contactAvatarData.isOnline) {
                    drawImage(
                        image = indicatorBitmap,
                        dstOffset = IntOffset(
                            x = (progress - indicatorSize[0]).roundToInt(),
                            y = (progress - indicatorSize[1]).roundToInt(),
                        ),
                        dstSize = IntSize(indicatorSize[0], indicatorSize[1]),
                    )
                }
                // x is fixed at 0, placing the badge at (0, 90) over the left hole.
                if (contactAvatarData.isFavorite) {
                    drawImage(
                        image = favoritesIndicatorBitmap,
                        dstOffset = IntOffset(
                            x = 0,
                            y = (progress - indicatorSize[1]).roundToInt(),
                        ),
                        dstSize = IntSize(indicatorSize[0], indicatorSize[1]),
                    )
                }
            },
    ) {
        val contactId = contactAvatarData.contactId
        // -1 means nothing is loaded yet, and it becomes 0 when the first bitmap is delivered.
        var index by remember(contactId) { mutableIntStateOf(-1) }
        // Filled in order of delivery by the request targets, with one entry per successful load.
        val bitmaps = remember(contactId) { mutableStateOf(arrayListOf<ImageBitmap>()) }
        // True only when the first URL was found in Coil's memory cache, which turns the crossfade
        // off so the cached image appears without fading.
        var loaded by remember { mutableStateOf(false) }
        // Checked once per contactId, this looks up the first URL in the memory cache using the
        // URL itself as the key, the same key set by memoryCacheKey on the requests below, so an
        // earlier load of this contact is reused.
        val cachedValue = remember(contactId) {
            val value = if (contactAvatarData.urls != null && contactAvatarData.urls.isNotEmpty()) {
                val key = MemoryCache.Key(contactAvatarData.urls[0].orEmpty())
                val value = imageLoader.memoryCache?.get(key)
                // loaded is set here as a side effect of the lookup.
                loaded = value != null
                value
            } else {
                loaded = false
                null
            }
            mutableStateOf(
                value,
            )
        }
        // When contactId changes or the avatar leaves composition, the index and the bitmap list
        // are reset.
        DisposableEffect(contactId) {
            onDispose {
                index = -1
                bitmaps.value.clear()
            }
        }
        // Restarts for each new contactId and cancels the previous loop.
        LaunchedEffect(contactId) {
            if (contactAvatarData.urls == null) return@LaunchedEffect
            // execute suspends until each request finishes, so images load one after another in
            // URL order, and a failed URL leaves no entry.
            contactAvatarData.urls.forEachIndexed { position, url ->
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .memoryCacheKey(url)
                    .target(
                        RemoteViewsTarget { drawable ->
                            bitmaps.value.add(drawable.toBitmap().asImageBitmap())
                            // The first delivered bitmap moves the display from the placeholder or
                            // cached image to slot 0.
                            if (index < 0) {
                                index = 0
                            }
                        },
                    )
                    .listener(
                        onSuccess = { _, _ ->
                            // Invoke onComplete only for the first request
                            if (position == 0) {
                                onComplete?.invoke()
                            }
                        },
                    )
                    .transformations(buildList { if (blur) add(BlurTransformation(context, 25f)) })
                    .build()
                imageLoader.execute(request)
            }
            // A single image needs no rotation, so the effect ends here.
            if (contactAvatarData.urls.size <= 1) return@LaunchedEffect
            // Runs until the effect is cancelled by a contactId change or by disposal.
            while (true) {
                if (bitmaps.value.isNotEmpty()) {
                    delay(3000L)
                    // Wraps around: with 3 bitmaps the index goes 0, 1, 2, 0, one step every 3
                    // seconds.
                    index = if (index + 1 == bitmaps.value.size) {
                        0
                    } else {
                        index + 1
                    }
                    // Once a later image shows, the cached first image is dropped so slot 0
                    // afterwards shows bitmaps[0]. loaded also goes false, so later changes fade
                    // over 500 ms.
                    if (index > 0) {
                        loaded = false
                        cachedValue.value = null
                    }
                } else {
                    // Polls every second while the list is still empty.
                    delay(1000L)
                }
            }
        }
        // Crossfade keys on index, so each index change fades from the old slot to the new one.
        Crossfade(
            targetState = index,
            animationSpec = tween(
                durationMillis = if (loaded) 0 else 500,
            ),
            label = "",
        ) {
            when {
                // The cached image covers index -1, before any load, and index 0.
                cachedValue.value != null && it < 1 -> {
                    Image(
                        bitmap = cachedValue.value!!.bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(shape),
                        contentScale = ContentScale.Crop,
                    )
                }

                // Guards against an index past the end of the list, for example after the disposal
                // clear.
                it >= 0 && bitmaps.value.size > it -> {
                    Image(
                        bitmap = bitmaps.value[it],
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(shape),
                        contentScale = ContentScale.Crop,
                    )
                }

                else -> {
                    // Shown when nothing is cached and no bitmap exists for the index, and any
                    // other gender value passes null.
                    CircleAvatarPlaceholder(
                        modifier = Modifier.fillMaxSize(),
                        shape = shape,
                        gender = when (contactAvatarData.placeholderGender) {
                            ContactAvatarData.PlaceholderGender.Female -> CircleAvatarPlaceholderGender.Female
                            ContactAvatarData.PlaceholderGender.Male -> CircleAvatarPlaceholderGender.Male
                            else -> null
                        },
                    )
                }
            }
        }
    }
}
