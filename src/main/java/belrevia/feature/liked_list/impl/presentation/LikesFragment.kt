/*
 * Shows a likes screen as a Compose view inside a fragment: three tabs, a paged list of liked
 * users with ad banners placed between items, a sliding warning and an optional subscription stub.
 * Screen renders each ViewModel that the base class's state relay emits and sends user actions
 * back as UIEvent values through emitEvent. onCreate must inject dependencies and capture the host
 * activity before onCreateView composes Screen. The warningMessage state is shared between Screen,
 * which creates it, and setWarningMessage, which writes to it; the public methods otherwise only
 * start navigation, dialogs or tab switches.
 */
package belrevia.feature.liked_list.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.LocalWindowInsets
import belrevia.core.utils.presentation.common.ComposeObservableSourceFragment
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.ListWrapper
import belrevia.core.utils.presentation.common.ListWrapperData
import belrevia.core.utils.presentation.common.SlideWarning
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.api.domain.routePromoTarget
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.BannerForList
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment
import belrevia.feature.liked_list.R
import belrevia.feature.liked_list.impl.di.LikedListFeatureComponentHolder
import belrevia.feature.liked_list.impl.di.uiscope.LikesUIInjector
import belrevia.feature.liked_list.impl.domain.LikesFeature
import belrevia.feature.liked_list.impl.presentation.composables.LikeItem
import belrevia.feature.liked_list.impl.presentation.composables.NeedSubscriptionStub
import belrevia.feature.popups.api.domain.PopupStarter
import javax.inject.Inject

/**
 * Rendering comes from ViewModel states, input leaves as UIEvent values, and back presses arrive
 * through FragmentBackButtonListener.
 */
internal class LikesFragment : ComposeObservableSourceFragment<UIEvent, ViewModel, LikesFeature.News>(),
    FragmentBackButtonListener {

    companion object {
        /**
         * The flag is stored on the instance, not in the arguments Bundle, and onResume consumes
         * it.
         */
        fun newInstance(matchLikes: Boolean) = LikesFragment().apply { this.matchLikes = matchLikes }
    }

    @Inject
    internal lateinit var bindingsFactory: BindingsFactory

    /**
     * Wraps both subscription carousel openings in runWithPopup.
     */
    @Inject
    internal lateinit var popupStarter: PopupStarter

    @Inject
    internal lateinit var appRouting: AppRouting

    @Inject
    internal lateinit var promoRouter: PromoRouter

    /**
     * Assigned in onCreate and read during composition for the top inset passed to
     * ListWrapperData.
     */
    private lateinit var belreviaActivityBase: BelreviaActivityBase

    /**
     * When true, the first onResume switches to the mutual tab and then clears the flag.
     */
    private var matchLikes = false
    /**
     * Assigned only inside Screen, so calling setWarningMessage before the first composition
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var warningMessage: MutableState<String?>

    @Composable
    private fun Screen() {
        val density = LocalDensity.current
        val windowInsets = LocalWindowInsets.current
        // doOnNext runs on this subscription for every emitted state, so each state with
        // reportReceivedLikesViewing set emits DisplayReceivedLikes once. The default ViewModel is
        // shown until the relay emits.
        val state by getStateRelay()
            .doOnNext { state ->
                if (state.reportReceivedLikesViewing) {
                    emitEvent(UIEvent.DisplayReceivedLikes)
                }
            }
            .subscribeAsState(initial = ViewModel())

        // Converts the top status-bar inset into Dp before it goes to SlideWarning.
        val statusBarPx = with(density) { windowInsets.statusBars.top.toDp() }
        // remember returns the same MutableState on every recomposition, so reassigning the field
        // keeps the same object and a message set earlier survives recomposition.
        warningMessage = remember { mutableStateOf<String?>(null) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // zIndex 0.99f draws the warning above ListWrapper, which keeps the default zIndex of
            // 0 inside this Box.
            SlideWarning(
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .zIndex(0.99f)
                    .align(Alignment.TopCenter),
                statusBarPx,
                warningMessage
            )

            // Arguments are positional: top inset, title, two no-op callbacks, tabs with the
            // selected index, refresh callback, refresh enabled only while not loading, paging
            // callback, paging enabled until all items arrive, placeholder, optional stub, rows
            // and the dialog-item click.
            ListWrapper(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.list_background)),
                listWrapperData = ListWrapperData(
                    belreviaActivityBase.getInsetTop(),
                    state.actionBarTitle,
                    {},
                    {},
                    Pair(
                        mutableListOf<ListWrapperData.TabData>().apply {
                            // Tab order matches tabSelectedIndex, so an index of 2 marks only the
                            // mutual tab selected, and an index outside 0 to 2 marks none.
                            add(
                                ListWrapperData.TabData(
                                    state.tabSelectedIndex == 0,
                                    state.tabLikedMeTitle,
                                    state.newLikesCounter,
                                    { emitEvent(UIEvent.ClickTabLikedMe) }
                                )
                            )
                            // This tab shows no counter, unlike the other two.
                            add(
                                ListWrapperData.TabData(
                                    state.tabSelectedIndex == 1,
                                    stringResource(R.string.tab_i_liked),
                                    onClickAction = { emitEvent(UIEvent.ClickTabILiked) }
                                )
                            )
                            add(
                                ListWrapperData.TabData(
                                    state.tabSelectedIndex == 2,
                                    stringResource(R.string.tab_mutual),
                                    state.mutualLikesCounter,
                                    { emitEvent(UIEvent.ClickTabMutual) }
                                )
                            )
                        },
                        state.tabSelectedIndex
                    ),
                    { emitEvent(UIEvent.SwipeToRefresh) },
                    !state.loading,
                    { emitEvent(UIEvent.ScrollToNextPortionLabel) },
                    !state.allItemsReceived,
                    state.notSuccessPlaceholderData,
                    state.paidServiceData?.let { paidService ->
                        @Composable {
                            // The stub exists only when paidServiceData is non-null; otherwise
                            // null is passed.
                            NeedSubscriptionStub(
                                Modifier,
                                paidService,
                                { emitEvent(UIEvent.ClickPayServiceButton) },
                                { emitEvent(UIEvent.ClickBuySubscriptionButton) }
                            )
                        }
                    },
                    mutableListOf<Pair<Int?, @Composable () -> Unit>>().apply {
                        // Item rows are keyed by userId and banner rows by null. For three items
                        // with a banner at index 1, the list becomes item0, item1, banner, item2,
                        // four rows in total.
                        state.items.forEachIndexed { index, item ->
                            add(Pair(item.userId, @Composable {
                                LikeItem(item, Modifier, { emitEvent(UIEvent.ClickHighlightedTitle) })
                            }))
                            // An ad banner, if any, follows the item with the same index
                            val advertising = state.advertising?.get(index)
                            if (advertising != null) {
                                // This is the position in nativeAdvertisingOnly whose first value equals the
                                // item index. It is -1 when no pair matches and null when
                                // nativeAdvertisingOnly is null.
                                val adIndex = state.nativeAdvertisingOnly?.indexOfFirst { it.first == index }
                                // The null key separates banner rows from user rows in the list
                                // passed to ListWrapper.
                                add(Pair(null, @Composable {
                                    BannerForList(
                                        adIndex,
                                        advertising,
                                        Modifier.fillMaxWidth(),
                                        { _, target ->
                                            emitEvent(UIEvent.ClickPromo(target))
                                            // The click is first reported as ClickPromo and then
                                            // routed through promoRouter.
                                            promoRouter.routePromoTarget(target)
                                        }
                                    )
                                }))
                            }
                        }
                    },
                    { index -> emitEvent(UIEvent.ClickDialogItem(index as Int)) }
                ),
            )

            // Keeps an empty subscription on the event relay while Screen is composed. It is
            // disposed when Screen leaves the composition and renewed if getEventRelay returns a
            // different relay.
            DisposableEffect(getEventRelay()) {
                val disposable = getEventRelay().subscribe { }
                onDispose { disposable.dispose() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag before emitting means later resumes stay on whatever tab is current.
        if (matchLikes) {
            matchLikes = false
            emitEvent(UIEvent.ClickTabMutual)
        }
    }

    fun navigateBack() {
        appRouting.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the host activity is a BelreviaActivityBase. It must
        // run before Screen, which reads topOffset from it.
        belreviaActivityBase = requireActivity() as BelreviaActivityBase
        // Injection runs after super.onCreate and before onCreateView, so routers and popupStarter
        // are set before any click lambda can run.
        LikesUIInjector.createComponent(this).inject(this)
    }

    override fun onBackPressed(): Boolean {
        emitEvent(UIEvent.ClickBackPressedButton)
        // Returning true consumes the back press; it is only reported as ClickBackPressedButton
        // here.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    // Supplies LocalWindowInsets, which Screen reads for the status-bar height.
                    ProvideWindowInsets() {
                        Screen()
                    }
                }
            }
        }

    fun showBuySubscriptionsWithAdsScreen() {
        // The same pattern as the likes-limit variant, opening the no-ads carousel item instead.
        popupStarter.runWithPopup {
            appRouting.openPrivilegeCarousel(PrivilegeCarouselItem.AbonementNoAds)
        }
    }

    override fun onDestroy() {
        // The shared AdvertisingHolder and the feature component are reset only when
        // isFragmentActive() holds. Otherwise they outlive this instance.
        if (isFragmentActive()) {
            // Runs before super.onDestroy, releasing the ads before the feature component is
            // reset.
            AdvertisingHolder.releaseAll()
            LikedListFeatureComponentHolder.reset()
        }
        super.onDestroy()
    }

    fun showBuySubscriptionsWithLikesScreen() {
        popupStarter.runWithPopup {
            // Opens the likes-limit carousel item through runWithPopup.
            appRouting.openPrivilegeCarousel(PrivilegeCarouselItem.AbonementLikesLimit)
        }
    }

    fun showBoldMemberDialog() {
        // Shown on the parent fragment manager under a fixed tag.
        BoldMemberDialogFragment().show(parentFragmentManager, "BoldMemberDialogFragment")
    }

    fun selectMutualTab() {
        // Has the same effect as tapping the mutual tab.
        emitEvent(UIEvent.ClickTabMutual)
    }

    fun openProfile(data: ProfileInitialData) {
        appRouting.openProfile(data)
    }

    fun setWarningMessage(message: String) {
        // Writing the shared state recomposes SlideWarning with the new text.
        warningMessage.value = message
    }
}
