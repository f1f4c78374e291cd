package com.bratevan.net.impl.presentation

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bratevan.net.impl.di.MainDependencies
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.profile_ad.advertisingSetup
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.broadcastreceivers.InstallReferrerReceiver
import com.bratevan.net.broadcastreceivers.WifiReceiver
import com.bratevan.net.impl.presentation.di.MainUIInjector
import com.bratevan.net.presentation.main.drawables.BottomBarIconWithBadgeDrawable
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.auth.impl.presentation.AuthFragment
import date123.me.dating.app.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The launcher and main screen: a drawer, the five-tab bottom bar and a fragment container driven
 * by the Cicerone navigator, bound to the AppStore through AppBinder. The store decides the first
 * screen; push, widget and app-link intents are passed on to it as events.
 */
class AppActivity : BelreviaActivityBase() {

    lateinit var binder: AppBinder
    lateinit var routing: GlobalRouting
    lateinit var navigatorHolder: NavigatorHolder
    lateinit var router: Router

    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView
    lateinit var bottomNavigation: BottomNavigationView
    lateinit var mainContainer: ViewGroup
    lateinit var view: AppViewImpl
    lateinit var navigator: MainNavigator

    /** The screens of the chain, root first, as the navigator last left them. */
    val items: MutableList<WeakReference<Fragment>> = mutableListOf()
    /** The screen on top of the chain; null before the first one. */
    val currentItemFlow = MutableStateFlow<WeakReference<Fragment>?>(null)
    val commandBuffer = CommandBuffer()

    /** The interstitial the store asks to show; the compose view draws it while it is set. */
    val interstitialState: MutableState<AdGroupEntity.Item?> = mutableStateOf(null)

    val eventsStore: Consumer<Event> = Consumer { view.dispatchEvent(it) }

    private var googleServicesChecked = false
    private val pendingEvents = mutableListOf<Event>()
    private var authHashSubscription: Disposable? = null

    val innerNotificationConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    val popupsConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /** Reports the Wi-Fi access point on connectivity changes while this activity lives. */
    private val wifiReceiver = WifiReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app)
        drawerLayout = findViewById(R.id.drawerLayout)
        navigationView = findViewById(R.id.navigationView)
        bottomNavigation = findViewById(R.id.bottomNavigation)
        mainContainer = findViewById(R.id.container_fragment_view_pager)
        navigator = MainNavigator()
        view = AppViewImpl()
        setupDrawer()
        setupBottomNavigation()

        MainUIInjector.buildComponent(this).inject(this)
        setupAdvertising()
        @Suppress("DEPRECATION")
        ContextCompat.registerReceiver(this, wifiReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)

        installBackPressedHandler()
        startDrawerMenuNavSync()
        startBottomNavigationMenuNavSync()
        initComposeView()

        // The binder starts observing on start; the launch events wait for it.
        if (savedInstanceState == null) {
            pendingEvents += Event.Init(null, null, null)
            pendingEvents += eventsOf(intent)
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                dispatchPendingEvents()
                authHashSubscription = BrateVanApplication.getInstance().authHashRepository
                    .observeAuthHash()
                    .subscribe { hash ->
                        BrateVanApplication.getInstance().authHashRepository.clearAuthHash()
                        eventsStore.accept(Event.AuthByHash(hash))
                    }
            }

            override fun onStop(owner: LifecycleOwner) {
                authHashSubscription?.dispose()
                authHashSubscription = null
            }
        })
        if (savedInstanceState == null) {
            checkGoogleServices()
        }
    }

    override fun onDestroy() {
        unregisterReceiver(wifiReceiver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            pendingEvents += eventsOf(intent)
        } else if (!handlePushNotification(intent) && !handleWidgetIntent(intent)) {
            eventsOf(intent).forEach { eventsStore.accept(it) }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
        commandBuffer.navigatorSet = true
        commandBuffer.flush()
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        commandBuffer.navigatorSet = false
        super.onPause()
    }

    /** What a launching intent asks for: a push, a widget tap or an app link, in that order. */
    private fun eventsOf(intent: Intent?): List<Event> {
        intent ?: return emptyList()
        intent.getPushNotificationData()?.let {
            return listOf(Event.PushNotificationActionHandle(it))
        }
        intent.widgetActionUserName?.let {
            return listOf(Event.WidgetHandle(it))
        }
        val link = intent.data
        if (intent.action == Intent.ACTION_VIEW && link != null) {
            return listOf(Event.AppLinkHandle(link.toDeepLinkingDataModel()))
        }
        return emptyList()
    }

    private fun dispatchPendingEvents() {
        val events = pendingEvents.toList()
        pendingEvents.clear()
        events.forEach { eventsStore.accept(it) }
    }

    fun eventDispatcher(): BaseMviView<AppView.Model, Event> = view

    /**
     * The ad providers follow the member's ad config (loaded once the main screen shows): set up
     * when it names a provider, released when it names none (a subscriber, a logout).
     */
    private fun setupAdvertising() {
        val repository = (getActivityDependencies().getDependencies(MainDependencies::class.java) as MainDependencies).advertisingRepository()
        lifecycleScope.launch {
            repository.observeAdGroups().map { it.provider }.distinctUntilChanged().collect { provider ->
                if (provider != null) advertisingSetup(provider) else AdvertisingHolder.releaseAll()
            }
        }
    }

    /** The screens' burger opens the drawer. */
    override fun getHomeIndicatorClickAction(): () -> Unit = { drawerLayout.openDrawer(GravityCompat.START) }

    fun openAppAdvertising(): MutableState<AdGroupEntity.Item?> = interstitialState

    fun setGoogleServicesChecked(checked: Boolean) {
        googleServicesChecked = checked
    }

    /** Reads the install referrer once, on the first launch; a sign-in hash in it is kept. */
    fun handleInstallReferrer() {
        InstallReferrerReceiver().onReceive(applicationContext, Intent(INSTALL_REFERRER_ACTION))
    }

    /** Checks the bottom-bar item at that position, if the bar has one there. */
    fun selectTab(index: Int) {
        val menu = bottomNavigation.menu
        if (index in 0 until menu.size()) {
            menu.getItem(index).isChecked = true
        }
    }

    fun getCurrentFragmentReference(): WeakReference<Fragment>? = currentItemFlow.value

    /** The sign-in screen when it is in the chain. */
    fun getAuthFragmentReference(): WeakReference<Fragment>? = findChainItem(AuthFragment::class.java)

    fun findChainItem(fragmentClass: Class<*>): WeakReference<Fragment>? =
        items.find { fragmentClass.isInstance(it.get()) }

    private fun setupDrawer() {
        navigationView.disableDrawerScrollBar()
        navigationView.setNavigationItemSelectedListener { item ->
            val event = when (item.itemId) {
                R.id.drawer_search -> Event.ClickDrawerSearch
                R.id.drawer_game_of_sympathy -> Event.ClickDrawerGameOfSympathy
                R.id.drawer_message -> Event.ClickDrawerMessages
                R.id.drawer_photo -> Event.ClickDrawerMyPhoto
                R.id.drawer_sympathy -> Event.ClickDrawerSympathies
                R.id.drawer_guest -> Event.ClickDrawerMyGuests
                R.id.drawer_polls -> Event.ClickDrawerPolls
                R.id.drawer_gifts -> Event.ClickDrawerGifts
                R.id.drawer_daily_rewards -> Event.ClickDrawerDailyRewards
                R.id.drawer_balance -> Event.ClickDrawerBalance
                R.id.drawer_settings -> Event.ClickDrawerSettings
                R.id.drawer_help -> Event.ClickDrawerHelp
                else -> null
            }
            event?.let { closeDrawerThen { eventsStore.accept(it) } }
            event != null
        }
        navigationView.getHeaderView(0)?.let { header ->
            header.setOnClickListener { closeDrawerThen { eventsStore.accept(Event.ClickDrawerHeader) } }
            header.findViewById<Button>(R.id.drawer_get_abonement_button)?.setOnClickListener {
                closeDrawerThen { eventsStore.accept(Event.ClickDrawerGetAbonementButton) }
            }
        }
    }

    /** Runs the action once the drawer has closed, so the next screen does not open under it. */
    private fun closeDrawerThen(action: () -> Unit) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.addDrawerListener(DrawerCloseListener(this, action))
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            action()
        }
    }

    private fun setupBottomNavigation() {
        // The two tabs with counters draw their badge on the icon.
        bottomNavigation.menu.findItem(R.id.bottom_bar_messages)?.icon =
            BottomBarIconWithBadgeDrawable(this, R.drawable.bottom_bar_messages_icon)
        bottomNavigation.menu.findItem(R.id.bottom_bar_guests)?.icon =
            BottomBarIconWithBadgeDrawable(this, R.drawable.bottom_bar_guests_icon)
        bottomNavigation.setOnItemSelectedListener { item ->
            val event = when (item.itemId) {
                R.id.bottom_bar_search -> Event.ClickBottomBarSearch
                R.id.bottom_bar_game_of_sympathy -> Event.ClickBottomBarGameOfSympathy
                R.id.bottom_bar_messages -> Event.ClickBottomBarMessages
                R.id.bottom_bar_guests -> Event.ClickBottomBarMyGuests
                R.id.bottom_bar_my_profile -> Event.ClickBottomBarMyProfile
                else -> null
            }
            event?.let { eventsStore.accept(it) }
            event != null
        }
    }

    /** Called after the navigator has changed the chain. */
    private fun onChainChanged() {
        val current = items.lastOrNull()
        currentItemFlow.value = current
        current?.get()?.let { updateNavigationActivated(it) }
        // A screen past sign-in is the main screen: its ads are set up (the store does it once)
        if (current?.get().let { it != null && it !is AuthFragment }) eventsStore.accept(Event.MainScreenShowed)
    }

    /**
     * Runs commands on the navigator while it is set; meanwhile they wait and run, in order, when
     * it is set again.
     */
    inner class CommandBuffer {
        private val pending = mutableListOf<Array<out Command>>()
        internal var navigatorSet = false

        fun executeCommands(vararg commands: Command) {
            if (navigatorSet) navigator.applyCommands(commands) else pending.add(commands)
        }

        internal fun flush() {
            val commands = pending.toList()
            pending.clear()
            commands.forEach { navigator.applyCommands(it) }
        }
    }

    /**
     * Applies the router's commands to the container and keeps [items] in step with the back
     * stack: one entry per screen, the root first.
     */
    inner class MainNavigator : AppNavigator(this@AppActivity, R.id.container_fragment_view_pager) {

        override fun applyCommands(commands: Array<out Command>) {
            super.applyCommands(commands)
            onChainChanged()
        }

        override fun applyCommand(command: Command) {
            super.applyCommand(command)
            fragmentManager.executePendingTransactions()
            val current = fragmentManager.findFragmentById(containerId)
            val depth = localStackCopy.size + if (current != null) 1 else 0
            while (items.size > depth) items.removeAt(items.size - 1)
            if (current != null) {
                if (items.size == depth) items[depth - 1] = WeakReference(current) else items.add(WeakReference(current))
            }
        }

        fun goBack() {
            applyCommands(arrayOf(Back()))
        }
    }

    /** Draws the store's model on the drawer and the bottom bar. */
    inner class AppViewImpl : BaseMviView<AppView.Model, Event>(), AppView {
        /** Passes an event on to the bound store. */
        fun dispatchEvent(event: Event) {
            dispatch(event)
        }

        override fun render(model: AppView.Model) {
            navigationView.getHeaderView(0)?.let { header ->
                header.findViewById<TextView>(R.id.drawer_header_title)?.text = model.drawerHeaderTitle
                header.findViewById<TextView>(R.id.drawer_header_city)?.text = model.locationCity
                header.findViewById<View>(R.id.drawer_header_verified)?.visibility =
                    if (model.isVerified) View.VISIBLE else View.GONE
                header.findViewById<Button>(R.id.drawer_get_abonement_button)?.apply {
                    visibility = if (model.getAbonementButtonVisible) View.VISIBLE else View.GONE
                    text = model.getAbonementButtonTitle
                }
            }
            insetTopMutableFlow.value = model.toolbarCounter
            setDrawerBalance(navigationView, model.coins)
            setDrawerBadge(navigationView, R.id.drawer_message, model.messagesCounter)
            setDrawerBadge(navigationView, R.id.drawer_guest, model.guestsCounter)
            setDrawerBadge(navigationView, R.id.drawer_sympathy, model.sympathiesCounter)
            setDrawerBadge(navigationView, R.id.drawer_gifts, model.giftsCounter)
            setDrawerBadge(navigationView, R.id.drawer_daily_rewards, model.dailyRewardsCounter)
            setBottomBarBadge(bottomNavigation, R.id.bottom_bar_messages, model.messagesCounter)
            setBottomBarBadge(bottomNavigation, R.id.bottom_bar_guests, model.guestsCounter)
        }
    }

    private companion object {
        const val INSTALL_REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER"
    }
}
