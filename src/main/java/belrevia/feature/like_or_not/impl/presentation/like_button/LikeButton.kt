/*
 * Renders a like button whose state lives in a store reached through LikeButtonBinder. The binder
 * runs on its own lifecycle, which mirrors the host's, and is built once. The composable collects
 * the binder's uiState and sends Event.Init once the user fields are known. The caller's content
 * draws the button from the collected status and forwards clicks as events. The match,
 * unlike-confirm and like-limit dialogs appear from fields of the same state.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner

import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.models.LikeStatus
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialog
import belrevia.feature.like_or_not.impl.presentation.UnlikeConfirmDialog
import belrevia.feature.like_or_not.impl.presentation.like_button.binder.Event
import belrevia.feature.like_or_not.impl.presentation.like_button.binder.LikeButtonBinder
import belrevia.feature.like_or_not.impl.presentation.like_button.di.LikeButtonComponentHolder
import belrevia.feature.like_or_not.impl.presentation.like_button.di.LikeButtonDependencies
import belrevia.feature.like_or_not.impl.presentation.unlock_likes.UnlockLikes

@Composable
fun LikeButton(
    userId: Int?,
    username: String?,
    gender: Gender?,
    photoUrl: String,
    likeStatus: LikeStatus,
    content: @Composable (liked: LikeStatus, onClick: () -> Unit) -> Unit,
) {
    val context = LocalContext.current
    val hostLifecycle = LocalLifecycleOwner.current.lifecycle
    // The button's own lifecycle follows the host's and is destroyed when the button leaves
    // composition, so its binder stops then; a new entry builds a new binder. The effect holds
    // the owner, as its registry keeps only a weak reference to it.
    val buttonOwner = remember {
        object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
    }
    // Keyed on Unit, so the observer stays on the host lifecycle read at first composition. Adding
    // the observer replays the host's past events, which brings the button's registry up to the
    // host's current state.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event -> buttonOwner.lifecycle.handleLifecycleEvent(event) }
        hostLifecycle.addObserver(observer)
        onDispose {
            hostLifecycle.removeObserver(observer)
            // LifecycleRegistry refuses to move from INITIALIZED straight to DESTROYED, so a
            // button disposed before any host event is left as it is.
            if (buttonOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                buttonOwner.lifecycle.currentState = Lifecycle.State.DESTROYED
            }
        }
    }
    // Built once per entry into composition; the cast throws if the context supplies another
    // dependencies type.
    val binder = remember {
        val dependencies = context.getContextDependencies()
            .getDependencies(LikeButtonDependencies::class.java) as LikeButtonDependencies
        LikeButtonBinder(
            LikeButtonComponentHolder.getComponent(context).getLikeButtonStore(),
            buttonOwner.lifecycle,
            dependencies.dispatchersProvider,
        )
    }
    val state = binder.uiState.collectAsState()

    // Runs again only when userId or gender changes, not when username, photoUrl or likeStatus
    // changes. Init is skipped while any of userId, username or gender is null.
    LaunchedEffect(userId, gender) {
        if (userId != null && username != null && gender != null) {
            binder.accept(
                Event.Init(
                    userId = userId,
                    username = username,
                    gender = gender,
                    photoUrl = photoUrl,
                    likeStatus = likeStatus,
                ),
            )
        }
    }

    // Without userId and gender, neither the button nor any dialog is drawn, even though username
    // may still be null.
    if (userId != null && gender != null) {
        // The button shows the status from the store, not the likeStatus argument, which reaches
        // the store only through Init.
        content(state.value.likeStatus) {
            binder.accept(Event.ClickSwitchLikeButton)
        }

        val matchLikesDataState = state.value.matchLikesDialogUsersData
        // The match dialog's visibility comes only from its data being set, so showDialog is
        // always true here.
        if (matchLikesDataState != null) {
            MatchLikesDialog(
                showDialog = true,
                matchLikesDialogUsersData = matchLikesDataState,
                onSecondaryClick = {
                    binder.accept(Event.ClickWriteMessageButton)
                },
                onClickExitButton = {
                    binder.accept(Event.ClickHideMatchLikeButton)
                },
            )
        }

        if (state.value.unlikeConfirmDialogVisible) {
            UnlikeConfirmDialog(
                onDismissRequest = {
                    binder.accept(Event.ClickCloseUnlikeConfirmDialog)
                },
                onClickConfirmButton = {
                    binder.accept(Event.ClickConfirmUnlikeConfirmDialog)
                },
            )
        }

        if (state.value.limitLikesDialogVisible) {
            UnlockLikes(
                onDismissRequest = {
                    binder.accept(Event.ClickHideLikeLock)
                },
            )
        }
    }
}
