/*
 * Builds a store that loads the similar users for one profile and opens the one the user picks. An
 * Init intent first stores the username through the reducer. It then collects the data source's
 * flow on the io dispatcher and hands each successful result back on the main dispatcher as a
 * message that replaces the list. A ShowAnotherProfile intent reads that list from state, so it
 * does nothing until a load has succeeded. The reducer is the only place state changes.
 */
package belrevia.feature.profile.api.domain.similar_users

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SimilarUsersStoreFactory(
    private val storeFactory: StoreFactory,
    private val similarUsersDataSource: SimilarUsersDataSource,
    private val globalRouting: GlobalRouting,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Each call returns a new store with its own executor and load job, and autoInit starts it at
     * once with the defaults of State().
     */
    fun create(): SimilarUsersStore =
        object : SimilarUsersStore,
            Store<SimilarUsersStore.Intent, SimilarUsersStore.State, Unit> by storeFactory.create(
                name = "SimilarUsersStore",
                autoInit = true,
                initialState = SimilarUsersStore.State(),
                executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
                    // Held in the executor so that a later Init can cancel the previous profile's
                    // collection; without it, a slow earlier flow could overwrite the list with
                    // another profile's users.
                    var loadJob: Job? = null
                    onIntent<SimilarUsersStore.Intent.Init> { (username) ->
                        // Only reload when the requested profile differs from the current one
                        if (state().username != username) {
                            // This is dispatched before loading starts, so a repeated Init with
                            // the same name skips a second load even while the first is still
                            // running.
                            dispatch(Msg.Init(username))
                            // Loading runs on the io dispatcher in the executor's scope and ends
                            // when that scope is cancelled or another profile is requested.
                            loadJob?.cancel()
                            loadJob = launch(dispatchersProvider.io) {
                                similarUsersDataSource.getSimilarUsers(
                                    username = username,
                                    similarUsersLimit = 7
                                ).collect { result ->
                                    (result as? ApiResult.Success)
                                        ?.let {
                                            // Switches back to main, the dispatcher the executor
                                            // was created with, before dispatching. Failed results
                                            // are dropped, and Init does not clear the list, so
                                            // the previous profile's list stays until a success
                                            // arrives.
                                            withContext(dispatchersProvider.main) {
                                                dispatch(Msg.GetSimilarUsersSuccess(it.data))
                                            }
                                        }
                                }
                            }
                        }
                    }
                    // Matches by username within the loaded list, so an unknown name or a null
                    // list opens nothing; gender is reduced to a male flag for the profile data.
                    onIntent<SimilarUsersStore.Intent.ShowAnotherProfile> { intent ->
                        state().similarUsers
                            ?.find { it.username == intent.username }
                            ?.let { similarUser ->
                                globalRouting.openProfile(
                                    ProfileInitialData(
                                        username = similarUser.username,
                                        name = similarUser.name,
                                        age = similarUser.age,
                                        isMale = similarUser.gender is Gender.Male,
                                        thumbPhotoUrl = similarUser.thumbPhotoUrl,
                                        mainPhotoUrl = similarUser.mainPhotoUrl
                                    )
                                )
                            }
                    }
                },
                reducer = { msg: Msg ->
                    when (msg) {
                        is Msg.Init ->
                            copy(username = msg.username)
                        is Msg.GetSimilarUsersSuccess ->
                            copy(similarUsers = msg.items)
                    }
                }
            ) {}

}
