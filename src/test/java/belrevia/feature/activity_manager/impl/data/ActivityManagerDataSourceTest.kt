/*
 * Robolectric test of the activity manager feature, built with empty main and quarantine activity
 * classes and fed QuarantineNews through a TestNetwork's news source. It runs one sequence:
 * quarantine starts the quarantine screen, and a repeat while that screen is up starts nothing.
 * Its end finishes that screen without starting another while the main screen exists. Once the
 * main screen is destroyed, the end finishes a new quarantine screen and starts the main one.
 * Started intents are read from the shadow application after idling the main looper.
 */
package belrevia.feature.activity_manager.impl.data

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.network.TestNetwork
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureComponent
import belrevia.feature.activity_manager.impl.di.ActivityManagerFeatureDependencies
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.QuarantineNews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Empty activities whose classes the feature is given as its main and quarantine screens.
 */
class MainTestActivity : Activity()

class QuarantineTestActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class ActivityManagerDataSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the next started-activity intent off the shadow application's queue, or null; each
     * call consumes one.
     */
    private fun started(): Intent? = shadowOf(context as Application).nextStartedActivity

    @Test
    fun quarantineNewsOpensTheQuarantineScreenOnceAndItsEndClosesIt() {
        ActivityManagerFeatureComponent.create(object : ActivityManagerFeatureDependencies {
            override val context: Context = this@ActivityManagerDataSourceTest.context
            override val globalNewsDataSource: GlobalNewsDataSource = network.news
            override val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource =
                network.preferences.persistentAppPreferencesDataSource
            override val mainActivityClass: Class<*> = MainTestActivity::class.java
            override val quarantineActivityClass: Class<*> = QuarantineTestActivity::class.java
        })
        // The main screen is alive through the first three steps, which is why the first end of
        // quarantine starts nothing.
        val main = Robolectric.buildActivity(MainTestActivity::class.java).setup()

        network.news.sendNews(QuarantineNews(inQuarantine = true))
        idle()
        val opened = started()
        assertEquals(QuarantineTestActivity::class.java.name, opened?.component?.className)

        // while the quarantine screen is up, the same news opens no second one
        val quarantine = Robolectric.buildActivity(QuarantineTestActivity::class.java, opened).setup()
        network.news.sendNews(QuarantineNews(inQuarantine = true))
        idle()
        assertNull(started())

        // the end of quarantine closes it; the main screen is still there, so none is opened
        network.news.sendNews(QuarantineNews(inQuarantine = false))
        idle()
        assertTrue(quarantine.get().isFinishing)
        assertNull(started())
        // Takes the finished quarantine screen through the rest of its lifecycle before the next
        // one is made.
        quarantine.pause().stop().destroy()

        // with the main screen gone, leaving quarantine opens it again
        val again = Robolectric.buildActivity(QuarantineTestActivity::class.java).setup()
        // The main screen is destroyed only after the new quarantine screen is up, so when the end
        // arrives no main screen is left and MainTestActivity is started.
        main.pause().stop().destroy()
        network.news.sendNews(QuarantineNews(inQuarantine = false))
        idle()
        assertTrue(again.get().isFinishing)
        assertEquals(MainTestActivity::class.java.name, started()?.component?.className)
    }
}
