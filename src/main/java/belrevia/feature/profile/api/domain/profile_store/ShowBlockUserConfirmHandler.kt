package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

/**
 * Обработчик интента {@see ProfileStore.Intent.BlockUser}.
 * Отображает диалог подтверждения блокировки пользователя.
 *
 * Input: [CoroutineExecutorScope] - контекст для диспатча события в MV.
 * Output: [Unit] - нет выхода, меняет стейт (посредством Msg'а).
 */
internal object ShowBlockUserConfirmHandler :
    (CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, ProfileStore.Intent.BlockUser) -> Unit {
    /**
     * Ignores the intent's contents: every BlockUser only shows the confirmation dialog. The block
     * request is sent only after ConfirmBlockUser.
     */
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, intent: ProfileStore.Intent.BlockUser) {
        scope.dispatch(Msg.ConfirmBlockUserVisible(true))
    }
}
