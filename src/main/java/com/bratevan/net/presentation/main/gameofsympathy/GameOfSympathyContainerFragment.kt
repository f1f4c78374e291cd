/*
 * Hosts the sympathy game as a container screen: a local Cicerone router swaps child fragments
 * inside R.id.mainContainer, and Compose views overlay dialogs and a reward snippet. User input
 * from children and dialogs becomes UIEvents sent through dispatchEvent, and the incoming
 * ViewModel is read back by a ModelWatcher and by a Compose state subscription. The watcher turns
 * uiState changes into Navigate commands, which run at once while the fragment is added and
 * otherwise wait in a queue. That queue is replayed in onResume, after the navigator is attached.
 * Leaving the game (chat, profile, gallery, purchases, back past the game) goes through the
 * activity's router instead of the local one.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.gameofsympathy.GameOfSympathyScopedComponent
import com.bratevan.net.di.main.gameofsympathy.ui.GameOfSympathyUIInjector
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens as MainScreens
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyFragment.OnActions
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyFragment.UIData
import com.bratevan.net.presentation.routing.LocalCiceroneHolder
import com.bratevan.net.presentation.routing.RouterProvider
import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.core.utils.permissions.requestNotificationPermission
import belrevia.core.utils.presentation.common.ChainHolder
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.ObservableSourceFragment
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.RewardLikeInGameSnippet
import belrevia.feature.like_or_not.impl.presentation.MatchLikeDialog
import belrevia.feature.like_or_not.impl.presentation.UnlockBackScreen
import belrevia.feature.like_or_not.impl.presentation.unlock_likes.UnlockLikes
import date123.me.dating.app.R
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Acts as its own router provider by exposing the local stack's router, takes back presses from
 * the host, and keeps weak references to child screens in items so the watcher can tell which
 * screen is on top.
 */
class GameOfSympathyContainerFragment :
    ObservableSourceFragment<UIEvent, ViewModel>(),
    RouterProvider, FragmentBackButtonListener, ChainHolder {

    /**
     * Both injected fields are set by the inject call in onCreate; reading them before that
     * throws, as for any unset lateinit.
     */
    @Inject
    lateinit var ciceroneHolder: LocalCiceroneHolder

    @Inject
    lateinit var bindingsFactory: BindingsFactory

    /**
     * The three view fields are bound in onCreateView and must not be touched before it, including
     * through toolbarView.
     */
    lateinit var customToolbar: CustomToolbarView

    lateinit var composeView: ComposeView

    lateinit var rewardLikeComposeView: ComposeView


    /**
     * Held by the fragment rather than remembered inside the dialog, so the checkbox value
     * outlives the dialog closing and reopening. It starts null: the dialog's warning is hidden.
     */
    val checkedState = mutableStateOf<String?>(null)

    /**
     * Lazy because requireActivity() is unavailable while the fragment is being constructed; it
     * uses the child fragment manager, so screens land in the container this fragment owns.
     */
    private val navigator: Navigator by lazy {
        AppNavigator(requireActivity(), R.id.mainContainer, childFragmentManager)
    }
    /**
     * The navigator is detached while paused and attached again on resume, so the local router
     * only drives fragment transactions while this fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        cicerone.getNavigatorHolder().removeNavigator()
    }
    override fun onResume() {
        super.onResume()
        cicerone.getNavigatorHolder().setNavigator(navigator)

        // Flushed only after setNavigator, so queued commands reach a navigator that can apply
        // them; the warning status is re-checked on every resume.
        flushPendingNavigates()
        dispatchEvent(UIEvent.UpdatePushNotifyWarningStatus)
    }
    override val router: Router
        get() = cicerone.router

    override val currentItemFlow = MutableStateFlow<WeakReference<Fragment>?>(null)

    /**
     * Every access asks the holder for the stack registered under NAME, so router and the
     * navigator holder both refer to that one stack.
     */
    private val cicerone: Cicerone<Router>
        get() = ciceroneHolder.getCicerone(NAME)

    /**
     * Single set of callbacks handed to each game screen; every callback only forwards the
     * matching UIEvent with its arguments, so behaviour lives in the model, not here.
     */
    private var onActions: OnActions = object : OnActions {
        override fun onClickLike() { // like
            dispatchEvent(UIEvent.ClickLikeButton)
        }

        override fun onClickDislike() { // dislike
            dispatchEvent(UIEvent.ClickDislikeButton)
        }

        override fun onClickPrevious() { // previous
            dispatchEvent(UIEvent.ClickPreviousButton)
        }

        override fun onClickPhoto(position: Int) { // click photo
            dispatchEvent(UIEvent.ClickPhoto(position = position))
        }

        override fun onClickOpenProfile() { // click open profile
            dispatchEvent(UIEvent.ClickOpenProfileButton)
        }
        override fun onClickGoToSettingsPushNotify() {
            dispatchEvent(UIEvent.ClickGoToSettingsPushNotifyButton)
        }
        override fun onClickClosePushNotifyWarning() {
            dispatchEvent(UIEvent.ClickClosePushNotifyWarningButton)
        }
    }
    /**
     * Title the reward snippet last asked for: empty while the snippet reports a filled state, the
     * game title otherwise, and empty until its first report. The watcher reuses it when the
     * snippet becomes visible again.
     */
    private var toolbarTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Injection runs here, before onCreateView and onResume, which read the injected holder.
        GameOfSympathyUIInjector.getComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_container_game_of_sympathy, container, false)
        customToolbar = view.findViewById(R.id.toolbar)

        composeView = view.findViewById(R.id.compose_view)

        rewardLikeComposeView = view.findViewById(R.id.reward_like_compose_view)

        // The snippet's callback sets the toolbar title immediately as well as recording it, e.g.
        // onFilledState false gives the game title at once.
        rewardLikeComposeView.setContent {
            BelreviaTheme {
                RewardLikeInGameSnippet { onFilledState: Boolean ->
                    if(onFilledState) {
                        toolbarTitle = ""
                    } else {
                        toolbarTitle = getString(R.string.game_of_sympathy_fragment_title)
                    }
                    customToolbar.setTitle(toolbarTitle)
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * The scoped component is released before super.onDestroy() and only when isSafeForUi()
     * returns true.
     */
    override fun onDestroy() {
        if (isSafeForUi()) GameOfSympathyScopedComponent.destroy()

        super.onDestroy()

    }
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("first",false)
        super.onSaveInstanceState(outState)
    }
    /**
     * Always returns true, so the host never handles the back press itself. When the top child in
     * mainContainer is a FragmentBackButtonListener and its own onBackPressed returns true, only
     * the local stack is popped. In every other case the activity router exits, leaving the game
     * container: this includes no child, a child that is not a listener, or a listener that
     * returns false. If the activity is null the press is swallowed with no navigation.
     */
    override fun onBackPressed(): Boolean {
        val currentFragment: Fragment? =
            childFragmentManager.findFragmentById(R.id.mainContainer)

        if (currentFragment != null &&
            currentFragment is FragmentBackButtonListener &&
            currentFragment.onBackPressed()
        ) {
            router.exit()
        } else {
            (activity as AppActivity?)?.router?.exit()
        }
        return true
    }
    // Navigates right away while the fragment is added, otherwise keeps the command until onResume
    private fun navigateOrQueue(navigate: Navigate) {
        if (isAdded) navigate(navigate) else pendingNavigates.add(navigate)
    }

    override val items = ArrayList<WeakReference<Fragment>>()



    /**
     * Commands held while the fragment is not added, kept in arrival order; they are replayed and
     * cleared in flushPendingNavigates.
     */
    private val pendingNavigates = mutableListOf<Navigate>()

    /**
     * Each change of the child stack drops the entries whose fragment was already collected.
     */
    private fun addItemRemover() {
        childFragmentManager.addOnBackStackChangedListener {
            items.removeAll { it.get() == null }
        }
    }

    /**
     * Replays in the same order the commands were queued, then empties the list so nothing runs
     * twice on the next resume.
     */
    private fun flushPendingNavigates() {
        pendingNavigates.forEach { navigate(it) }
        pendingNavigates.clear()
    }

    /**
     * Backed by the lateinit toolbar, so it is only valid from onCreateView on.
     */
    override val toolbarView: CustomToolbarView
        get() = customToolbar

    override val watcher: ModelWatcher<ViewModel> =
        modelWatcher {
            // Fires on changes of isShowCarouselHead. When shown, the snippet becomes visible and
            // the toolbar takes the stored title. When hidden, the snippet is INVISIBLE, so it
            // keeps its layout space, and the toolbar title is cleared.
            watch({ it.isShowCarouselHead }) { isShowCarouselHead ->
                if(isShowCarouselHead) {
                    rewardLikeComposeView.visibility = View.VISIBLE
                    customToolbar.setTitle(toolbarTitle)
                } else {
                    rewardLikeComposeView.visibility = View.INVISIBLE
                    customToolbar.setTitle("")
                }
            }

            // Selects the whole model but only fires when uiState differs from the previous model,
            // so the callback can still read the other fields that belong to that state.
            watch(
                { it },
                { old, new -> old.uiState != new.uiState }
            ) {
                when (it.uiState) {
                    ViewModel.UIState.WaitingData -> navigateOrQueue(navigate = Navigate.WaitingData)
                    // A new game screen is pushed only when items is empty or its last entry is
                    // not already a GameOfSympathyFragment (a cleared reference counts as not
                    // one). Otherwise the existing screen is refreshed by the third watch, which
                    // reacts to profileData and needAbonement.
                    ViewModel.UIState.ShowingProfile -> {
                        if(items.isEmpty() || items.isNotEmpty() && items.last().get() !is GameOfSympathyFragment) {
                            val uiData = UIData(
                                targetUserIcon = it.targetUserIcon,
                                targetUserPhotos = it.profileData.targetUserPhotos,
                                targetUserName = it.profileData.targetUserName,
                                targetUserRegionDistrictName = it.profileData.targetUserRegionDistrictName,
                                targetUserAge = it.profileData.targetUserAge,
                                targetUserIsOnline = it.profileData.targetUserIsOnline,
                                targetUserIsReady = it.profileData.targetUserIsReady,
                                adItem = it.profileData.adItem,
                                adInformationTitle = it.profileData.adInformationTitle,
                                isLoadingAd = it.profileData.isLoadingAd,
                                age = it.profileData.age,
                                carouselItems = it.profileData.carouselItems,
                                needAbonement = it.needAbonement
                            )

                            navigateOrQueue(navigate = Navigate.GameOfSympathy(uiData = uiData, onActions = onActions))
                            dispatchEvent(UIEvent.ViewedProfile)
                        }
                    }
                    is ViewModel.UIState.CommercialBreak ->
                        if ((it.uiState as ViewModel.UIState.CommercialBreak).adItem.type is AdGroupEntity.Type.Regular) {
                            // The break screen appears only when the sympathy loader exists and
                            // reports ready. Otherwise the break is skipped by sending the same
                            // event as its continue button, once this model is handled (sent from
                            // here, the next card's model came first and this one's refresh then
                            // put the previous card back on screen). Non-Regular ad types produce
                            // no navigation here.
                            if((AdvertisingHolder.getSympathyLoader())?.isReady() == true) {
                                navigateOrQueue(
                                    Navigate.CommercialBreak(
                                        adInformationTitle = it.adInformationTitle,
                                        adItem = (it.uiState as ViewModel.UIState.CommercialBreak).adItem
                                    )
                                )
                            } else {
                                // post defers the event to the view's message queue, after this
                                // model's handling finishes; with no view attached the event is
                                // sent synchronously instead.
                                view?.post { dispatchEvent(UIEvent.ClickCommercialBreakContinueButton) } ?: dispatchEvent(UIEvent.ClickCommercialBreakContinueButton)
                            }
                        }
                    is ViewModel.UIState.GameOver ->  navigateOrQueue(
                        Navigate.GameOver(
                            message = (it.uiState as ViewModel.UIState.GameOver).message,
                            isMale = (it.uiState as ViewModel.UIState.GameOver).isMale
                        )
                    )
                    // The error screen's retry sends Refresh; see navigate.
                    ViewModel.UIState.Error -> navigateOrQueue(Navigate.Error)
                }
            }

            // Fires when profileData or needAbonement changes, independently of the uiState watch
            // above, so both may react to one model.
            watch(
                { it },
                { old, new -> old.profileData != new.profileData || old.needAbonement != new.needAbonement }
            ) { vm ->
                val gameFragments =
                    items.filter { it.get() is GameOfSympathyFragment }
                // Only the first GameOfSympathyFragment in items is updated. Nothing happens when
                // there is none or its reference was already cleared, and ViewedProfile is then
                // not sent either.
                if (gameFragments.isNotEmpty()) {
                    gameFragments.first().get()?.let {
                        (it as GameOfSympathyFragment).setOnActions(onActions)
                            (it).setOnClickContinueButton(
                                uiData = UIData(
                                    targetUserIcon = vm.targetUserIcon,
                                    targetUserPhotos = vm.profileData.targetUserPhotos,
                                    targetUserName = vm.profileData.targetUserName,
                                    targetUserRegionDistrictName = vm.profileData.targetUserRegionDistrictName,
                                    targetUserAge = vm.profileData.targetUserAge,
                                    targetUserIsOnline = vm.profileData.targetUserIsOnline,
                                    targetUserIsReady = vm.profileData.targetUserIsReady,
                                    adItem = vm.profileData.adItem,
                                    adInformationTitle = vm.profileData.adInformationTitle,
                                    isLoadingAd = vm.profileData.isLoadingAd,
                                    age = vm.profileData.age,
                                    carouselItems = vm.profileData.carouselItems,
                                    needAbonement = vm.needAbonement
                                )
                            )
                        (it).onClickNeedAbonement()

                        dispatchEvent(UIEvent.ViewedProfile)
                    }
                }
            }
        }

    /**
     * Called from onViewCreated, so every new view registers another back stack listener through
     * addItemRemover.
     */
    private fun setupViews() {
        addItemRemover()

        setupDefaultToolbar()
        // Menu inflation follows setupDefaultToolbar; if the menu or the search item is missing,
        // the safe calls simply attach no listener.
        customToolbar.inflateMenu(R.menu.main_menu)
        customToolbar.menu?.findItem(R.id.action_search)?.setOnMenuItemClickListener {
            dispatchEvent(UIEvent.ClickFilterItemMenu)
            // Returning true marks the menu click as handled.
            true
        }


        // Dialogs are drawn from the model observable rather than the watcher; until it emits, a
        // default ViewModel() is used.
        composeView.setContent {
            val state = model.subscribeAsState(initial = ViewModel())
            BelreviaTheme {
                // Exactly one dialog, or none, is shown, chosen by state.dialog. Leaving the
                // branch removes it from composition, so closing a dialog is done by the model
                // changing dialog, not by the dialog itself.
                when (val dialog = state.value.dialog) {
                    is ViewModel.Dialogs.MatchLikes ->
                        MatchLikeDialog(
                            isFirstMatch = true,
                            usersData = (dialog as ViewModel.Dialogs.MatchLikes).usersData,
                            onClickGoToAlbumButton = { },
                            continueTextButton = stringResource(R.string.game_of_sympathy_match_continue_game),
                            onClickOpenChatButton = { dispatchEvent(UIEvent.ClickOpenChatButton)},
                            onClickContinueButton = { dispatchEvent(UIEvent.ClickMatchSympathyContinueButton) }
                        )
                    is ViewModel.Dialogs.UnlockGoBack ->
                        Dialog(
                            onDismissRequest = { dispatchEvent(UIEvent.ClickCloseGoBackDialogButton) },
                            properties = DialogProperties(
                                usePlatformDefaultWidth = false
                            ),
                            content = {

                                UnlockBackScreen(
                                    uiData = (dialog as ViewModel.Dialogs.UnlockGoBack).uiData,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 40.dp),
                                    warning = checkedState,
                                    onClickCloseButton = { dispatchEvent(UIEvent.ClickCloseGoBackDialogButton) },
                                    onClickGetAbonement = { dispatchEvent(UIEvent.ClickGetAbonementButton) },
                                    onClickPayButton = { dispatchEvent(UIEvent.ClickPayGoBackButton) }
                                )
                            }
                        )
                    // The unlock-likes dialog only reports dismissal; its close event is the only
                    // callback wired here.
                    ViewModel.Dialogs.UnlockLikes ->
                        UnlockLikes(
                            onDismissRequest = { dispatchEvent(UIEvent.ClickCloseUnlockLikesDialogButton) }
                        )
                    // None draws nothing, which hides any dialog shown before.
                    ViewModel.Dialogs.None -> {}
                }
            }
        }
    }

    /**
     * Each command pushes a new screen onto the local stack with router.navigateTo. The screen's
     * fragment is built from the command's arguments when the navigator applies it.
     */
    private fun navigate(navigate: Navigate) {
        when (navigate) {
            Navigate.WaitingData -> {
                router.navigateTo(Screens.loadingScreen())
            }
            is Navigate.GameOfSympathy -> {
                router.navigateTo(Screens.gameOfSympathyScreen(navigate.uiData, navigate.onActions))
            }
            is Navigate.CommercialBreak -> {
                // The break screen's two buttons map to continuing the game and to stopping
                // adverts; the same continue event is sent when the watcher skips the break.
                router.navigateTo(
                    Screens.commercialBreakScreen(
                        adItem = navigate.adItem,
                        adInformationTitle = navigate.adInformationTitle,
                        onClickContinueButton = { dispatchEvent(UIEvent.ClickCommercialBreakContinueButton) },
                        onClickNeedAbonementButton = { dispatchEvent(UIEvent.ClickStopAdvertisingButton) }
                    )
                )
            }
            is Navigate.GameOver ->
                router
                    .navigateTo(
                        Screens.gameOverScreen(
                            navigate.message,
                            navigate.isMale
                        )
                    )

            Navigate.Error -> router.navigateTo(
                Screens.errorScreen(
                    retryButtonClickListener = View.OnClickListener { dispatchEvent(UIEvent.Refresh) }
                )
            )
        }
    }

    /**
     * Commands produced by the uiState watch; they carry everything the target screen needs, so a
     * queued command can be replayed later without rereading the model.
     */
    sealed class Navigate {
        object WaitingData : Navigate()
        data class GameOfSympathy(
            val uiData: UIData,
            val onActions: OnActions
        ) : Navigate()

        data class GameOver(
            val message: String,
            val isMale: Boolean
        ) : Navigate()
        object Error : Navigate()

        data class CommercialBreak(
            val adInformationTitle: String,
            val adItem: AdGroupEntity.Item
        ) : Navigate()
    }

    /**
     * Screen factories for the local stack. Each FragmentScreen lambda receives a FragmentFactory
     * that the create helpers ignore, building fragments through newInstance or a constructor
     * instead.
     */
    object Screens {
        fun loadingScreen() = FragmentScreen {
            createLoadingFragment(it)
        }
        fun commercialBreakScreen(
            adItem: AdGroupEntity.Item,
            adInformationTitle: String,
            onClickContinueButton: () -> Unit,
            onClickNeedAbonementButton: () -> Unit
        ) = FragmentScreen  {
            createAdFragment(adItem, adInformationTitle, onClickContinueButton, onClickNeedAbonementButton, it)
        }
        fun errorScreen(
            retryButtonClickListener: View.OnClickListener
        ) = FragmentScreen {
            createErrorFragment(retryButtonClickListener, it)
        }
        fun gameOfSympathyScreen(
            uiData: UIData,
            onActions: OnActions
        ) = FragmentScreen {
            createGameOfSympathyFragment(uiData, onActions, it)
        }
        fun gameOverScreen(message: String, isMale: Boolean) = FragmentScreen {
            createGameOverFragment(message, isMale, it)
        }

        private fun createLoadingFragment(factory: FragmentFactory) = GameOfSympathyLoadingFragment()

        private fun createAdFragment(
            adItem: AdGroupEntity.Item,
            adInformationTitle: String,
            onClickContinueButton: () -> Unit,
            onClickNeedAbonementButton: () -> Unit,
            factory: FragmentFactory
        ) = GameOfSympathyAdFragment.newInstance(adItem, adInformationTitle, onClickContinueButton, onClickNeedAbonementButton)

        private fun createErrorFragment(
            retryButtonClickListener: View.OnClickListener,
            factory: FragmentFactory
        ) = GameOfSympathyErrorFragment.newInstance(retryButtonClickListener)

        private fun createGameOfSympathyFragment(
            uiData: UIData,
            onActions: OnActions,
            factory: FragmentFactory
        ) = GameOfSympathyFragment.newInstance(uiData, onActions)

        private fun createGameOverFragment(
            message: String,
            isMale: Boolean,
            factory: FragmentFactory
        ) = GameOfSympathyOverFragment.newInstance(
            message = message,
            isMale = isMale
        )

    }
    /**
     * Does nothing when there is no context; both the action and the result callback send
     * UpdatePushNotifyWarningStatus, so the warning is re-evaluated whichever path the permission
     * request takes.
     */
    fun goToPushNotificationsSettings() {
        context?.let {
            it.requestNotificationPermission(

                action = {
                    dispatchEvent(UIEvent.UpdatePushNotifyWarningStatus)
                },
                actionResult = {
                    dispatchEvent(UIEvent.UpdatePushNotifyWarningStatus)
                }
            )
        }
    }
    /**
     * Opens the chat on the activity's stack, leaving the local stack untouched; it is skipped
     * when the activity is not an AppActivity.
     */
    fun openChat(data: ChatInitialData){
        if (requireActivity() is AppActivity){
            (requireActivity() as AppActivity).router.navigateTo(
                MainScreens.chatScreen(data)
            )
        }
    }
    /**
     * Despite its name, this pushes giftsScreen(true) on the activity router, and only for an
     * AppActivity host.
     */
    fun openMainTab(){
        if (requireActivity() is AppActivity){
            (requireActivity() as AppActivity).router.navigateTo(
                MainScreens.giftsScreen(true)
            )
        }
    }
    /**
     * Reads the activity once and pushes the profile on its router; a host of another type gets no
     * navigation.
     */
    fun openProfile(initialData: ProfileInitialData) {
        val activity = requireActivity()
        if (activity is AppActivity) {
            activity.router.navigateTo(
                MainScreens.profileScreen(
                    initialData
                )
            )
        }
    }
    /**
     * Navigates through the activity router; with no activity attached the call does nothing.
     */
    fun openPhotoGallery(
        toolbarTitle: String,
        photoUrls: List<String>,
        startWithPosition: Int
    ) {
        (activity as AppActivity?)?.router?.navigateTo(
            MainScreens.fullScreenPhotoCarouselScreen(
                toolbarTitle,
                photoUrls,
                startWithPosition
            )
        )
    }
    /**
     * Navigation is passed as a block to the app component's purchase launcher, so when it runs is
     * up to that launcher; the AbonementNoAds item is what tells the subscription screen it came
     * from stopping adverts.
     */
    fun stopAdvertising() {
        (BrateVanApplication.getInstance().componentHolder.getComponent() as AppComponent).purchaseScreenLauncher().launch {
            (activity as AppActivity?)?.router?.navigateTo(
                MainScreens.getAbonementScreen(
                    PrivilegeCarouselItem.AbonementNoAds
                )
            )
        }
    }
    /**
     * Unlike the subscription paths, the coin screen is pushed directly rather than through the
     * purchase launcher.
     */
    fun openCoinsPurchase() {
        (activity as AppActivity?)?.router?.navigateTo(
            MainScreens.buyCoinsScreen(
                PrivilegeCarouselItem.CoinsSympathyGameGoBack
            )
        )
    }

    /**
     * Same launcher path as stopAdvertising, differing only in the AbonementSympathyGameGoBack
     * carousel item.
     */
    fun getAbonement() {
        (BrateVanApplication.getInstance().componentHolder.getComponent() as AppComponent).purchaseScreenLauncher().launch {
            (activity as AppActivity?)?.router?.navigateTo(
                MainScreens.getAbonementScreen(
                    PrivilegeCarouselItem.AbonementSympathyGameGoBack
                )
            )
        }
    }

    companion object {
        /**
         * Key under which the holder keeps this container's local Cicerone; every use of router
         * and the navigator holder goes through it.
         */
        private const val NAME : String = "game_of_sympathy_container"

    }
}
