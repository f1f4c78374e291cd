/*
 * Shows the user's guests as a Compose list with three tabs, pull-to-refresh, paging and
 * advertising banners placed between entries. Screen turns each state emitted by stateRelay into
 * the list, and every tap, swipe, tab change or scroll to the end goes back out through emitEvent
 * as a UIEvent. onCreate must run before onCreateView, because it stores the activity reference
 * and fills the injected fields that the composed content reads. The public methods open dialogs,
 * the subscription popup, a profile, or leave the screen, and onDestroy tears down the guests
 * scoped component and the ad loaders.
 */
package com.bratevan.net.presentation.main.guests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.google.accompanist.insets.ProvideWindowInsets
import com.bratevan.net.di.featuresscope.guests.GuestsScopedComponent
import com.bratevan.net.di.main.guests.GuestsUIInjector
import com.bratevan.net.features.main.guests.GuestsFeature
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.guests.composables.GuestItem
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.BurgerCounterIconFromActivity
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.ListWrapper
import belrevia.core.utils.presentation.common.ListWrapperData
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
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
 * The base class is typed by UIEvent for outgoing events, ViewModel for the rendered state and
 * GuestsFeature.News for one-off news.
 */
class GuestsFragment :
    ComposeObservableSourceFragment<UIEvent, ViewModel, GuestsFeature.News>(),
    FragmentBackButtonListener {

    @Inject
    lateinit var bindingsFactory: BindingsFactory
    /**
     * It is set in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var belreviaActivityBase: BelreviaActivityBase
    /**
     * It wraps the subscription screen opened by showBuySubscriptionsScreen.
     */
    @Inject
    lateinit var popupStarter: PopupStarter
    @Inject
    lateinit var appRouting: AppRouting
    /**
     * It routes a tapped banner's target after the ClickPromo event has been emitted.
     */
    @Inject
    lateinit var promoRouter: PromoRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be a BelreviaActivityBase or this cast throws. The reference is
        // kept so Screen can read insetTop for the system bar height.
        belreviaActivityBase = requireActivity() as BelreviaActivityBase
        // Injection happens in onCreate, so promoRouter, popupStarter and appRouting are set
        // before the composed content or any public method can use them.
        GuestsUIInjector.createComponent(this).inject(this)
    }

    /**
     * The view is a bare ComposeView, and its content is composed only once it is attached, which
     * is after onCreate has run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(
        requireContext()
    ).apply {
        this.setContent {
            BelreviaTheme {
                ProvideWindowInsets { Screen() }
            }
        }
    }

    @Suppress("CognitiveComplexMethod", "LongMethod", "ComplexMethod")
    @Composable
    private fun Screen() {
        // Until stateRelay emits, the screen renders a default ViewModel(). The doOnNext side
        // effect runs on every emitted state, so each state whose reportReceivedGuestsViewing is
        // true emits DisplayReceivedGifts again.
        val model by stateRelay
            .doOnNext { if (it.reportReceivedGuestsViewing) emitEvent(UIEvent.DisplayReceivedGifts) }
            .subscribeAsState(ViewModel())
        // Tab indices are fixed: 0 is All, 1 is Active and 2 is Favorites. A tab is highlighted
        // when it equals model.tabSelectedIndex. Paging stays enabled until allItemsReceived is
        // true, and each time it fires it emits ScrollToNextPortionLabel.
        ListWrapper(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_color)),
            listWrapperData = ListWrapperData(
                systemBarHeight = belreviaActivityBase.getInsetTop(),
                actionBarTitle = stringResource(id = R.string.drawer_my_guests_item),
                navigationIconContent = { BurgerCounterIconFromActivity() },
                navigationIconOnClick = { emitEvent(UIEvent.ClickNavigationButton) },
                tabsData = Pair(
                    listOf(
                        ListWrapperData.TabData(
                            selected = model.tabSelectedIndex == 0,
                            title = stringResource(id = R.string.tabs_my_guest_item_all),
                            onClickAction = { emitEvent(UIEvent.ClickTabAll) }),
                        ListWrapperData.TabData(
                            selected = model.tabSelectedIndex == 1,
                            title = stringResource(id = R.string.tabs_my_guest_item_active),
                            onClickAction = { emitEvent(UIEvent.ClickTabActive) }),
                        ListWrapperData.TabData(
                            selected = model.tabSelectedIndex == 2,
                            title = stringResource(id = R.string.tabs_my_guest_item_favorite),
                            onClickAction = { emitEvent(UIEvent.ClickTabFavorites) })
                    ),
                    model.tabSelectedIndex,
                ),
                swipeRefreshAction = {
                    emitEvent(UIEvent.SwipeToRefresh)
                },
                infiniteListHandlerEnabled = !model.allItemsReceived,
                infiniteListHandlerAction = {
                    emitEvent(UIEvent.ScrollToNextPortionLabel)
                },
                isLoading = model.loading,
                notSuccessPlaceholderData = model.notSuccessPlaceholderData,
                onClickItem = { userId -> emitEvent(UIEvent.ClickDialogItem(userId as Int)) },
                items = buildList {
                    // Each guest is added first, then its banner if one exists for that position.
                    // For example, with three guests and a banner only at position 1, the order is
                    // guest 0, guest 1, banner 1, guest 2, and the banner's key is the Int 1
                    // rather than a guest id.
                    model.items.forEachIndexed { index, item ->
                        this.add(
                            item.id to @Composable {
                                // The item's own onClick emits ClickHighlightedTitle with no id
                                // attached. The id-carrying ClickDialogItem comes from
                                // ListWrapper's onClickItem.
                                GuestItem(
                                    data = item,
                                    modifier = Modifier,
                                    onClick = {
                                        emitEvent(UIEvent.ClickHighlightedTitle)
                                    }
                                )
                            }
                        )

                        // An advertising banner keyed by the same position follows the guest item
                        model.advertising?.get(index)?.let { ad ->

                            val nativeAdvertisingIndex =
                                model.nativeAdvertisingOnly?.indexOfFirst { it.first == index }
                            // Guest entries are keyed by item.id, but a banner is keyed by its
                            // position in model.items. nativeAdvertisingIndex is null when
                            // nativeAdvertisingOnly is null, and -1 when no entry's first value
                            // equals this position.
                            add(
                                index to @Composable {
                                    // On a tap, ClickPromo is emitted before the target is routed,
                                    // so the event is recorded even if routing leaves the screen.
                                    // The adIndex argument is not used.
                                    BannerForList(
                                        integer = nativeAdvertisingIndex,
                                        advertisingUIData = ad,
                                        modifier = Modifier.fillMaxWidth(),
                                        route = { adIndex, adTarget ->
                                            emitEvent(UIEvent.ClickPromo(adTarget))
                                            promoRouter.routePromoTarget(adTarget)
                                        },
                                    )
                                },
                            )
                        }
                    }
                },
            )
        )
    }

    /**
     * It does nothing and emits no event.
     */
    fun noOp() {

    }

    /**
     * It emits RefreshRequest, which is a separate event from SwipeToRefresh, the one the pull
     * gesture emits.
     */
    fun requestRefresh() {
        emitEvent(
            UIEvent.RefreshRequest,
        )
    }

    /**
     * It always returns true, so the back press is consumed here, and the only thing this fragment
     * does with it is emit ClickBackPressedButton.
     */
    override fun onBackPressed(): Boolean {
        emitEvent(UIEvent.ClickBackPressedButton)
        return true
    }

    /**
     * Inside AppActivity the screen leaves through that activity's router. In any other activity
     * the whole activity is finished.
     */
    fun closeScreen() {
        when (val activity = requireActivity()) {
            is AppActivity -> activity.router.exit()
            else -> activity.finish()
        }
    }

    fun showBuySubscriptionsScreen() {
        // The subscription screen is opened through the popup starter rather than directly, with
        // AbonementNoAds as the first suggested privilege.
        popupStarter.start {
            appRouting.openAbonement(startWithSuggestions = PrivilegeCarouselItem.AbonementNoAds)
        }
    }

    /**
     * The ad loaders are reset and the scoped component destroyed only while isFragmentActive()
     * holds, and only when the fragment itself goes: on the back stack only its view is destroyed
     * and its feature stays. Both steps run before super.onDestroy().
     */
    override fun onDestroy() {
        // The check decides whether the fragment is truly going away or only being recreated, in
        // which case the shared loaders and component are kept.
        if (isFragmentActive()) {
            AdvertisingHolder.resetGuestsLoaders()
            GuestsScopedComponent.destroy()
        }
        super.onDestroy()
    }

    fun showBoldMemberDialog() {
        // A new dialog instance is created on each call. It is shown on parentFragmentManager
        // under the tag "BoldMemberDialogFragment", so calling twice adds a second dialog with the
        // same tag.
        val modeBoldMemberDialogFragment = BoldMemberDialogFragment()
        modeBoldMemberDialogFragment.show(parentFragmentManager, "BoldMemberDialogFragment")
    }

    fun openProfile(data: ProfileInitialData) {
        // The when has no else branch, so outside AppActivity this call does nothing.
        when (val activity = requireActivity()) {
            is AppActivity -> activity.router.navigateTo(Screens.profileScreen(data))
        }
    }
}
