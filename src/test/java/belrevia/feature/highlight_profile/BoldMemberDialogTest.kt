package belrevia.feature.highlight_profile

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.rest.RestService
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment
import belrevia.stub.backend.BackendState
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Highlight (bold) dialog of My profile: its header and its way out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class BoldMemberDialogTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /** The title read "Highlight your" (one line of a longer title); the dialog closes from its header's Close. */
    @Test
    fun theDialogShowsItsWholeTitleAndClosesFromItsCloseButton() {
        network.signIn()
        network.useAppNetwork()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = BoldMemberDialogFragment()
        dialog.show(activity.supportFragmentManager, "bold")
        shadowOf(Looper.getMainLooper()).idle()
        val window = dialog.requireDialog().window!!.decorView

        val title = window.found("Highlight your profile") as TextView
        await { title.isLaidOut && !title.isLayoutRequested }
        // every line of the title's text has room in the view
        assertTrue(title.layout.height <= title.height - title.compoundPaddingTop - title.compoundPaddingBottom)

        window.found("Close").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog == null)
    }

    /** The plan went as `member_id`, and every highlight charged the first plan: the 3-day plan charges its own coins and days. */
    @Test
    fun theChosenPlanChargesItsOwnPriceAndDays() {
        val me = network.signIn()
        network.useAppNetwork()
        network.backend.state.lock.withLock { me.balance = 100 }
        val (plan, coins, days) = BackendState.BOLD_COST[1]
        val start = System.currentTimeMillis()

        RestService.getInstance(context).makeBold(plan).execute()
        assertEquals(100 - coins, me.balance)
        assertTrue(me.boldTill >= start + days * 86_400_000L)
    }

    /** The confirm page showed bare numbers and an empty warning: the price has its words, and too few coins a sentence. */
    @Test
    fun theConfirmPageNamesThePriceAndSaysTheCoinsAreTooFew() {
        val me = network.signIn()
        network.backend.state.lock.withLock { me.balance = 40 }
        network.useAppNetwork()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = BoldMemberDialogFragment()
        dialog.show(activity.supportFragmentManager, "bold")
        shadowOf(Looper.getMainLooper()).idle()
        val window = dialog.requireDialog().window!!.decorView
        val plans = window.findViewById<ListView>(R.id.o)
        await { plans.adapter?.count == 2 }

        plans.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val price = window.found("Price in coins: ").parent as ViewGroup
        assertEquals("70", (price.getChildAt(1) as TextView).text.toString())
        assertTrue(window.found("You have too few coins for this. Buy coins first.").isShown)
    }

    /** A recreated screen keeps the dialog's presenter, so the plans' page had no list adapter and crashed. */
    @Test
    fun thePlansAreListedAgainAfterTheScreenIsRecreated() {
        network.signIn()
        network.useAppNetwork()
        val host = Robolectric.buildActivity(Host::class.java).setup()
        BoldMemberDialogFragment().show(host.get().supportFragmentManager, "bold")
        shadowOf(Looper.getMainLooper()).idle()

        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.get().supportFragmentManager.findFragmentByTag("bold") as BoldMemberDialogFragment
        val plans = dialog.requireDialog().window!!.decorView.findViewById<ListView>(R.id.o)
        await { plans.adapter?.count == 2 }
    }

    /** A screen of the app's kind (its fragments ask for one) that shows nothing of its own. */
    class Host : BelreviaActivityBase()

    private fun View.found(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .first { (it as? TextView)?.text?.toString() ?: it.contentDescription?.toString() == text }
}
