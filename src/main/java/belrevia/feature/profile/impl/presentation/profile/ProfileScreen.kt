/*
 * Renders a user's profile and turns taps into events for a ProfileBinder that is built once from
 * the context's dependencies and owns all screen state. The binder's state flow drives the context
 * menu, the block confirmation dialog and a collapsing toolbar, whose list content is chosen by
 * the state's status. One-off labels from the binder are collected separately and turned into
 * clipboard copies or share intents. Gift sending is the one action that skips the binder: it goes
 * to the caller's onSendGift callback, built from the current state's user ID, toolbar title,
 * gender and thumbnail URL.
 */
package belrevia.feature.profile.impl.presentation.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import belrevia.core.resources.progressIndicatorColor
import belrevia.core.resources.searchChipBackground
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.ConfirmDialog
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.composables.CollapsingToolbar
import belrevia.core.utils.presentation.common.composables.lastItemAtBottomArrangement
import belrevia.feature.profile.R
import belrevia.feature.profile.api.domain.profile_store.ProfileStore
import belrevia.feature.profile.impl.presentation.profile.binder.Event
import belrevia.feature.profile.impl.presentation.profile.binder.ProfileBinder
import belrevia.feature.profile.impl.presentation.profile.blocks.SimilarUsersBlock
import belrevia.feature.profile.impl.presentation.profile.di.ProfileComponentHolder
import belrevia.feature.profile.impl.presentation.profile.di.ProfileDependencies

/**
 * Gift requests reach onSendGift only when state.userId is non-null; a null ID makes any gift tap
 * do nothing. The index is the carousel position when the gift comes from the photo header, and
 * null from the context menu or the success content.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
fun ProfileScreen(
    initialData: ProfileStore.State.InitialData,
    onClickHighlightedButton: () -> Unit,
    onSendGift: (userId: Int, photoModelId: String?, isMale: Boolean, businessSubscription: String?, index: Int?) -> Unit
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val colors = MaterialTheme.colors
    // rememberSaveable restores this timestamp from saved state when the screen is recreated, so
    // the top ad key stays the same across recreation. It is recomputed, as the current time in
    // milliseconds, only when the value returned by getCreateTime changes.
    val topAdKey = rememberSaveable(context.getCreateTime()) { mutableLongStateOf(System.currentTimeMillis()) }
    // Built the same way as topAdKey, so the two keys start from the same or nearly the same
    // millisecond.
    val bottomAdKey = rememberSaveable(context.getCreateTime()) { mutableLongStateOf(System.currentTimeMillis()) }
    // remember has no keys, so the binder is built once per composition and keeps the initialData
    // and lifecycle it first saw. Passing a different initialData later does not rebuild it.
    val binder = remember {
        // The cast throws if getDependencies returns null or an object of another type, so the
        // dependencies must be registered before this screen is composed.
        val dependency = context.getContextDependencies().getDependencies(ProfileDependencies::class.java) as ProfileDependencies
        val store = ProfileComponentHolder.initAndGet(context, dependency).getProfileStore()
        ProfileBinder(
            initialData = initialData,
            store = store,
            lifecycle = lifecycle,
            resources = context.resources,
            dispatchersProvider = dependency.dispatchersProvider,
        )
    }
    // Each new state emitted by the binder recomposes the screen. Every click lambda below reads
    // state when it runs, not when it was built.
    val state by binder.state.collectAsState()

    // The Unit key starts the collection once, when the screen enters composition, and cancels it
    // when the screen leaves. Labels other than CopyUserId and Share are dropped here.
    LaunchedEffect(Unit) {
        binder.labels.collect {
            when (it) {
                is ProfileStore.Label.CopyUserId -> context.copyUserId(userId = it.userId)
                is ProfileStore.Label.Share -> context.share(subject = it.subject, message = it.message)
                else -> {}
            }
        }
    }

    // The binder owns the menu's visibility. Dismissing goes through HideContextMenu instead of
    // local state, so the menu stays shown until the binder clears contextMenuVisible.
    if (state.contextMenuVisible) {
        // This captured userId is only passed to ContextMenu for display. The gift lambda reads
        // state.userId again when it is clicked.
        val userId = state.userId
        ContextMenu(
            true,
            userId = userId,
            onClickSendGiftButton = {
                state.userId?.let { userId ->
                    onSendGift(userId, state.titleToolbar, state.gender is Gender.Male, state.thumbUrl, null)
                }
            },
            onClickShareFriendButton = { binder.dispatch(Event.ClickShareButton) },
            onClickComplaintButton = { binder.dispatch(Event.ClickComplaintButton) },
            onClickBlockButton = { binder.dispatch(Event.ClickBlockUserButton) },
            onClickCopyIdButton = { binder.dispatch(Event.ClickCopyUserIdButton) },
            onDismissRequest = { binder.dispatch(Event.HideContextMenu) },
        )
    }

    // The dialog is shown for as long as confirmBlockUserTitle is non-null, with that value as its
    // message. Cancel and confirm both go to the binder, which is expected to clear the title.
    state.confirmBlockUserTitle?.let { blockMessage ->
        ConfirmDialog(
            message = blockMessage,
            onDismiss = { binder.dispatch(Event.ClickCancelBlockUserButton) },
            onConfirm = { binder.dispatch(Event.ClickConfirmBlockUserButton) },
        )
    }

    // The four statuses listed here are exactly the branches below whose last item is
    // SimilarUsersBlock, so they use lastItemAtBottomArrangement. Success, Loading and both error
    // statuses use Arrangement.Top.
    val arrangement = when (state.status) {
        is UIData.Status.UserIsIgnoring, is UIData.Status.UserIsInactive,
        is UIData.Status.UserNotFound, is UIData.Status.YouHaveBeenIgnored, -> lastItemAtBottomArrangement
        else -> Arrangement.Top
    }
    // collapsible and header both follow state.toolbarContentVisible, so the photo carousel exists
    // only when that flag is set.
    CollapsingToolbar(
        title = state.titleToolbar,
        actionIconRes = if (state.toolbarControlVisible) {
            // The notification icon is passed only while toolbarControlVisible is set; otherwise
            // null is passed.
            R.mipmap.ic_notification
        } else {
            null
        },
        startIconRes = R.mipmap.ic_back,
        endIconRes = R.mipmap.ic_context_menu,
        onNavigationClick = {
            binder.dispatch(Event.ClickNavigationButton)
        },
        onActionClick = {
            binder.dispatch(Event.ClickContextMenuButton)
        },
        collapsible = state.toolbarContentVisible,
        header = if (state.toolbarContentVisible) {
            {
                // hasPhotos is derived from photoList rather than stored in state. For example, an
                // empty list gives false, while the same empty list is still passed as photoList.
                ProfilePhotoCarousel(
                    title = state.titleToolbar,
                    hasPhotos = state.photoList.isNotEmpty(),
                    photoList = state.photoList,
                    useAltIcon = state.isFavorite,
                    userId = state.userId,
                    userName = state.name,
                    gender = state.gender,
                    thumbUrl = state.thumbUrl,
                    likeStatus = state.likeStatus,
                    onClickFavoriteButton = { binder.dispatch(Event.ClickFavoriteButton) },
                    onClickSendRandomGiftButton = { index ->
                        state.userId?.let { userId ->
                            onSendGift(
                                userId,
                                state.titleToolbar,
                                state.gender is Gender.Male,
                                state.thumbUrl,
                                index,
                            )
                        }
                    },
                )
            }
        } else {
            null
        },
        verticalArrangement = arrangement,
        content = {
            when (val status = state.status) {
                // The content lambda is a list scope, which is why each branch emits item blocks.
                // The success branch hands its items to success with the two saved ad keys read as
                // plain longs.
                UIData.Status.Success -> success(
                    lifecycle = lifecycle,
                    topAdKey = topAdKey.getTopAdKey(),
                    bottomAdKey = bottomAdKey.getBottomAdKey(),
                    username = initialData.username,
                    uiData = state,
                    onClickSendGiftButton = {
                        state.userId?.let { userId ->
                            onSendGift(
                                userId,
                                state.titleToolbar,
                                state.gender is Gender.Male,
                                state.thumbUrl,
                                null,
                            )
                        }
                    },
                    onSendEvent = { binder.dispatch(it) },
                    onClickHighlightedButton = { onClickHighlightedButton() },
                )

                // A single unkeyed item with a 24 dp spinner, centred with 24 dp of padding on
                // every side.
                UIData.Status.Loading -> {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(24.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = colors.progressIndicatorColor,
                                strokeWidth = 3.dp,
                            )
                        }
                    }
                }

                // NetworkError and ServiceError build the same layout and differ only in their
                // text resource and item key. Both dispatch ClickRetryButton, so the binder
                // decides what a retry reloads.
                UIData.Status.NetworkError -> {
                    item(key = "NetworkError") {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            text = stringResource(R.string.network_error),
                            style = TextStyle(
                                color = colors.searchChipBackground,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        RoundedIconButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .heightIn(min = 48.dp),
                            text = stringResource(R.string.retry),
                            isLoading = false,
                            onClick = { binder.dispatch(Event.ClickRetryButton) },
                        )
                    }
                }

                is UIData.Status.ServiceError -> {
                    item(key = "ServiceError") {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            text = stringResource(R.string.service_error),
                            style = TextStyle(
                                color = colors.searchChipBackground,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        RoundedIconButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .heightIn(min = 48.dp),
                            text = stringResource(R.string.retry),
                            isLoading = false,
                            onClick = { binder.dispatch(Event.ClickRetryButton) },
                        )
                    }
                }

                is UIData.Status.UserIsIgnoring -> {
                    // The message text comes from the status object itself, not from a resource.
                    // The button offers to unblock, because in this status the user is being
                    // ignored.
                    item(key = "UserIsIgnoring") {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            text = status.message,
                            style = TextStyle(
                                color = colors.searchChipBackground,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        RoundedIconButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .heightIn(min = 48.dp),
                            text = stringResource(R.string.unblock_user),
                            isLoading = false,
                            onClick = { binder.dispatch(Event.ClickUnblockUserButton) },
                        )
                    }
                    // The key "SimilarUsersBlock" appears in four branches. Only one branch is
                    // emitted per composition, so each key stays unique within the list.
                    item(key = "SimilarUsersBlock") {
                        SimilarUsersBlock(username = initialData.username, lifecycle = lifecycle)
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                is UIData.Status.UserIsInactive -> {
                    // Unlike the other message branches, this one has no action button and no
                    // horizontal padding on its text.
                    item(key = "UserIsInactive") {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = status.message,
                            style = TextStyle(
                                color = colors.searchChipBackground,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                    item(key = "SimilarUsersBlock") {
                        SimilarUsersBlock(username = initialData.username, lifecycle = lifecycle)
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                is UIData.Status.UserNotFound -> {
                    // This is the only message styled bold. Like UserIsInactive, it offers no
                    // button before the similar users block.
                    item(key = "UserNotFound") {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = status.message,
                            style = TextStyle(
                                color = colors.searchChipBackground,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }

                    item(key = "SimilarUsersBlock") {
                        SimilarUsersBlock(username = initialData.username, lifecycle = lifecycle)
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                is UIData.Status.YouHaveBeenIgnored -> {
                    // ClickBlockUserWithoutConfirmButton is a separate event from
                    // ClickBlockUserButton in the context menu, which goes through the
                    // confirmBlockUserTitle dialog.
                    item(key = "YouHaveBeenIgnored") {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            text = status.message,
                            style = TextStyle(
                                color = colors.searchChipBackground,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        RoundedIconButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .heightIn(min = 48.dp),
                            text = stringResource(R.string.block_user),
                            isLoading = false,
                            onClick = { binder.dispatch(Event.ClickBlockUserWithoutConfirmButton) },
                        )
                    }
                    item(key = "SimilarUsersBlock") {
                        SimilarUsersBlock(username = initialData.username, lifecycle = lifecycle)
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                else -> {}
            }
        },
    )
}

/**
 * Both helpers return the same longValue field of whichever state they are called on. Which ad key
 * is used depends only on the receiver, topAdKey or bottomAdKey.
 */
private fun MutableLongState.getTopAdKey() = longValue
private fun MutableLongState.getBottomAdKey() = longValue

/**
 * Sends a plain-text ACTION_SEND with the subject and message as extras. It is wrapped in a
 * chooser titled from share_chooser_title, so the user picks the target app each time.
 */
private fun Context.share(subject: String, message: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, message)
    intent.type = "text/plain"
    startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_title)))
}

/**
 * The clip is labelled "memberId" and holds the decimal form of the ID, so userId 1234 is copied
 * as the text "1234". It replaces whatever was on the primary clipboard.
 */
private fun Context.copyUserId(userId: Int) {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("memberId", userId.toString())
    clipboard.setPrimaryClip(clip)

    // A short toast confirms the copy. It is shown after setPrimaryClip returns.
    Toast.makeText(this, R.string.user_id_copied, Toast.LENGTH_SHORT).show()
}
