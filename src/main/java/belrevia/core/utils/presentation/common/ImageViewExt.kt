/*
 * Loads a URL into an AppCompatImageView through Coil. Each helper builds an ImageRequest targeted
 * at the view with a 300 ms crossfade and enqueues it on the loader from Coil.imageLoader, so
 * loading is asynchronous and the call returns at once. The helpers differ only in one extra
 * option: a square transformation, a fixed size, or a circle crop with an error drawable.
 */
package belrevia.core.utils.presentation.common

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import belrevia.core.utils.coil.WrapSquareTransformation

fun AppCompatImageView.loadSquareImage(url: String) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .transformations(WrapSquareTransformation())
        .crossfade(300)
        .build()

    val imageLoader = Coil.imageLoader(context)
    imageLoader.enqueue(request)
}

fun AppCompatImageView.loadImage(url: String) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(300)
        .build()

    val imageLoader = Coil.imageLoader(context)
    imageLoader.enqueue(request)
}

fun AppCompatImageView.loadResizedImage(url: String, width: Int, height: Int) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(300)
        .size(width, height)
        .build()
    val imageLoader = Coil.imageLoader(context)
    imageLoader.enqueue(request)
}

fun AppCompatImageView.loadCircleImage(url: String, failureImage: Int) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .crossfade(300)
        .transformations(CircleCropTransformation())
        .error(failureImage)
        .build()
    imageLoader.enqueue(request)
}
