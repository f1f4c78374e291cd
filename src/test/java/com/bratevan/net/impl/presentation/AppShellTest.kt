/*
 * Launches AppActivity through its launcher intent under Robolectric and drives it against
 * TestNetwork's backend, checking screen routing, device registration, the drawer, the bottom bar,
 * a retry after an error, a forced update and a lost session. Every test begins with start or
 * startSignedIn, which point the app at the test network before the activity is built. runUntil
 * then alternates one frame with a short sleep until its condition holds or a minute passes.
 * frames moves the clock by 16 ms, runs the main looper and draws the window into a bitmap, so
 * that composition and the bar's drawing really run. setUp collects main-thread exceptions into
 * crashes, and tearDown destroys the activity, restores the old handler and stops the network.
 */
package com.bratevan.net.impl.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.auth.impl.presentation.AuthFragment
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.search_members.impl.presentation.ItemUIData
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersView
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.impl.di.MainStoreComponent
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyErrorFragment
import com.bratevan.net.presentation.updateapp.UpdateAppFragment
import com.bratevan.net.start.HostFirebase
import com.bratevan.net.start.ShadowAdvertisingIdClient
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowFirebaseMessaging
import com.bratevan.net.start.ShadowGoogleApiAvailability
import date123.me.dating.app.R
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock

/**
 * The main screen as the launcher starts it on the host's device, against the backend stand-in:
 * sign-in and back, a link signing in another member, the drawer and the bottom bar, the device's
 * registration, a forced update and a forced logout.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class, ShadowFirebaseMessaging::class, ShadowAdvertisingIdClient::class])
class AppShellTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    /**
     * This queue is filled only with exceptions from the main looper's thread, by the handler that
     * setUp installs.
     */
    private val crashes = ConcurrentLinkedQueue<Throwable>()
    /**
     * The previous default handler is kept so that tearDown can restore it.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * start assigns the controller; tearDown checks isInitialized, so a test that fails before
     * start still cleans up.
     */
    private lateinit var controller: ActivityController<AppActivity>
    private val activity: AppActivity get() = controller.get()
    /**
     * This cast assumes that the application context is a BrateVanApplication.
     */
    private val app get() = (context as BrateVanApplication).componentHolder.component

    @Before
    fun setUp() {
        // what the main thread leaves uncaught (a worker of an earlier test may still fail on its stopped stand-in)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t == Looper.getMainLooper().thread) crashes += e }
        // With the choreographer paused and its frame delay set to 16 ms, frame callbacks run only
        // when frames advances the clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        HostFirebase.start(context)
        MainStoreComponent.destroy()
    }

    @After
    fun tearDown() {
        // The activity goes through pause, stop and destroy in lifecycle order before the network
        // it uses is stopped.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        network.stop()
    }

    @Test
    fun afterSignInTheChainReplacesAuthAndBackOnItsRootLeavesTheApp() {
        start()
        // No session has been stored yet, so the app is expected to open Auth.
        runUntil { top() is AuthFragment }

        signIn()
        // After sign-in, the first chain item must become SearchMembersFragment, and Auth must be
        // gone from the chain.
        runUntil { activity.items.firstOrNull()?.get() is SearchMembersFragment }
        assertNull(activity.findChainItem(AuthFragment::class.java))
        // The test presses Back once per chain item, with ten frames after each press so the pop
        // settles; after the last press the activity must be finishing.
        repeat(activity.items.size) { activity.onBackPressedDispatcher.onBackPressed(); frames(10) }
        assertTrue(activity.isFinishing)
        // Comparing against an empty list makes a failure print the collected exceptions.
        assertEquals(emptyList<Throwable>(), crashes.toList())
    }

    @Test
    fun signingInRegistersTheDeviceWithItsAdvertisingIdAndPushToken() {
        start()
        val me = signIn()
        // Registration runs in the background, so the device map is polled, and always under the
        // backend's lock.
        runUntil { network.backend.state.lock.withLock { "device_hash" in me.device && "advertising_id" in me.device } }
        network.backend.state.lock.withLock {
            // The expected values are the ones the shadow classes in @Config hand out.
            assertEquals(ShadowFirebaseMessaging.token, me.device["device_hash"])
            assertEquals(ShadowAdvertisingIdClient.id, me.device["advertising_id"])
        }
    }

    @Test
    fun aLinkWithAnotherMembersHashShowsTheirOwnSearch() {
        startSignedIn()
        // found() returns the user ids of the Member items in the root search's Members content;
        // it is empty while any step of the casts gives null.
        fun found() = ((activity.items.firstOrNull()?.get() as? SearchMembersFragment)?.modelState?.value?.contentType
            as? SearchMembersView.Model.ContentType.Members)?.items.orEmpty().mapNotNull { (it as? ItemUIData.Member)?.userId }
        runUntil { found().isNotEmpty() }
        // Dana is the member that startSignedIn signed in; her id is read back from the app's
        // profile source.
        val dana = app.myProfileFeatureApi.myProfileDataSource.myProfile.id
        val max = network.newMember("Max")
        // Max's login_hash is set to the same value that the link below carries.
        network.backend.state.lock.withLock { max.device["login_hash"] = "hash-of-max" }

        // newIntent delivers the link to the running activity, with member_id and secure_auth_hash
        // matching Max.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://m.service.example/guests?member_id=${max.id}&secure_auth_hash=hash-of-max")))
        // the search under the link's screen is Max's own: the women, Dana among them
        runUntil("Max's search") { dana in found() }
    }

    @Test
    fun theBurgerOpensTheDrawerAndEachItemOpensItsScreen() {
        startSignedIn()
        // The burger node exists only after the toolbar has been composed and drawn, so it is
        // polled together with the top screen.
        runUntil { top() is SearchMembersFragment && burger() != null }
        // The test runs the node's OnClick action directly; the non-null assertions fail if the
        // node has no click action.
        burger()!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { activity.drawerLayout.isDrawerOpen(GravityCompat.START) }

        // This maps each drawer item to the simple class name expected on top, compared as
        // written, trailing underscores included; two items lead to GetCoinsFragment.
        val screens = mapOf(
            R.id.drawer_game_of_sympathy to "GameOfSympathyContainerFragment", R.id.drawer_message to "DialogsFragment",
            R.id.drawer_photo to "MyPhotosFragment_", R.id.drawer_sympathy to "LikesFragment", R.id.drawer_guest to "GuestsFragment",
            R.id.drawer_polls to "PollsFragment_", R.id.drawer_gifts to "GiftsFragment", R.id.drawer_daily_rewards to "GetCoinsFragment",
            R.id.drawer_balance to "GetCoinsFragment", R.id.drawer_settings to "SettingsFragment_", R.id.drawer_help to "HelpFragment",
            R.id.drawer_search to "SearchMembersFragment",
        )
        for ((item, screen) in screens) {
            // The drawer is opened again each round, because choosing an item closes it.
            activity.drawerLayout.openDrawer(GravityCompat.START)
            runUntil { activity.drawerLayout.isDrawerOpen(GravityCompat.START) }
            // performIdentifierAction takes the same route as a tap on the menu item.
            activity.navigationView.menu.performIdentifierAction(item, 0)
            // the drawer closes first, then its item routes
            runUntil("$screen from the drawer") { !activity.drawerLayout.isDrawerVisible(GravityCompat.START) && top()?.javaClass?.simpleName == screen }
            // the coins screen locks the drawer: a user leaves it with Back
            if (screen == "GetCoinsFragment") activity.onBackPressedDispatcher.onBackPressed().also { runUntil { top()?.javaClass?.simpleName != screen } }
        }
    }

    @Test
    fun theBottomBarDrawsItsBadgesAndComesBackWithTheGameAfterAProfile() {
        startSignedIn()
        // The bar must be laid out with a non-zero width before badgePixels, because
        // Bitmap.createBitmap rejects a zero width or height.
        runUntil { top() is SearchMembersFragment && activity.bottomNavigation.isShown && activity.bottomNavigation.width > 0 }
        // This count of badge-coloured pixels before any counter is the baseline; the badge is
        // detected only as a rise above it.
        val noBadge = badgePixels()
        app.newEventsCounterFeatureApi.newEventsCounterDataStore.updateVisits(3)
        runUntil { badgePixels() > noBadge }

        activity.eventsStore.accept(Event.ClickBottomBarGameOfSympathy)
        runUntil { top() is GameOfSympathyContainerFragment }
        (top() as GameOfSympathyContainerFragment).openProfile(ProfileInitialData(network.newMember("Olga", 2).username))
        runUntil { activity.bottomNavigation.visibility == View.GONE }
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil { top() is GameOfSympathyContainerFragment }
        frames(10)
        assertTrue(activity.bottomNavigation.isShown)
        // After Back, the bar must be shown again with the game item selected, not the item from
        // before the profile.
        assertEquals(R.id.bottom_bar_game_of_sympathy, activity.bottomNavigation.selectedItemId)
    }

    @Test
    fun aRetryOnTheGamesErrorScreenLeavesNoErrorScreenBehind() {
        startSignedIn()
        runUntil { top() is SearchMembersFragment }
        // The port is kept so that the backend can come back at the same address the app already
        // uses.
        val port = Uri.parse(network.backend.url()).port
        // With the backend down, loading the game fails and its error screen should appear.
        network.backend.stop()
        activity.eventsStore.accept(Event.ClickBottomBarGameOfSympathy)
        // shown() is the fragment inside the game container's mainContainer, or null when the game
        // is not on top.
        fun shown() = (top() as? GameOfSympathyContainerFragment)?.childFragmentManager?.findFragmentById(R.id.mainContainer)
        // This walks the views under mainContainer level by level and keeps the Buttons whose text
        // is the retry string.
        fun retryButtons() = (top()?.view?.findViewById<View>(R.id.mainContainer)?.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }.flatten()
        } ?: emptySequence()).filter { it is android.widget.Button && it.text == context.getString(R.string.retry) }.toList()
        runUntil("the game's error screen") { shown() is GameOfSympathyErrorFragment && retryButtons().isNotEmpty() }

        network.backend.start(port)
        // single() fails unless exactly one retry button is visible.
        retryButtons().single().performClick()
        runUntil("the game after a retry") { shown() != null && shown() !is GameOfSympathyErrorFragment }
        frames(10)
        // After the retry, no retry button may remain anywhere under mainContainer.
        assertEquals(emptyList<View>(), retryButtons())
    }

    @Test
    fun anUpdateAnswerOpensTheUpdateScreen() {
        // The minimum version is set before the app starts, so its first check already demands an
        // update.
        network.backend.state.lock.withLock { network.backend.state.minVersion = "2.0.0" }
        start()
        runUntil { top() is UpdateAppFragment }
    }

    @Test
    fun anUndefinedMemberAnswerBringsAuth() {
        start()
        val me = signIn()
        runUntil { activity.items.firstOrNull()?.get() is SearchMembersFragment }
        // the profile is switched off on another device: its sessions end
        network.backend.state.lock.withLock { network.backend.state.tokens.values.removeAll { it == me.id } }

        // Opening messages makes the app call the backend with a token the backend no longer
        // knows, and the test expects Auth to come back.
        activity.eventsStore.accept(Event.ClickBottomBarMessages)
        runUntil { top() is AuthFragment }
    }

    private fun start() {
        // The app must use the test network before the activity is built, because the activity
        // starts calling the backend at once.
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(AppActivity::class.java, launcher).setup()
    }

    /** A member signed in before this start, the session as the sign-in keeps it. */
    private fun startSignedIn() {
        // A new member is logged in directly on the backend, and the returned token and user are
        // stored as a sign-in would store them.
        val login = network.login(network.newMember("Dana", 2).username, "secret1")
        app.coreAppPreferencesApi.userAppPreferencesDataSource.token = login.token
        app.myProfileFeatureApi.myProfileDataSource.setMyProfile(login.user, MyProfile.Source.Update)
        // The token is also put into the network's own preferences, alongside the app's data
        // source.
        network.preferences.userAppPreferencesDataSource.token = login.token
        // location allowed before, so no permission screen comes on top
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        start()
    }

    /** Signs in on the Auth screen's way: the server's answer, then the token and the member kept. */
    private fun signIn(): belrevia.stub.backend.Member {
        // The sign-in skips the Auth UI and writes the login result straight into the app's data
        // sources; the source is Login, not Update.
        val member = network.newMember("Dana", 2)
        val login = network.login(member.username, "secret1")
        app.coreAppPreferencesApi.userAppPreferencesDataSource.token = login.token
        app.myProfileFeatureApi.myProfileDataSource.setMyProfile(login.user, MyProfile.Source.Login)
        return member
    }

    private fun top(): Fragment? = activity.getCurrentFragmentReference()?.get()

    /**
     * This walks the decor view's tree level by level, takes each ViewRootForTest's unmerged
     * semantics root, and walks those trees. It returns the first node whose content description
     * contains the drawer-open string and that has a click action.
     */
    private fun burger(): SemanticsNode? = generateSequence(listOf<View>(activity.window.decorView)) { level ->
        level.flatMap { view -> (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
            .takeIf { it.isNotEmpty() }
    }.flatten()
        .mapNotNull { (it as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode }
        .flatMap { root -> generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten() }
        .firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(context.getString(R.string.app_drawer_open)) == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }

    /** Pixels of the badge colour the bottom bar draws. */
    private fun badgePixels(): Int {
        val bar = activity.bottomNavigation
        // The bitmap has the bar's current size, so callers must wait for a non-zero width and
        // height.
        val bitmap = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(bitmap))
        val badge = context.getColor(R.color.colorBadgeCounter)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Only pixels that exactly equal the badge colour are counted, so blended edge pixels are
        // left out; the number is meaningful only relative to the baseline.
        return pixels.count { it == badge }
    }

    /** Runs the device frame by frame (a vsync each 16 ms, each window drawn) until the condition holds. */
    private fun runUntil(what: String = "the screen", condition: () -> Boolean) {
        // The deadline uses wall-clock time, not the clock that frames advances.
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            // The failure message lists the chain's fragments, to show where the app stopped.
            assertTrue("timed out waiting for $what; ${activity.items.map { it.get() }}", System.currentTimeMillis() < deadline)
            frames(1)
            // The sleep gives background threads, such as network calls, time to finish between
            // frames.
            Thread.sleep(10)
        }
    }

    private fun frames(count: Int) = repeat(count) {
        // The order is: advance the clock by one frame, run whatever the main looper now has due,
        // then draw the window into a throwaway bitmap if it has a size.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }
}
