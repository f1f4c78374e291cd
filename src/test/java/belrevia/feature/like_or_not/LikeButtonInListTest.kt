package belrevia.feature.like_or_not

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.models.LikeStatus
import belrevia.feature.like_or_not.impl.presentation.like_button.LikeButton
import belrevia.feature.like_or_not.impl.presentation.like_button.LikeButtonC
import com.bratevan.net.start.HostFirebase
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A like button that leaves a screen that stays (scrolled out of the profile, its chat menu closed) lets go of the screen, and binds again when it comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseCrashlytics::class])
class LikeButtonInListTest {

    class Screen : BaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(inflater.context)
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The screen's observers: with the button out of the list, out again after scrolling in and out three times, and shown once more. */
    private fun screenObservers(button: @Composable () -> Unit): List<Int> {
        HostFirebase.start(context)
        val screen = Screen()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val shown = mutableStateOf(false)
        (screen.requireView() as ComposeView).setContent { if (shown.value) button() }
        val count = { (screen.viewLifecycleOwner.lifecycle as LifecycleRegistry).observerCount }
        fun show(value: Boolean): Int {
            System.gc() // what only weak references hold goes, as it may at any time on a device
            shown.value = value
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            return count()
        }
        val out = show(false)
        repeat(3) { show(true); show(false) }
        return listOf(out, count(), show(true))
    }

    @Test
    fun theProfilesButtonLetsGoOfTheScreenWhenScrolledOut() {
        val (out, outAgain, shownAgain) = screenObservers { LikeButton(1, "leo", Gender.Male, "", LikeStatus.None) { _, _ -> } }
        assertEquals(out, outAgain)
        assertTrue(shownAgain > out)
    }

    @Test
    fun theChatMenusButtonLetsGoOfTheScreenWhenTheMenuCloses() {
        val (out, outAgain, shownAgain) = screenObservers { LikeButtonC(Modifier, 1, "leo", Gender.Male, "", LikeStatus.None, {}) {} }
        assertEquals(out, outAgain)
        assertTrue(shownAgain > out)
    }
}
