/*
 * Shows a list of dialogs as a Compose screen inside a fragment, with tabs, a filter menu, paged
 * loading, ad banners and confirm dialogs. Screen renders each ViewModel that arrives on
 * stateRelay, listens to DialogsFeature.News on eventRelay, and turns every user action into a
 * UIEvent through emitEvent. The remaining public methods do the work that needs the activity, its
 * router or the fragment manager: leaving the screen, opening a chat, asking for notification
 * permission and showing popups. onCreate must run first, because it stores the host activity and
 * fills the @Inject fields that Screen and those methods read. onDestroy may tear down the shared
 * dialogs scope and the ad holder.
 */
package com.bratevan.net.presentation.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.bratevan.net.di.featuresscope.dialogs.DialogsScopedComponent
import com.bratevan.net.di.main.dialogs.DialogsUIInjector
import com.bratevan.net.features.main.dialogs.DialogsFeature
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.chat.composables.ConfirmDialog
import com.bratevan.net.presentation.main.common.TurnOnPushNotificationsComposable
import belrevia.core.resources.tabsBackground
import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.core.utils.permissions.requestNotificationPermission
import belrevia.core.utils.presentation.common.BurgerCounterIconFromActivity
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.ContactItem
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.NotSuccessPlaceholder
import belrevia.core.utils.presentation.common.infiniteListHandler
import belrevia.core.utils.presentation.common.toolbar
import belrevia.core.utils.presentation.common.composables.BelreviaDropDownMenu
import belrevia.core.utils.presentation.common.composables.BelreviaTabs
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.api.domain.routePromoTarget
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.BannerForList
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment
import belrevia.feature.popups.api.domain.PopupStarter
import date123.me.dating.app.R
import javax.inject.Inject

/**
 * The type arguments make UIEvent what the fragment emits, ViewModel the state it draws and
 * DialogsFeature.News the one-off messages it receives.
 */
class DialogsFragment :
    ComposeObservableSourceFragment<UIEvent, ViewModel, DialogsFeature.News>(),
    FragmentBackButtonListener {

    @Inject
    lateinit var bindingsFactory: BindingsFactory

    /**
     * Kept so that Screen can read the top window inset of the host activity.
     */
    private lateinit var belreviaActivityBase: BelreviaActivityBase

    /**
     * Wraps the route to the subscriptions screen in showBuySubscriptionsScreen.
     */
    @Inject
    lateinit var popupStarter: PopupStarter

    @Inject
    lateinit var appRouting: AppRouting

    /**
     * Follows the target of a tapped ad banner, after ClickPromo has been emitted.
     */
    @Inject
    lateinit var promoRouter: PromoRouter

    /**
     * Recomposes on every new ViewModel; all callbacks only emit UIEvents, apart from banner
     * routing and haptics.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Screen() {
        val density = LocalDensity.current
        val colors = MaterialTheme.colors

        // Until stateRelay emits, a default ViewModel is drawn, and the subscription lives only as
        // long as this composition.
        val state by stateRelay.subscribeAsState(
            initial = ViewModel()
        )

        // One list state is shared by the pointer hit test, the LazyColumn and
        // infiniteListHandler, so all three see the same visible items.
        val listState = rememberLazyListState()

        // Keyed on eventRelay, so it subscribes again only if the relay object changes, and it
        // disposes the subscription when Screen leaves composition.
        DisposableEffect(eventRelay) {
            val disposable = eventRelay.subscribe {
                when (it) {
                    is DialogsFeature.News.Error -> {

                    }
                    else -> Unit
                }
            }
            onDispose { disposable.dispose() }
        }

        // Stacks, top to bottom: the inset spacer, the toolbar, the tab row, the list (which takes
        // the remaining height) and an optional push banner.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_color))
        ) {
            // Converts the inset from pixels to dp, so 72 px at density 3 gives a 24 dp bar in the
            // dark primary colour.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(density) { belreviaActivityBase.getInsetTop().toDp() })
                    .background(colorResource(id = R.color.colorPrimaryDark))
            )

            // zIndex 0.9 draws the toolbar above siblings left at the default zIndex of 0 wherever
            // they overlap.
            Box(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .zIndex(0.9f)
            ) {
                // Gets the check icon only while markAllMessagesAsReadButtonVisible is true and
                // gets null otherwise.
                toolbar(
                    modifier = Modifier,
                    navigationIcon = { BurgerCounterIconFromActivity() },
                    title = stringResource(id = R.string.contacts_title),
                    actionIcon = if (state.markAllMessagesAsReadButtonVisible)
                        R.mipmap.ic_check
                    else
                        null,
                    onNavigationClick = {},
                    onActionClick = {
                        emitEvent(UIEvent.ClickMarkAllMessagesAsReadButton)
                    }
                )
            }

            // The trailing end padding leaves room after the dropdown, while weight(1f) on the
            // tabs lets them fill the rest of the width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.tabsBackground)
                    .padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tab indices map 0 to all messages and 1 to new messages; any other index emits
                // nothing.
                BelreviaTabs(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
                    titles = arrayListOf(stringResource(R.string.messages_tabs_all), stringResource(R.string.messages_tabs_new)),
                    initialTab = state.tabSelectedIndex,
                    onSelected = {
                        when (it) {
                            0 -> {
                                emitEvent(UIEvent.ClickAllMessagesTab)
                            }
                            1 -> {
                                emitEvent(UIEvent.ClickNewMessagesTab)
                            }
                        }
                    }
                )

                // The order of the four strings fixes which filter each selection means, and
                // whatever the menu passes back goes unchanged into ClickUserFilterValue.
                BelreviaDropDownMenu(
                    items = arrayListOf(
                        stringResource(id = R.string.filter_contacts_item_all),
                        stringResource(id = R.string.filter_contacts_item_active),
                        stringResource(id = R.string.filter_contacts_item_favorite),
                        stringResource(id = R.string.filter_contacts_item_online)
                    ),
                    action = {
                        emitEvent(UIEvent.ClickUserFilterValue(it))
                    },
                    index = state.dropDownMenuSelectedIndex,
                    modifier = Modifier
                )
            }

            // isRefreshing goes back to false straight after SwipeRefresh is emitted, so the pull
            // indicator never stays open; state.loading shows progress instead.
            val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {
                    emitEvent(UIEvent.SwipeToRefresh)

                    swipeRefreshState.isRefreshing = false
                },
                modifier = Modifier.weight(1f)
            ) {
                // While placeholder data is present, it replaces the list, the loaders and the
                // paging area completely.
                if (state.notSuccessPlaceholderData != null) {
                    NotSuccessPlaceholder(
                        notSuccessPlaceholderData = state.notSuccessPlaceholderData!!,
                        modifier = Modifier
                    )
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Read here, in composable scope, because the long-click lambda cannot
                        // read composition locals.
                        val haptic = LocalHapticFeedback.current

                        // Written by the pointerInput hit test and read by the click handlers, so
                        // the row under the finger decides which item a click belongs to.
                        var tappedItemIndex: Int? by remember {
                            mutableStateOf(null)
                        }

                        // Compared with each row index to choose the single row drawn as swiped.
                        var longPressedItemIndex: Int? by remember {
                            mutableStateOf(null)
                        }

                        // Together with the bottom offset below, this is passed to every
                        // ContactItem as its slideOffset and progress.
                        var contentStartPositionTopOffset by remember {
                            mutableStateOf(0f)
                        }

                        var contentStartPositionBottomOffset by remember {
                            mutableStateOf(0f)
                        }

                        // The pointerInput sits on the list itself, so it sees every press before
                        // any row's combinedClickable does.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInput(Unit) {
                                    // Remembers which visible item is under the pointer before the items handle the event
                                    forEachGesture {
                                        awaitPointerEventScope {
                                            // Reading on the Initial pass runs this code before
                                            // the children handle the same event.
                                            val event = awaitPointerEvent(PointerEventPass.Initial)
                                            // Finds the first visible item whose span contains the
                                            // pointer y, measured from the top of the list
                                            // viewport.
                                            listState.layoutInfo.visibleItemsInfo.firstOrNull {
                                                // Only the first pointer change counts, so in a
                                                // multi-touch press only one finger chooses the row.
                                                val y = event.changes[0].position.y.toInt()
                                                // Both ends are inclusive, so y=200 with items at
                                                // offset 120 of size 80 and at offset 200 matches
                                                // the first one, because firstOrNull stops there.
                                                it.offset <= y && y <= it.offset + it.size
                                            }?.let {
                                                // This is the absolute item index, and when nothing
                                                // matches the previous value stays in place.
                                                tappedItemIndex = it.index
                                            }
                                            // The press is only recorded, not consumed, so the
                                            // row's combinedClickable still receives it.
                                        }
                                    }
                                },
                            state = listState
                        ) {
                            // Each entry produces a contact row, a divider and, if
                            // state.advertising has data for the same index, a banner.
                            itemsIndexed(state.items) { index, item ->
                                ContactItem(
                                    contactItemData = item,
                                    modifier = Modifier.combinedClickable(
                                        onLongClick = {
                                            tappedItemIndex?.let { tappedIndex ->
                                                if (state.items[tappedIndex].removable) {
                                                    // The long press looks up the item by the hit-tested
                                                    // index, not by this row's index, and only removable
                                                    // items give haptic feedback and emit their id.
                                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                                    emitEvent(UIEvent.LongClickDialogItem(state.items[tappedIndex].id))
                                                }
                                            }
                                        },
                                        onClick = {
                                            if (index == tappedItemIndex) {
                                                // A tap counts only when the pointer hit test agrees
                                                // with this row's index, so a mismatch is ignored.
                                                emitEvent(UIEvent.ClickDialogItem(item.id))
                                            }
                                        }
                                    ),
                                    onClickHighlightedTitle = {
                                        emitEvent(UIEvent.ClickHighlightedTitle)
                                    },
                                    isSwiped = index == longPressedItemIndex,
                                    slideOffset = contentStartPositionTopOffset,
                                    progress = contentStartPositionBottomOffset
                                )

                                // A thin divider follows every contact row; banners add their own
                                // divider below.
                                Divider(
                                    modifier = Modifier.height(0.5.dp),
                                    color = colorResource(R.color.color_divider_dark)
                                )

                                // If advertising is null, no row gets a banner.
                                val advertisingData = state.advertising?.get(index)
                                if (advertisingData != null) {
                                    // Position of this row within nativeAdvertisingOnly, matched on
                                    // the first value of each pair. Example: for [(3, x), (10, y)]
                                    // and index 10 this gives 1. It is -1 when no pair matches and
                                    // null when nativeAdvertisingOnly is null.
                                    val relativePosition = state.nativeAdvertisingOnly?.indexOfFirst {
                                        it.first == index
                                    }

                                    // Remembered inside the item, so each banner row keeps its own
                                    // flag.
                                    var dividerEnabled by remember {
                                        mutableStateOf(false)
                                    }

                                    // The first lambda argument of route is ignored; only the
                                    // target is emitted as ClickPromo and then routed.
                                    BannerForList(
                                        integer = relativePosition,
                                        advertisingUIData = advertisingData,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .onSizeChanged {
                                                // The divider appears only once the banner has a
                                                // height greater than zero, so an empty banner
                                                // leaves no stray line.
                                                dividerEnabled = it.height > 0
                                            },
                                        route = { _, target ->
                                            emitEvent(UIEvent.ClickPromo(target))
                                            promoRouter.routePromoTarget(target)
                                        }
                                    )

                                    // Drawn after the banner so it sits below it in the item.
                                    if (dividerEnabled) {
                                        Divider(
                                            modifier = Modifier.height(0.5.dp),
                                            color = colorResource(R.color.color_divider_dark)
                                        )
                                    }
                                }
                            }
                            // The bottom loader is an extra list item after every row, so it
                            // scrolls with the content.
                            if (state.loading is ViewModel.Loading.Bottom) {
                                item {
                                    CircularProgressIndicator()
                                }
                            }
                        }

                        // The centered loader is drawn in the Box on top of the list and aligned
                        // to its centre.
                        if (state.loading is ViewModel.Loading.Centered) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(32.dp),
                                color = colorResource(id = R.color.button_colorPrimary),
                                strokeWidth = 4.dp
                            )
                        }
                    }
                }
            }

            // Placed after the list, so the Column keeps the banner at the bottom while the list
            // keeps the weighted space above it.
            if (state.turnOnPushNotificationsData.visible) {
                TurnOnPushNotificationsComposable(
                    modifier = Modifier.fillMaxWidth(),
                    title = state.turnOnPushNotificationsData.firstTitle,
                    primaryText = state.turnOnPushNotificationsData.secondTitle,
                    secondaryText = state.turnOnPushNotificationsData.buttonTitle,
                    onClose = {
                        emitEvent(UIEvent.ClickClosePushNotifyWarningButton)
                    },
                    onTurnOn = {
                        emitEvent(UIEvent.ClickTurnOnPushNotifyWarningButton)
                    }
                )
            }
        }

        // Called after the Column, so whichever confirm dialog is chosen is drawn over the whole
        // screen; None draws nothing.
        when (val dialog = state.modalDialog) {
            is ViewModel.ModalDialog.DeleteDialog -> {
                ConfirmDialog(
                    data = dialog.confirmDialogData,
                    onDismiss = {
                        emitEvent(UIEvent.ClickCancelDeleteDialog)
                    },
                    onConfirm = {
                        emitEvent(UIEvent.ClickConfirmDeleteDialog)
                    }
                )
            }
            is ViewModel.ModalDialog.MarkAllMessagesAsRead -> {
                ConfirmDialog(
                    data = dialog.confirmDialogData,
                    onDismiss = {
                        emitEvent(UIEvent.ClickCancelMarkAllMessagesAsRead)
                    },
                    onConfirm = {
                        emitEvent(UIEvent.ClickConfirmMarkAllMessagesAsRead)
                    }
                )
            }
            // Draws nothing.
            ViewModel.ModalDialog.None -> {

            }
        }

        // While more pages exist, infiniteListHandler is given listState and emits
        // ScrollToNextPortionLabel as its callback; after allItemsReceived turns true the handler
        // is no longer composed.
        if (!state.allItemsReceived) {
            listState.infiniteListHandler {
                emitEvent(UIEvent.ScrollToNextPortionLabel)
            }
        }
    }

    /**
     * Under AppActivity the router leaves this screen; any other host activity simply finishes.
     */
    fun exitScreen() {
        when (val activity = requireActivity()) {
            is AppActivity -> activity.router.exit()
            else -> activity.finish()
        }
    }

    /**
     * Does nothing once the fragment has no context, and both the immediate action and the
     * permission result emit the same event, so the warning state is checked again either way.
     */
    fun goToPushNotificationsSettings() {
        context?.run {
            requestNotificationPermission(
                action = {
                    emitEvent(UIEvent.UpdatePushNotifyWarningStatus)
                },
                actionResult = {
                    emitEvent(UIEvent.UpdatePushNotifyWarningStatus)
                }
            )
        }
    }

    /**
     * Opens the subscriptions screen on the no-ads carousel tab, run through popupStarter.
     */
    fun showBuySubscriptionsScreen() {
        popupStarter.start {
            appRouting.openSubscriptionsScreen(
                presentationScreenTab = PrivilegeCarouselItem.AbonementNoAds
            )
        }
    }

    /**
     * Navigates only when the host is AppActivity; under any other activity the call has no
     * effect.
     */
    fun openChat(data: ChatInitialData) {
        val activity = requireActivity()
        if (activity is AppActivity) {
            activity.router.navigateTo(Screens.chatScreen(data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host is not a BelreviaActivityBase. It is set here,
        // before onCreateView, because Screen reads insetTop on its first composition.
        this.belreviaActivityBase = requireActivity() as BelreviaActivityBase
        // Runs after the cast so that the activity field and the injected fields are both ready
        // before onCreateView.
        DialogsUIInjector.createComponent(this)
            .inject(this)
    }

    /**
     * Each call adds a new dialog fragment under the same tag, even if one is already showing.
     */
    fun showBoldMemberDialog() {
        BoldMemberDialogFragment().show(
            parentFragmentManager, "BoldMemberDialogFragment"
        )
    }

    /**
     * Builds the view in code, wrapping Screen in the app theme and the window insets provider.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to requireContext, so this throws if called while the fragment is not attached.
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    ProvideWindowInsets {
                        Screen()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The dialogs scope is destroyed and ads are released only when isFragmentActive returns
        // true for this fragment, and only when the fragment itself goes: a fragment that another
        // screen replaces keeps its feature on the back stack, where only its view is destroyed.
        // super is called afterwards either way.
        if (isFragmentActive()) {
            // Shared scope; other holders of this component lose it too.
            DialogsScopedComponent.destroy()
            // Called after the scope is destroyed, in the same branch.
            AdvertisingHolder.releaseAll()
        }

        // Left as the last step of onDestroy.
        super.onDestroy()
    }

    /**
     * Always returns true, so the back press is consumed here and what happens next is left to
     * whatever handles ClickBackPressedButton.
     */
    override fun onBackPressed(): Boolean {
        emitEvent(UIEvent.ClickBackPressedButton)
        return true
    }
}
