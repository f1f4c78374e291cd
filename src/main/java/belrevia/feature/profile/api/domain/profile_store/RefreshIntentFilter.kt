package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Фильтр интента {@see ProfileStore.Intent.Refresh}.
 * Передает в предусмотренный обработчик входные данные.
 *
 * Input: [CoroutineExecutorScope] - контекст для диспатча события в MV.
 * Output: [Boolean] - выполнится ли предусмотренный обработчик.
 */
class RefreshIntentFilter(
    val handler: (CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, ProfileStore.Intent.Refresh) -> Unit
) : (CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, ProfileStore.Intent) -> Boolean {
    /**
     * Returns true only for Refresh, after its handler has returned. Any other intent gives false
     * and leaves scope and state untouched.
     */
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, intent: ProfileStore.Intent): Boolean = when (intent) {
        is ProfileStore.Intent.Refresh -> {
            handler(scope, intent)
            true
        }
        else -> false
    }
}
