/*
 * Prefetches images into Coil's shared loader cache. Each non-null URL becomes a queued request,
 * and null URLs or a null list are skipped without error.
 */
package belrevia.core.utils.data

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import belrevia.core.utils.domain.ImagesCacheRepository

class ImagesCacheRepositoryImpl(
    private val context: Context,
) : ImagesCacheRepository {

    companion object {
        private val TAG = ImagesCacheRepositoryImpl::class.java.simpleName
    }

    override fun cacheImage(url: String?) {
        url?.let {
            // The Cache-Control header asks for a max-age of 24 * 60 = 1440 seconds, and enqueue
            // returns without waiting for the load.
            val backgroundImage = ImageRequest.Builder(context)
                .data(it)
                .addHeader("Cache-Control", "max-age=" + (24 * 60) + ",public")
                .build()
            context.imageLoader.enqueue(backgroundImage)
        }
    }

    override fun cacheImages(urls: List<String?>?) {
        urls?.forEach {
            cacheImage(it)
        }
    }
}
