/*
 * Connects a LikeButtonStore to a screen lifecycle. UI events come in through accept,
 * eventToIntent turns them into store intents, and they reach the store only while the lifecycle
 * is started. Store states are mapped into LikeButtonUIData and published on uiState during that
 * same started window. Store labels are forwarded to labelsFlow only between resume and pause.
 * Both bindings run on the provider's main dispatcher, and callers observe uiState and labelsFlow
 * while pushing events through accept.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button.binder

import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import androidx.lifecycle.Lifecycle
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.presentation.models.LikeStatus as PresentationLikeStatus
import belrevia.feature.like_or_not.api.domain.like_button_store.LikeButtonStore
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData
import belrevia.feature.like_or_not.impl.presentation.like_button.LikeButtonUIData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

internal class LikeButtonBinder(
    private val store: LikeButtonStore,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {

    /**
     * Has no replay and one extra buffer slot, so tryEmit does not suspend; an event emitted while
     * the START_STOP binding is not collecting has no subscriber and is not delivered to the
     * store.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    private val _uiState = MutableStateFlow(value = LikeButtonUIData())
    val uiState: StateFlow<LikeButtonUIData> = _uiState

    /**
     * Replays the last label to each new collector, so a label forwarded just before a collector
     * subscribes is still seen once it subscribes.
     */
    private val labels = MutableSharedFlow<LikeButtonStore.Label>(replay = 1)
    val labelsFlow: SharedFlow<LikeButtonStore.Label> = labels

    init {
        lifecycle.asEssentyLifecycle().apply {
            bind(
                lifecycle = this,
                mode = BinderLifecycleMode.START_STOP,
                mainContext = dispatchersProvider.main
            ) {
                // Every event maps to exactly one non-null intent, so mapNotNull here never
                // filters anything out.
                events.mapNotNull(eventToIntent) bindTo store

                store.states bindTo { state ->
                    _uiState.emit(
                        LikeButtonUIData(
                            likeStatus = when (state.likeStatus) {
                                // Any domain status other than these three falls to the else
                                // branch and shows as None.
                                LikeStatus.Like -> PresentationLikeStatus.Like
                                LikeStatus.MatchLike -> PresentationLikeStatus.MatchLike
                                LikeStatus.None -> PresentationLikeStatus.None
                                else -> PresentationLikeStatus.None
                            },
                            matchLikesDialogUsersData = if (state.isMatch) {
                                // Built only while state.isMatch is true: the current user's
                                // gender and photo fill the first slot and the other user's fill
                                // the second.
                                MatchLikesDialogUsersData(
                                    firstUserGenderIsMale = state.myGender is Gender.Male,
                                    firstUserPhotoUrl = state.myPhotoUrl,
                                    secondUserGenderIsMale = state.gender is Gender.Male,
                                    secondUserPhotoUrl = state.photoUrl,
                                )
                            } else {
                                null
                            },
                            unlikeConfirmDialogVisible = state.unlikeConfirm,
                            limitLikesDialogVisible = state.lock != null
                        )
                    )
                }
            }

            // Uses a narrower window than the state binding, so label forwarding stops whenever
            // the lifecycle is paused, even if it is still started.
            bind(
                lifecycle = this,
                mode = BinderLifecycleMode.RESUME_PAUSE,
                mainContext = dispatchersProvider.main
            ) {
                store.labels bindTo { label ->
                    labels.emit(label)
                }
            }
        }
    }

    fun accept(event: Event) {
        // Non-suspending, so it can be called straight from UI callbacks; its boolean result is
        // ignored.
        events.tryEmit(event)
    }
}

/**
 * Translates each UI event into one store intent; for Init it also converts the presentation like
 * status into the domain LikeStatus, the reverse of the mapping in the state binding.
 */
private val eventToIntent: (Event) -> LikeButtonStore.Intent = { event ->
    when (event) {
        is Event.Init -> LikeButtonStore.Intent.Init(
            event.userId,
            event.username,
            event.gender,
            event.photoUrl,
            when (event.likeStatus) {
                PresentationLikeStatus.Like -> LikeStatus.Like
                PresentationLikeStatus.MatchLike -> LikeStatus.MatchLike
                PresentationLikeStatus.None -> LikeStatus.None
            }
        )
        is Event.ClickSwitchLikeButton -> LikeButtonStore.Intent.SwitchLike
        Event.ClickHideMatchLikeButton -> LikeButtonStore.Intent.HideMatchLikes
        Event.ClickHideLikeLock -> LikeButtonStore.Intent.HideLock
        Event.ClickWriteMessageButton -> LikeButtonStore.Intent.RouteChat
        Event.ClickCloseUnlikeConfirmDialog -> LikeButtonStore.Intent.UnlikeCancel
        Event.ClickConfirmUnlikeConfirmDialog -> LikeButtonStore.Intent.Unlike
    }
}
