/*
 * Launches the whole app through its launcher intent under Robolectric. Before launch, the member
 * is signed in and the app is put on the stub network with useAppNetwork(). The test waits until
 * the activity's items list is filled, then opens a screen through the activity's router and finds
 * it by its text in Compose. The en-rUS qualifier fixes the language the text matches against. The
 * two shadows take the place of Google Play services availability and Crashlytics during launch.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The international name from my profile: its button says it saves and can be scrolled into view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class NameInternationalScreenTest {

    /**
     * The rule starts no activity of its own. It only finds the Compose content of the activity
     * the test builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /** In landscape the screen is lower than its content. */
    @Test
    @Config(qualifiers = "+land")
    fun theButtonSaysSaveAndCanBeScrolledTo() {
        network.signIn()
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val activity = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        await { activity.items.isNotEmpty() }
        activity.router.navigateTo(Screens.nameInternationalScreen())
        // fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so it
        // can serve as a polling condition.
        await { compose.onAllNodesWithText("SAVE").fetchSemanticsNodes().isNotEmpty() }
        // In landscape the button starts outside the visible area. It must be scrolled into view
        // before it counts as displayed.
        compose.onNodeWithText("SAVE").performScrollTo().assertIsDisplayed()
    }

    /** The languages popup rebuilt from its saved state (the process restored) still shows its message. */
    @Test
    fun theLanguagesPopupKeepsItsMessageWhenRestored() {
        network.signIn()
        network.useAppNetwork()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val controller = Robolectric.buildActivity(AppActivity::class.java, launcher).setup()
        await { controller.get().items.isNotEmpty() }
        // The popup is opened with a null first argument and only its message.
        controller.get().router.navigateTo(Screens.popupInternationalScreen(null, "We speak your language"))
        await { compose.onAllNodesWithText("We speak your language").fetchSemanticsNodes().isNotEmpty() }
        // The activity is paused, stopped and then has its state saved into the bundle, the same
        // order the platform uses before a process is ended.
        val saved = Bundle().also { controller.pause().stop().saveInstanceState(it) }
        // the old process's memory of the popup goes with its finished screen; only the saved state is left
        controller.get().finish()
        controller.destroy()
        // A new activity is created from the saved bundle alone.
        Robolectric.buildActivity(AppActivity::class.java, launcher).setup(saved)
        // The message has to come back from the restored state.
        await { compose.onAllNodesWithText("We speak your language").fetchSemanticsNodes().isNotEmpty() }
    }
}
