package belrevia.feature.profile.impl.presentation.profile

/**
 * A page that loads its data: loading, shown with its data, or failed with a message.
 */
sealed class PageStateUI<out T> {
    data object Loading : PageStateUI<Nothing>()
    data class Content<out T>(val data: T) : PageStateUI<T>()
    data class Error(val message: String) : PageStateUI<Nothing>()
}
