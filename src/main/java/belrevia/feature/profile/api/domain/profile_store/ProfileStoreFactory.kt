/*
 * Collects the profile and unread-count flows for the store's handlers. refresh reads the username
 * from the current state, collects the profile on the io dispatcher and dispatches each result on
 * main; a success with a profile then calls loadUnreadCounter with its user id. Only the profile
 * load is kept in profileJob, so only it is cancelled by a new refresh or by cancelLoading.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds what the profile store's handlers share: the data sources, routing, dispatchers, and the
 * profile load in flight, which a new load or leaving the screen cancels.
 */
class ProfileStoreFactory(
    val storeFactory: StoreFactory,
    val myProfileDataSource: MyProfileDataSource,
    val profileDataSource: ProfileDataSource,
    val globalNewsDataSource: GlobalNewsDataSource,
    val globalRouting: GlobalRouting,
    val dispatchersProvider: DispatchersProvider,
) {
    /**
     * Set by refresh and cleared by cancelLoading; create passes this factory to each store, so
     * stores made from one factory share it.
     */
    private var profileJob: Job? = null

    fun create(): ProfileStore = ProfileStoreImpl(this)

    /**
     * Loads the member of initialData again, then the count of unread messages from them.
     */
    fun refresh(scope: CoroutineExecutorScope<ProfileStore.State, Msg, *, *>) {
        val username = scope.state().initialData?.username ?: return
        // Cancelled first so an older response cannot be dispatched after a newer load has
        // started.
        profileJob?.cancel()
        profileJob = scope.launch(dispatchersProvider.io) {
            profileDataSource.getProfile(username).collect { result ->
                withContext(dispatchersProvider.main) {
                    when (result) {
                        is ApiResult.Loading -> scope.dispatch(Msg.GetProfileLoading)
                        is ApiResult.NetworkError -> scope.dispatch(Msg.GetProfileNetworkError)
                        is ApiResult.ServiceError -> scope.dispatch(Msg.GetProfileServiceError(result.message))
                        is ApiResult.Success -> {
                            scope.dispatch(Msg.GetProfileSuccess(result.data))
                            // A success without a profile skips the counter, as there is no user
                            // id to ask about.
                            result.data.profile?.let { loadUnreadCounter(scope, it.userId) }
                        }
                    }
                }
            }
        }
    }

    fun loadUnreadCounter(scope: CoroutineExecutorScope<ProfileStore.State, Msg, *, *>, userId: Int) {
        scope.launch(dispatchersProvider.io) {
            profileDataSource.getCountUnreadMessages(userId).collect { result ->
                if (result is ApiResult.Success) {
                    // Only successful counts are dispatched; loading and error results keep the
                    // old counter.
                    withContext(dispatchersProvider.main) {
                        scope.dispatch(Msg.UpdateUnreadMessageCounter(result.data))
                    }
                }
            }
        }
    }

    fun cancelLoading() {
        profileJob?.cancel()
        profileJob = null
    }
}
