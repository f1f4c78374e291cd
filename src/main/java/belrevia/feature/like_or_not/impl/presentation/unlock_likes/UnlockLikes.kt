/*
 * Shows the unlock-likes offer as a full-window dialog and connects it to its store through a
 * binder. The binder is created once, with a store from the component holder, dispatchers from the
 * context dependencies and the dialog's own lifecycle, which mirrors the host's. The binder's
 * state drives the screen. Its labels are collected to close the dialog or show a toast. Each
 * button click is sent back to the binder as a view event.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.like_or_not.R
import belrevia.feature.like_or_not.api.domain.unlock_likes.UnlockLikesStore
import belrevia.feature.like_or_not.impl.presentation.unlock_likes.di.UnlockLikesComponentHolder
import belrevia.feature.like_or_not.impl.presentation.unlock_likes.di.UnlockLikesDependencies

@Composable
fun UnlockLikes(
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    val hostLifecycle = LocalLifecycleOwner.current.lifecycle
    // The dialog's own lifecycle follows the host and is destroyed when the dialog leaves composition.
    // The owner is kept, and the effect holds it, as its registry keeps only a weak reference to it.
    val owner = remember {
        object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
    }
    val lifecycle = owner.lifecycle
    // Keyed on the host lifecycle, so a new host swaps the observer. Adding an observer replays
    // the host's past events, which moves the dialog's registry straight to the host's current
    // state.
    DisposableEffect(hostLifecycle) {
        val observer = LifecycleEventObserver { _, event -> owner.lifecycle.handleLifecycleEvent(event) }
        hostLifecycle.addObserver(observer)
        onDispose {
            hostLifecycle.removeObserver(observer)
            // The guard skips the move when the registry never left INITIALIZED or is already
            // DESTROYED.
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                owner.lifecycle.currentState = Lifecycle.State.DESTROYED
            }
        }
    }
    // Remembered, so the store and binder last for the whole time this composable is shown. The
    // cast assumes the context returns an UnlockLikesDependencies for that class key.
    val binder = remember {
        val dependencies =
            context.getContextDependencies().getDependencies(UnlockLikesDependencies::class.java) as UnlockLikesDependencies
        UnlockLikesBinder(
            store = UnlockLikesComponentHolder
                .getOrCreateComponent(context)
                .getUnlockLikesStore(),
            lifecycle = lifecycle,
            dispatchersProvider = dependencies.dispatchersProvider
        )
    }

    val state by binder.state.collectAsState()
    // Keyed on Unit, so collection starts once and is cancelled when the dialog leaves
    // composition.
    LaunchedEffect(Unit) {
        binder.labels
            .collect { handleLabel(it, onDismissRequest, context) }
    }

    // With the platform width off, the Box fills the window, and the screen is centered with 24dp
    // side margins.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            UnlockLikesScreen(
                unlockLikesUIData = state,
                modifier = Modifier.padding(horizontal = 24.dp),
                onClickCloseButton = {
                    binder.dispatch(UnlockLikesView.Event.ClickCloseButton)
                },
                onClickGetAbonementButton = {
                    binder.dispatch(UnlockLikesView.Event.ClickGetAbonementButton)
                },
                onClickGetLikesButton = {
                    binder.dispatch(UnlockLikesView.Event.ClickGetLikesButton)
                }
            )
        }
    }

}

/**
 * Close and NetworkError are matched by equality, and ServiceError by type. Any other label does
 * nothing.
 */
private fun handleLabel(
    label: UnlockLikesStore.Label,
    onDismissRequest: () -> Unit,
    context: Context
) {
    if (label == UnlockLikesStore.Label.Close) {
        onDismissRequest()
    } else if (label == UnlockLikesStore.Label.NetworkError) {
        Toast.makeText(context, R.string.n, Toast.LENGTH_LONG).show()
    } else if (label is UnlockLikesStore.Label.ServiceError) {
        Toast.makeText(context, R.string.o, Toast.LENGTH_LONG).show()
    }
}
