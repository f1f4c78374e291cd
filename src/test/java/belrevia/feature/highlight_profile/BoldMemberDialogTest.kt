package belrevia.feature.highlight_profile

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.highlight_profile.impl.presentation.BoldMemberDialogFragment
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import org.junit.After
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

    /** A screen of the app's kind (its fragments ask for one) that shows nothing of its own. */
    class Host : BelreviaActivityBase()

    private fun View.found(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .first { (it as? TextView)?.text?.toString() ?: it.contentDescription?.toString() == text }
}
