package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Фильтр экшена {@see ProfileStore.Action.ReceiveNews}.
 * Передает в предусмотренный обработчик входные данные.
 *
 * Input: [CoroutineExecutorScope] - контекст для диспатча события в MV.
 * Output: [Boolean] - выполнится ли предусмотренный обработчик.
 */
class ReceiveNewsActionFilter(
    val handler: (CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, ProfileStore.Action.ReceiveNews) -> Unit
) : (CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, ProfileStore.Action) -> Boolean {
    /**
     * Returns true only for ReceiveNews, after its handler has returned. Any other action gives
     * false and leaves scope and state untouched.
     */
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, action: ProfileStore.Action): Boolean = when (action) {
        is ProfileStore.Action.ReceiveNews -> {
            handler(scope, action)
            true
        }
        else -> false
    }
}
