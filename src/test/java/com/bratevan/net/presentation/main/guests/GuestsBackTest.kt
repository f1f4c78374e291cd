/*
 * Checks two guest-screen flows on the real activity against the test backend. The first seeds
 * visits from Leo and Tim before launch, then taps each guest in turn, expects that guest's
 * profile and presses Back, so the second tap proves that the list still answers after Back. The
 * second navigates to the subscription screen with a preselected privilege, recreates the activity
 * and expects the restored fragment to keep the privilege. NAME_ASCENDING runs "aGuest…" before
 * "theSubscription…", because 'a' sorts before 't'.
 */
package com.bratevan.net.presentation.main.guests

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment
import belrevia.stub.backend.Visit
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.profile.ProfileFragment
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.github.terrakok.cicerone.Forward
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The guests list still opens a guest's profile after Back from another one's. */
@RunWith(RobolectricTestRunner::class)
// the guest case first: a screen left open by the case before it may still be animating, which keeps Compose busy
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class GuestsBackTest {

    /**
     * The empty rule launches nothing; it reads the Compose content of the activity that each test
     * builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance starts its own network, which tearDown stops.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aGuestTappedAfterBackFromAProfileOpensTheirs() {
        val me = network.signIn()
        network.useAppNetwork()
        val leo = network.newMember("Leo")
        val tim = network.newMember("Tim")
        // Visits are added under the backend lock and before launch, so the guests list already
        // holds both when it first loads.
        network.backend.state.lock.withLock {
            network.backend.state.visits += Visit(leo.id, me.id, System.currentTimeMillis())
            network.backend.state.visits += Visit(tim.id, me.id, System.currentTimeMillis())
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val activity = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        await { activity.items.isNotEmpty() }
        // Opens the guests list by running a Forward command directly, with no taps.
        activity.commandBuffer.executeCommands(Forward(Screens.guestsScreen()))

        // Leo first, then Tim: the second pass runs after Back from Leo's profile.
        for (guest in listOf(leo, tim)) {
            // After Back the guests list must be current again before the next row is looked for.
            await { activity.getCurrentFragmentReference()?.get() is GuestsFragment }
            // Rows are matched by the name followed by ", ", for example "Leo, ", as a substring
            // of the row text.
            await { compose.onAllNodesWithText("${guest.name}, ", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("${guest.name}, ", substring = true).performClick()
            val profile = awaitValue { activity.getCurrentFragmentReference()?.get() as? ProfileFragment }
            // The profile that opened belongs to the guest that was tapped.
            assertEquals(guest.username, profile.initialData.username)
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    /** The subscription screen the guests offer keeps its preselected privilege after a rotation. */
    @Test
    fun theSubscriptionScreenKeepsItsPrivilegeWhenRecreated() {
        network.signIn()
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val controller = Robolectric.buildActivity(AppActivity::class.java, launcher).setup()
        await { controller.get().items.isNotEmpty() }
        // Navigates through the router, carrying the privilege to preselect as the screen's
        // argument.
        controller.get().router.navigateTo(Screens.getAbonementScreen(PrivilegeCarouselItem.AbonementNoAds))
        await { controller.get().supportFragmentManager.fragments.any { it is GetAbonementFragment } }
        // recreate destroys the activity and builds a new one from saved state, as a rotation
        // does.
        controller.recreate()
        // The fragment is looked up again in the new activity's fragment manager, because the old
        // one is gone.
        val screen = awaitValue { controller.get().supportFragmentManager.fragments.filterIsInstance<GetAbonementFragment>().firstOrNull() }
        assertEquals(PrivilegeCarouselItem.AbonementNoAds, screen.privilegeItem)
        // the carousel turns its pages for as long as the screen is shown, which would keep the next test's Compose busy
        controller.pause().stop().destroy()
    }
}
