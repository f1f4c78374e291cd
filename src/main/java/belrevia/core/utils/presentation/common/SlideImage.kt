/*
 * Shows a placeholder and then one or more images from a list of URLs loaded through Coil. The
 * placeholder is chosen by gender, and the caller hears about each change in its visibility
 * through the show and hide callbacks. A single-image list is drawn with AsyncImage. When the list
 * has more than one entry, every URL is first turned into a bitmap, and those bitmaps are shown as
 * a crossfading slideshow. The slideshow state is kept with remember(id), so a new id starts again
 * with no bitmaps and an index of -1.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.*
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.target.Target
import belrevia.core.utils.R
import belrevia.core.utils.domain.models.Gender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Composable
public fun SlideImageV2(
    modifier: Modifier,
    id: String,
    list: List<String>?,
    gender: Gender,
    onShowPlaceholder: () -> Unit,
    onHidePlaceholder: () -> Unit,
) {
    val context: Context = LocalContext.current
    val imageLoader: ImageLoader = Coil.imageLoader(context)
    // -1 means no bitmap has loaded yet; the first successful preload sets it to 0, which allows
    // the slideshow branch to render.
    var index: Int by remember(id) { mutableIntStateOf(-1) }
    val imageBitmapList: SnapshotStateList<ImageBitmap> = remember(id) { mutableStateListOf() }
    // Keyed on list, so a new list checks the cache again; if any of its URLs is already in Coil's
    // memory cache, the placeholder starts hidden.
    var showPlaceholder: Boolean by remember(list) { mutableStateOf(list?.isCached(context) != true) }
    // Also runs on first composition, so the caller gets one callback for the starting state.
    LaunchedEffect(showPlaceholder) {
        if (showPlaceholder) {
            onShowPlaceholder.invoke()
        } else {
            onHidePlaceholder.invoke()
        }
    }
    // Preloads every image of a multi-image list into bitmaps for the slideshow
    LaunchedEffect(id) {
        // A list of size 1 is left to the AsyncImage branch below.
        if (list?.isNotEmpty() == true && list.size > 1) {
            withContext(Dispatchers.IO) {
                list.forEach {
                    // execute suspends until each request finishes, so the bitmaps are added in
                    // list order; failed URLs add nothing, so slideshow positions can drift from
                    // list positions.
                    imageLoader.execute(
                        request = ImageRequest
                            .Builder(context)
                            .data(it)
                            .memoryCacheKey(it)
                            .target(object : Target {
                                override fun onError(error: Drawable?) {
                                }

                                override fun onStart(placeholder: Drawable?) {
                                }

                                override fun onSuccess(result: Drawable) {
                                    if (showPlaceholder) {
                                        showPlaceholder = false
                                    }
                                    imageBitmapList.add(result.toBitmap().asImageBitmap())
                                    if (index < 0) {
                                        index = 0
                                    }
                                }
                            }).build()
                    )
                }
            }
        }
    }
    // Cycles through the loaded images every 3 seconds
    LaunchedEffect(id, imageBitmapList.size > 1) {
        if (imageBitmapList.size > 1) {
            delay(3000)
            while (true) {
                // The index wraps using the current size, so with 3 bitmaps it goes 0, 1, 2, 0,
                // and bitmaps added later join the cycle.
                index = if (index + 1 == imageBitmapList.size) 0 else index + 1
                delay(3000)
            }
        }
    }
    if (showPlaceholder) {
        Image(
            painter = painterResource(
                id = when (gender) {
                    Gender.Female -> R.mipmap.d
                    Gender.Male -> R.mipmap.c
                },
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.5f),
        )
    }
    if (list?.isNotEmpty() == true) {
        // Until a preloaded bitmap exists, the first URL is shown through AsyncImage, and its
        // success also hides the placeholder.
        if (imageBitmapList.isNotEmpty() && index >= 0) {
            Crossfade(
                targetState = index,
                animationSpec = tween(500),
                label = "",
            ) {
                Image(
                    bitmap = imageBitmapList[it],
                    contentDescription = null,
                    modifier = modifier,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
        } else {
            AsyncImage(
                model = ImageRequest.Builder(context).data(list.first()).crossfade(true).build(),
                contentDescription = null,
                modifier = modifier,
                onSuccess = {
                    showPlaceholder = false
                },
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }
    }
}

private fun List<String>.isCached(context: Context): Boolean {
    val imageLoader = Coil.imageLoader(context)
    // any stops at the first cached URL; an empty list, or a loader with no memory cache, gives
    // false.
    return any {
        // The key is the plain URL, which matches the memoryCacheKey set on the preload requests.
        val memoryCacheKey = MemoryCache.Key(it)
        return@any imageLoader.memoryCache?.get(memoryCacheKey) != null
    }
}
