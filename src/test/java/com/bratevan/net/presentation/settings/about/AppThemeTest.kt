/*
 * Checks the theme setting of the about-the-app screen through its presenter alone. openPresenter
 * builds the activity without running its lifecycle, takes the presenter from it, and attaches a
 * proxy view that records every AboutAppSettings it is shown. The test expects Auto at first.
 * Choosing Dark must show Dark and set the default night mode to YES, and a second presenter must
 * load Dark. tearDown sets the night mode back to follow the system, so the process-wide default
 * does not leak into other tests.
 */
package com.bratevan.net.presentation.settings.about

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.bratevan.net.data.settings.about.AboutAppDataStore
import com.bratevan.net.models.entities.settings.about.AboutAppSettings
import java.lang.reflect.Proxy
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The theme chosen in "about the app" applies at once and is what the screen shows next time. */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {

    /** Moxy holds the views attached to a presenter weakly: the test keeps its own. */
    private val views = mutableListOf<AboutAppView>()

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun theChosenThemeIsAppliedAndKept() {
        // first holds the presenter and the list of settings it has shown.
        val first = openPresenter()
        await { first.second.isNotEmpty() }
        // last() is the most recent settings shown, so earlier emissions are ignored.
        assertEquals(AboutAppDataStore.AppTheme.Auto, first.second.last().appTheme)

        first.first.onThemeSelected(AboutAppDataStore.AppTheme.Dark)
        await { first.second.last().appTheme == AboutAppDataStore.AppTheme.Dark }
        // Choosing the theme also changes the default night mode for the whole process.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // A new activity and presenter load from storage again, so Dark here shows that the choice
        // was kept.
        val reopened = openPresenter()
        await { reopened.second.isNotEmpty() }
        assertEquals(AboutAppDataStore.AppTheme.Dark, reopened.second.last().appTheme)
    }

    /** The screen's presenter as AboutAppActivity makes it, with a view that keeps what it is shown. */
    private fun openPresenter(): Pair<AboutAppPresenter, MutableList<AboutAppSettings>> {
        // get() without create only constructs the activity; createPresenter is all that is used
        // from it.
        val activity = Robolectric.buildActivity(AboutAppActivity_::class.java).get()
        val presenter = activity.createPresenter()
        // Synchronized because the proxy appends while await reads, which would race if they run
        // on different threads.
        val shown = Collections.synchronizedList(mutableListOf<AboutAppSettings>())
        // hashCode and equals use identity, so the presenter can tell views apart and find them.
        // showAboutAppSettings records its argument, and every other method does nothing and
        // returns null, which suits methods with no result.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AboutAppView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "showAboutAppSettings" -> { shown += args[0] as AboutAppSettings; null }
                else -> null
            }
        } as AboutAppView
        views += view
        presenter.attachView(view)
        return presenter to shown
    }

    /**
     * Up to 2400 rounds of running the main looper's queued work, then a 25 ms sleep, which is
     * about 60 s in all before it throws AssertionError.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
