/*
 * Runs two sign-in checks under Robolectric. One creates FacebookInitProvider from the
 * ProviderInfo in the app's manifest and checks that the Facebook SDK is then initialised with the
 * app's facebook_app_id and that FacebookActivity resolves. The other builds
 * SocialNetworksAuthDataSourceImpl over ScreenActivity and answers each activity it starts for
 * result through Robolectric's shadow. It then checks the SocialNetworkException that authByGoogle
 * emits. unused() gives proxies that fail the test on any call, for collaborators the tested paths
 * must leave alone.
 */
package belrevia.feature.social_networks.impl.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_variants.impl.di.AppVariantsFeatureComponent
import belrevia.core.network.api.social_networks.SocialNetworkDataPullApiService
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.social_networks.api.domain.SocialNetworkException
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import date123.me.dating.app.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signing in with a social network on a device that has none of its accounts. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The app's activity on screen, which starts the sign-in for its result. */
    class ScreenActivity : BelreviaActivityBase()

    @Test
    fun theManifestInitialisesTheFacebookSdkAndHoldsItsLoginActivity() {
        // created as a device creates the app's providers, from the manifest
        val provider = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
            .single { it.name == FacebookInitProvider::class.java.name }
        // Passing the manifest's ProviderInfo starts the provider with the entry the app declares,
        // so the test checks the manifest and not a default.
        Robolectric.buildContentProvider(FacebookInitProvider::class.java).create(provider)

        assertTrue(FacebookSdk.isInitialized())
        assertEquals(context.getString(R.string.facebook_app_id), FacebookSdk.getApplicationId())
        // Resolves only if the merged manifest declares FacebookActivity.
        assertNotNull(context.packageManager.resolveActivity(Intent(context, FacebookActivity::class.java), 0))
    }

    @Test
    fun aGoogleFailureCarriesItsMessageAndACancelNone() {
        // Its last two arguments, and the pull API service below, are proxies that fail the test
        // if any of their methods is called.
        val screen = ActivityLifecycleProcessing(context, ScreenActivity::class.java, unused(), unused())
        // setup() takes the activity through create, start and resume before any sign-in begins.
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val google = SocialNetworksAuthDataSourceImpl(
            AppVariantsFeatureComponent.getOrCreateInstance().buildConfigDataSource, screen, unused<SocialNetworkDataPullApiService>(),
        )
        // Subscribes to authByGoogle, takes the activity started for result by then, feeds back
        // the code and data that answer returns, and gives the message of the one error. Each call
        // so needs the start to happen within the subscription and exactly one error, since a
        // success would fail single().
        fun signIn(answer: (Intent) -> Pair<Int, Intent?>): String? {
            val error = google.authByGoogle().test()
            val started = shadowOf(activity).nextStartedActivityForResult
            val (code, data) = answer(started.intent)
            shadowOf(activity).receiveResult(started.intent, code, data)
            return (error.errors().single() as SocialNetworkException).message
        }

        // Google's own sign-in activity, which finds no sign-in on this device: a failure, ended with RESULT_CANCELED
        val failure = signIn { intent ->
            val hub = Robolectric.buildActivity(SignInHubActivity::class.java, intent).create().get()
            // The sign-in activity is created with the very intent that was started and runs its
            // own check. The result it sets is what the screen then receives.
            shadowOf(hub).resultCode to shadowOf(hub).resultIntent
        }
        // The exact message expected for that failure, with nothing after the colon.
        assertEquals("12500: ", failure)
        // the user leaves the sign-in
        assertNull(signIn { Activity.RESULT_CANCELED to null })
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T
}
