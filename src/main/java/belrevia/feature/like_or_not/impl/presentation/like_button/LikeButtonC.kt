/*
 * Wraps caller-supplied content in a clickable box that drives a like toggle through a binder over
 * the like button store, and shows the match, unlike-confirm and like-limit dialogs that the
 * binder's state asks for. The button gets its own lifecycle owner that mirrors the host's, and
 * the binder is built once against that lifecycle. Init is sent once userId, username and gender
 * are all known. Clicks and dialog buttons send further events, and StartSwitchLike labels are
 * passed on to the caller's callback.
 */
package belrevia.feature.like_or_not.impl.presentation.like_button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.models.LikeStatus
import belrevia.feature.like_or_not.api.domain.like_button_store.LikeButtonStore
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialog
import belrevia.feature.like_or_not.impl.presentation.UnlikeConfirmDialog
import belrevia.feature.like_or_not.impl.presentation.like_button.binder.Event
import belrevia.feature.like_or_not.impl.presentation.like_button.binder.LikeButtonBinder
import belrevia.feature.like_or_not.impl.presentation.like_button.di.LikeButtonComponentHolder
import belrevia.feature.like_or_not.impl.presentation.like_button.di.LikeButtonDependencies
import belrevia.feature.like_or_not.impl.presentation.unlock_likes.UnlockLikes

@Composable
fun LikeButtonC(
    modifier: Modifier,
    userId: Int?,
    username: String?,
    gender: Gender?,
    photoUrl: String,
    likeStatus: LikeStatus,
    onStartSwitchLike: () -> Unit,
    content: @Composable (LikeStatus) -> Unit
) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The button's own lifecycle follows the host's and is destroyed when the button leaves
    // composition, so its binder stops then; a new entry builds a new binder. The effect holds
    // the owner, as its registry keeps only a weak reference to it.
    val buttonOwner = remember {
        object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
    }
    // Keyed on Unit, so the observer is added once per composition entry and stays on the host
    // owner captured then, even if LocalLifecycleOwner later changes.
    DisposableEffect(Unit) {
        // Adding the observer replays the host's events up to its current state, so the button's
        // lifecycle catches up at once and then follows every later host event.
        val observer = LifecycleEventObserver { _, event -> buttonOwner.lifecycle.handleLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Skipped when the button is still INITIALIZED or already DESTROYED through a
            // forwarded host event, since the registry does not move straight from INITIALIZED to
            // DESTROYED.
            if (buttonOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                buttonOwner.lifecycle.currentState = Lifecycle.State.DESTROYED
            }
        }
    }

    // The dependency lookup result is cast with as, so a lookup returning another type throws
    // ClassCastException on first composition.
    val binder = remember {
        val deps = context
            .getContextDependencies()
            .getDependencies(LikeButtonDependencies::class.java) as LikeButtonDependencies

        LikeButtonBinder(
            store = LikeButtonComponentHolder
                .getComponent(context)
                .getLikeButtonStore(),
            lifecycle = buttonOwner.lifecycle,
            dispatchersProvider = deps.dispatchersProvider
        )
    }
    // Reading the value here makes the whole function recompose on every uiState change.
    val viewState = binder.uiState.collectAsState().value

    // событие на обновление данных
    LaunchedEffect(key1 = userId, key2 = gender) {
        // Nothing is sent while any of these is null, so until then the binder keeps its initial
        // state.
        if (userId != null && username != null && gender != null) {
            binder.accept(
                Event.Init(
                    userId = userId,
                    username = username,
                    gender = gender,
                    photoUrl = photoUrl,
                    likeStatus = likeStatus
                )
            )
        }
    }

    // Lets the collector, started once, call the latest callback without restarting collection
    // when the caller passes a new lambda.
    val currentOnStartSwitchLike = rememberUpdatedState(onStartSwitchLike)
    LaunchedEffect(key1 = Unit) {
        binder.labelsFlow.collect {

            when (it) {
                LikeButtonStore.Label.StartSwitchLike -> currentOnStartSwitchLike.value()
            }
        }
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.clickable {
            binder.accept(Event.ClickSwitchLikeButton)
        }
    ) {
        // Content gets the binder's likeStatus, not the likeStatus parameter, so the shown status
        // follows store state after Init.
        content(viewState.likeStatus)
    }

    // showDialog is always true here, so the dialog closes only when the state drops
    // matchLikesDialogUsersData.
    viewState.matchLikesDialogUsersData?.let {
        MatchLikesDialog(
            showDialog = true,
            matchLikesDialogUsersData = it,
            onClickExitButton = { binder.accept(Event.ClickHideMatchLikeButton) },
            onSecondaryClick = { binder.accept(Event.ClickWriteMessageButton) }
        )
    }

    if (viewState.unlikeConfirmDialogVisible) {
        UnlikeConfirmDialog(
            onDismissRequest = {
                binder.accept(Event.ClickCloseUnlikeConfirmDialog)
            },
            onClickConfirmButton = {
                binder.accept(Event.ClickConfirmUnlikeConfirmDialog)
            }
        )
    }

    // Shown while the flag is set; its callback sends ClickHideLikeLock to the binder.
    if (viewState.limitLikesDialogVisible) {
        UnlockLikes {
            binder.accept(Event.ClickHideLikeLock)
        }
    }
}
