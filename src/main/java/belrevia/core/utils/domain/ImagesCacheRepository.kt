/*
 * Contract for caching images by URL, singly or in batches, plus two priority levels.
 */
package belrevia.core.utils.domain

interface ImagesCacheRepository {
    fun cacheImage(url: String?)
    fun cacheImages(urls: List<String?>?)

    sealed class CachePriority {
        data object Low : CachePriority()
        data object High : CachePriority()
    }
}
