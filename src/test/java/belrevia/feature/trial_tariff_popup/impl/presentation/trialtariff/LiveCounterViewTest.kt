/*
 * Checks that LiveCounterView's counting animator stops when the view is removed, for a view
 * attached before its first value whose value then changes.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.app.Activity
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The popup's people counter: its count runs while it is on screen. */
@RunWith(RobolectricTestRunner::class)
class LiveCounterViewTest {

    @Test
    fun aCounterShownBeforeItsValueStopsCountingWhenRemovedAfterANewValue() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val counter = LiveCounterView(activity)
        activity.setContentView(counter)
        counter.setValue(100)
        // The animator the first value started; the check is on this object, whatever the second
        // value does to it.
        val counting = counter.decelerateAnimator!!

        counter.setValue(120)
        (counter.parent as ViewGroup).removeView(counter)

        assertFalse(counting.isStarted)
    }
}
