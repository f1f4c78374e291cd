/*
 * Drives the whole app from its launcher activity to the account screen, then through a Compose
 * row to the subscription screen. The member is signed in and subscribed first, and AppActivity is
 * started with a launcher intent. The app's router then navigates to the about-member screen, and
 * the row is found in the Compose semantics tree and clicked through its OnClick action. The test
 * passes once the subscription fragment is current and its state shows the plan's title.
 */
package belrevia.feature.app_settings

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import belrevia.feature.app_settings.impl.presentation.about_member.AboutMemberFragment
import belrevia.feature.app_settings.impl.presentation.about_subscription.AboutSubscriptionFragment
import belrevia.stub.backend.BackendState
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.bratevan.net.start.ShadowRunningServices
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My account's "About the subscription" opens the screen of the member's current subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class, ShadowRunningServices::class])
class AboutSubscriptionScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun theRowOpensTheCurrentSubscription() {
        val me = network.signIn()
        val plan = BackendState.ABONEMENT_PLANS.first()
        network.subscribe(me, plan)
        network.useAppNetwork()
        // An intent shaped like a launcher start, aimed at this app's own package.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val activity = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        // Navigation waits until the activity reports items.
        await { activity.items.isNotEmpty() }
        (context as BrateVanApplication).componentHolder.component.router.navigateTo(Screens.aboutMemberScreen())
        // awaitValue keeps asking until the current fragment is an AboutMemberFragment; the safe
        // cast yields null while any other screen is current.
        val account = awaitValue { activity.getCurrentFragmentReference()?.get() as? AboutMemberFragment }
        // the row, shown once the member's subscription is known, is clicked as a tap on it clicks it
        // (the screens run animations, so no Compose idling here)
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The fragment view's first child is taken as the Compose root. Its semantics are searched
        // for a node whose Text list contains the row's label, which the en-rUS qualifier makes
        // English.
        val row = awaitValue {
            ((account.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode.all()
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "About the subscription" } }
        }
        // Calls the node's click action directly rather than dispatching a touch; the !! fails if
        // the action carries no lambda.
        row.config[SemanticsActions.OnClick].action!!.invoke()

        val screen = awaitValue { activity.getCurrentFragmentReference()?.get() as? AboutSubscriptionFragment }
        // Requires the fragment to be still current as well as loaded, so a screen that opens and
        // is then replaced does not pass.
        await { screen.getStateRelay().value?.subscriptionTitle == plan.title && activity.getCurrentFragmentReference()?.get() === screen }
    }
}
