/*
 * Builds the MVIKotlin store behind a like button for one other user, whose identity arrives
 * through the Init intent. UI intents go to a coroutine executor, which changes state only by
 * dispatching Msg values to the reducer at the bottom and signals the UI through labels. Like and
 * unlike requests collect repository flows on the io dispatcher and switch back to main before
 * dispatching. The bootstrapper, built from the global news source, feeds SetLike actions that
 * update the status only for the user currently shown. Until Init sets a userId, SwitchLike,
 * RouteChat and the Unlike request do nothing.
 */
package belrevia.feature.like_or_not.api.domain.like_button_store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.AnalyticsEvent
import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.AnalyticsEventNews
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the dependencies that are shared by every store it creates; each create() call returns a
 * new store with its own state.
 */
class LikeButtonStoreFactory(
    private val storeFactory: StoreFactory,
    private val myProfileDataSource: MyProfileDataSource,
    private val likeOrNotRepository: LikeOrNotRepository,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val globalRouting: GlobalRouting,
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Own gender and photo are read from the profile once, when the store is built, so later
     * profile changes do not reach an existing store; with no thumbnail photos the photo URL is an
     * empty string.
     */
    fun create(): LikeButtonStore =
        object :
            LikeButtonStore,
            Store<LikeButtonStore.Intent, LikeButtonStore.State, LikeButtonStore.Label> by storeFactory.create(
                name = "LikeButtonStore",
                initialState = LikeButtonStore.State(
                    myGender = myProfileDataSource.myProfile.gender,
                    myPhotoUrl = myProfileDataSource.myProfile.thumbPhotoUrls?.firstOrNull().orEmpty()
                ),
                bootstrapper = LikeButtonStore.BootstrapperImpl(
                    globalNewsDataSource,
                    dispatchersProvider
                ),
                executorFactory = coroutineExecutorFactory<LikeButtonStore.Intent, LikeButtonStore.Action, LikeButtonStore.State, Msg, LikeButtonStore.Label>(
                    dispatchersProvider.main
                ) {
                    onIntent<LikeButtonStore.Intent.Init> {
                        // Re-initialise only when a different user is shown
                        if (state().userId != it.userId) {
                            // Init replaces the shown user's fields and like status but keeps
                            // isMatch, lock and unlikeConfirm, so a repeated Init for the same
                            // user, even with a new like status, changes nothing.
                            dispatch(
                                Msg.Init(
                                    userId = it.userId,
                                    username = it.username,
                                    gender = it.gender,
                                    photoUrl = it.photoUrl,
                                    likeStatus = it.likeStatus
                                )
                            )
                        }
                    }

                    // Decides by the current status: a liked user (Like or MatchLike) gets a
                    // confirmation prompt instead of an immediate unlike, None sends a plain like,
                    // and any other status is ignored.
                    onIntent<LikeButtonStore.Intent.SwitchLike> {
                        val userId = state().userId
                        if (userId != null) {
                            when (state().likeStatus) {
                                LikeStatus.Like, LikeStatus.MatchLike -> {
                                    dispatch(Msg.UnlikeConfirm)
                                }
                                LikeStatus.None -> {
                                    // The label is published before the request starts, so the UI
                                    // hears of the switch at once, not after the network reply.
                                    publish(
                                        LikeButtonStore.Label.StartSwitchLike
                                    )
                                    launch(dispatchersProvider.io) {
                                        // The status is updated optimistically. Example: from
                                        // None, Loading sets Like at once; a Done reply with
                                        // isMatchingLikes true then sets MatchLike and isMatch
                                        // true; a failed reply puts the status back to None.
                                        likeOrNotRepository.sendLike(userId = userId, isBigLike = false).collect { res ->
                                            when (res) {
                                                ApiResult.Loading -> {
                                                    withContext(dispatchersProvider.main) {
                                                        dispatch(Msg.ChangeLikeStatus(likeStatus = LikeStatus.Like))
                                                    }
                                                }
                                                is ApiResult.Success -> {
                                                    withContext(dispatchersProvider.main) {
                                                        when (val likeRes = res.data) {
                                                            is LikeResult.Done -> {
                                                                // A Done reply without a match keeps Like, the same
                                                                // status Loading already set.
                                                                val likeStatus = if (likeRes.isMatchingLikes) LikeStatus.MatchLike else LikeStatus.Like
                                                                dispatch(
                                                                    Msg.LikeSuccess(
                                                                        isMatch = likeRes.isMatchingLikes,
                                                                        likeStatus = likeStatus
                                                                    )
                                                                )
                                                            }

                                                            is LikeResult.Lock -> {
                                                                // The reducer turns a lock into likeStatus None plus
                                                                // the stored lock data, which also reverts the Like
                                                                // that Loading set.
                                                                dispatch(Msg.LikeLock(data = likeRes))
                                                            }
                                                        }
                                                    }
                                                }
                                                else -> {
                                                    // Every other result type, not only errors, undoes
                                                    // the optimistic Like.
                                                    withContext(dispatchersProvider.main) {
                                                        dispatch(Msg.ChangeLikeStatus(likeStatus = LikeStatus.None))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }

                    // The analytics news is fired in its own io coroutine and not awaited, so the
                    // match overlay is hidden right away.
                    onIntent<LikeButtonStore.Intent.HideMatchLikes> {
                        launch(dispatchersProvider.io) {
                            globalNewsDataSource.sendNews(AnalyticsEventNews(analyticsEvent = AnalyticsEvent.ViewMutualSympathyProfile))
                        }
                        dispatch(Msg.HideMatchLikes)
                    }

                    // Clears the stored lock data; the like status stays None, as the lock reply
                    // left it.
                    onIntent<LikeButtonStore.Intent.HideLock> {
                        dispatch(Msg.HideLikeLock)
                    }

                    // Opens a chat with the user held in state; without an Init there is no userId
                    // and the intent is dropped.
                    onIntent<LikeButtonStore.Intent.RouteChat> {
                        val userId = state().userId
                        if (userId != null) {
                            // A missing username becomes an empty string, while gender and photo
                            // URL are passed as they are.
                            val initialData = ChatInitialData(
                                userId = userId,
                                username = state().username ?: "",
                                gender = state().gender,
                                photoUrl = state().photoUrl
                            )
                            globalRouting.openChat(initialData = initialData)
                        }
                    }

                    // Runs after the user confirms the unlike: the confirmation flag is cleared
                    // and the label published first, both even when no userId is set.
                    onIntent<LikeButtonStore.Intent.Unlike> {
                        dispatch(Msg.UnlikeCancel)
                        publish(
                            LikeButtonStore.Label.StartSwitchLike
                        )
                        val userId = state().userId
                        if (userId != null) {
                            launch(dispatchersProvider.io) {
                                // Remembered so the status can be restored if the request fails
                                val likeStatus = state().likeStatus
                                // Loading sets None at once, Success leaves it there, and any
                                // other result restores the saved status. Example: from MatchLike,
                                // Loading shows None, and a failure puts MatchLike back.
                                likeOrNotRepository.unlike(userId).collect { res ->
                                    withContext(dispatchersProvider.main) {
                                        when (res) {
                                            ApiResult.Loading -> {
                                                dispatch(Msg.ChangeLikeStatus(likeStatus = LikeStatus.None))
                                            }
                                            is ApiResult.Success -> {}
                                            else -> {
                                                dispatch(Msg.ChangeLikeStatus(likeStatus = likeStatus))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Closes the unlike prompt without sending anything, so the current like
                    // status is kept.
                    onIntent<LikeButtonStore.Intent.UnlikeCancel> {
                        dispatch(Msg.UnlikeCancel)
                    }

                    // Status updates from the bootstrapper are applied only when they name the
                    // user currently shown; those for any other user are dropped.
                    onAction<LikeButtonStore.Action.SetLike> {
                        if (state().userId == it.userId) {
                            dispatch(Msg.ChangeLikeStatus(it.likeStatus))
                        }
                    }
                },
                reducer = { msg ->
                    when (msg) {
                        is Msg.ChangeLikeStatus -> copy(likeStatus = msg.likeStatus)
                        is Msg.HideLikeLock -> copy(lock = null)
                        is Msg.Init -> copy(
                            userId = msg.userId,
                            username = msg.username,
                            gender = msg.gender,
                            photoUrl = msg.photoUrl,
                            likeStatus = msg.likeStatus
                        )
                        is Msg.LikeSuccess -> copy(
                            likeStatus = msg.likeStatus,
                            isMatch = msg.isMatch
                        )
                        is Msg.HideMatchLikes -> copy(isMatch = false)
                        is Msg.LikeLock -> copy(
                            likeStatus = LikeStatus.None,
                            lock = msg.data
                        )
                        is Msg.UnlikeConfirm -> copy(unlikeConfirm = true)
                        is Msg.UnlikeCancel -> copy(unlikeConfirm = false)
                    }
                }
            ) {}
}
