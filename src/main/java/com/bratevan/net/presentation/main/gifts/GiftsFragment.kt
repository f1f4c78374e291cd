/*
 * Shows the gifts screen in Compose, with Received and Sent tabs, a paged list of gift items,
 * pull-to-refresh and a menu button. It draws the ViewModel streamed from stateRelay and turns
 * user actions into UIEvent values through emitEvent, both taken from
 * ComposeObservableSourceFragment. The results come back as GiftsFeature.News, and NewsListener
 * handles them by calling exit, onNavigationAction, showBoldMemberDialog and openProfile on this
 * fragment. The dependency component is built in onCreate and destroyed in onDestroy.
 */
package com.bratevan.net.presentation.main.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.insets.ProvideWindowInsets
import com.bratevan.net.di.featuresscope.gifts.GiftsScopedComponent
import com.bratevan.net.di.main.gifts.GiftsUIInjector
import com.bratevan.net.features.main.gifts.GiftsFeature
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.gifts.composables.UserGiftItem
import date123.me.dating.app.R
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.ListWrapper
import belrevia.core.utils.presentation.common.ListWrapperData
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment
import belrevia.feature.popups.api.domain.PopupStarter
import javax.inject.Inject

class GiftsFragment : ComposeObservableSourceFragment<UIEvent, ViewModel, GiftsFeature.News>(),
    FragmentBackButtonListener {

    @Inject
    lateinit var popupStarter: PopupStarter

    @Inject
    lateinit var bindingsFactory: BindingsFactory

    private lateinit var belreviaActivityBase: BelreviaActivityBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host activity is not a BelreviaActivityBase. The activity is
        // needed for insetTop in the list header.
        belreviaActivityBase = requireActivity() as BelreviaActivityBase
        // Builds the gifts component for this fragment and fills the @Inject fields. It runs in
        // onCreate, so the fields are set before onCreateView builds any Compose content.
        GiftsUIInjector.createComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // BelreviaTheme wraps ProvideWindowInsets so that Screen gets both the theme and the
        // window insets.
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

    @Composable
    private fun Screen() {
        // Starts from a default ViewModel() until the first model arrives. Every model with
        // reportReceivedGiftsViewing set sends DisplayReceivedGifts again, not just the first
        // one.
        val viewModel by stateRelay
            .doOnNext { model ->
                if (model.reportReceivedGiftsViewing) emitEvent(UIEvent.DisplayReceivedGifts)
            }
            .subscribeAsState(ViewModel())

        // Keeps the news stream subscribed while the screen is in composition
        DisposableEffect(eventRelay) {
            // The empty consumer only holds the subscription open. It is keyed on eventRelay,
            // so a different observable disposes this subscription and subscribes again.
            val disposable = eventRelay.subscribe { }
            onDispose { disposable.dispose() }
        }

        // ListWrapperData takes its arguments by position: the top inset, the title, the menu icon
        // and its click, the tabs paired with the selected index, the refresh callback, whether to
        // show the next-portion label (true until allItemsReceived), its callback, the loading
        // flag, and the placeholder data.
        ListWrapper(
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.background_color)),
            ListWrapperData(
                belreviaActivityBase.getInsetTop(),
                stringResource(R.string.drawer_gifts_item),
                { Icon(Icons.Filled.Menu, contentDescription = null) },
                { emitEvent(UIEvent.ClickNavigationButton) },
                viewModel.tabs.mapIndexed { index, tab ->
                    when (tab) {
                        // A tab counts as selected when tabSelectedIndex equals its position in
                        // viewModel.tabs, not when its type matches. For example, with tabs
                        // [Received, Sent] and tabSelectedIndex 1, Sent is selected. Only the
                        // Received tab gets viewModel.counter.
                        ViewModel.Tab.Received -> ListWrapperData.TabData(
                            viewModel.tabSelectedIndex == index,
                            stringResource(R.string.tabs_gifts_item_received),
                            viewModel.counter
                        ) {
                            emitEvent(UIEvent.ClickReceivedTab)
                        }
                        ViewModel.Tab.Sent -> ListWrapperData.TabData(
                            viewModel.tabSelectedIndex == index,
                            stringResource(R.string.tabs_gifts_item_sent)
                        ) {
                            emitEvent(UIEvent.ClickSentTab)
                        }
                    }
                } to viewModel.tabSelectedIndex,
                { emitEvent(UIEvent.SwipeToRefresh) },
                !viewModel.allItemsReceived,
                { emitEvent(UIEvent.ScrollToNextPortionLabel) },
                viewModel.loading !is ViewModel.Loading.None,
                viewModel.notSuccessPlaceholderData,
                items = viewModel.items.map { item ->
                    item.id to @Composable {
                        // Each item composable is paired with item.id. Tapping the highlighted
                        // title sends ClickHighlightedTitle, which carries no data about the item.
                        UserGiftItem(item, Modifier) {
                            emitEvent(UIEvent.ClickHighlightedTitle)
                        }
                    }
                },
                onClickItem = { userId ->
                    emitEvent(UIEvent.ClickDialogItem(userId as Int))
                }
            )
        )
    }

    /**
     * Always returns true, so the system never handles the back press itself. Whether the screen
     * closes depends on the feature answering ClickBackPressedButton with News.Exit, which reaches
     * exit().
     */
    override fun onBackPressed(): Boolean {
        emitEvent(UIEvent.ClickBackPressedButton)
        return true
    }

    /**
     * Inside an AppActivity this leaves the screen through its router. Any other activity is
     * finished.
     */
    fun exit() {
        when(val activity = requireActivity()) {
            is AppActivity -> activity.router.exit()
            else -> activity.finish()
        }
    }

    /**
     * Does nothing when the fragment is detached, when the activity is not a BelreviaActivityBase,
     * or when it has no home indicator action.
     */
    fun onNavigationAction() {
        (activity as? BelreviaActivityBase)?.getHomeIndicatorClickAction()?.invoke()
    }

    /**
     * The dialog is shown on parentFragmentManager under a fixed tag.
     */
    fun showBoldMemberDialog() {
        BoldMemberDialogFragment().show(parentFragmentManager, "BoldMemberDialogFragment")
    }

    /**
     * Only an AppActivity can navigate to the profile screen. Any other host ignores the request.
     */
    fun openProfile(data: ProfileInitialData) {
        when(val activity = requireActivity()) {
            is AppActivity -> activity.router.navigateTo(Screens.profileScreen(initialData = data))
            else -> {}
        }
    }

    override fun onDestroy() {
        // The scoped component is destroyed only when isFragmentActive() holds; otherwise it
        // outlives this onDestroy. The check runs before super.onDestroy().
        if (isFragmentActive()) {
            GiftsScopedComponent.destroy()
        }
        super.onDestroy()
    }
}
