package belrevia.feature.daily_reward

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneUiItem
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneView.Model.SpinButtonType
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneView.Model.SpinStatus
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelOfFortuneScreen
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wheel's sector labels sat in a knot at its middle: each stands on its own sector, apart from the others. */
@RunWith(RobolectricTestRunner::class)
class WheelFortuneScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSectorLabelsStandApart() {
        val items = listOf("5", "10", "25", "50").mapIndexed { i, coins -> WheelFortuneUiItem.Coins(i + 1, coins) }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            WheelOfFortuneScreen(1, 10, null, null, items, SpinButtonType.Free, null, null, SpinStatus.None, null, true, {}, {}, {})
        }

        val labels = items.map { compose.onNodeWithText(it.value).fetchSemanticsNode().boundsInRoot }
        // each label's centre is further from any other's than a label is high
        labels.forEach { a -> labels.filter { it !== a }.forEach { b -> assertTrue((a.center - b.center).getDistance() > a.height) } }
    }
}
