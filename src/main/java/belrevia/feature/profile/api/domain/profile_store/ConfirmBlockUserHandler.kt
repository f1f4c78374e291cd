package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import kotlinx.coroutines.launch

/**
 * Обработчик интента {@see ProfileStore.Intent.ConfirmBlockUser}.
 * Скрывает диалог подтверждения блокировки пользователя.
 *
 * Input: [CoroutineExecutorScope] - контекст для диспатча события в MV.
 * Output: [Unit] - нет выхода, меняет стейт (посредством Msg'а).
 */
internal class ConfirmBlockUserHandler(private val factory: ProfileStoreFactory) :
    (CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, ProfileStore.Intent.ConfirmBlockUser) -> Unit {
    override fun invoke(scope: CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, intent: ProfileStore.Intent.ConfirmBlockUser) {
        // Without a username in initialData this returns before anything else, so the dialog stays
        // visible and no request is sent.
        val id = scope.state().initialData?.username ?: return
        with(factory) {
            // Hidden before the request starts, so the dialog closes whatever the result.
            scope.dispatch(Msg.ConfirmBlockUserVisible(false))
            scope.launch(dispatchersProvider.io) {
                profileDataSource.block(id).collect {
                    // Only Success triggers refresh, once per Success emitted. Any other result is
                    // dropped without a state change.
                    if (it is ApiResult.Success) {
                        refresh(scope)
                    }
                }
            }
        }
    }
}
