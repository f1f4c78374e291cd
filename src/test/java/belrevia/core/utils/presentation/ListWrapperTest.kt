/*
 * Compose tests that render ListWrapper in a Robolectric ComponentActivity with keyed rows and
 * record the key each row click hands back. The first checks that clicks reach the touched rows in
 * the order they were made. The second places a GuestItem in the list: touches on its name and
 * city texts must report the row's key 7. A click on its "Highlighted" label must run only the
 * item's own callback, so it adds "offer" and not a third 7.
 */
package belrevia.core.utils.presentation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import belrevia.core.utils.presentation.common.ListWrapper
import belrevia.core.utils.presentation.common.ListWrapperData
import belrevia.core.utils.presentation.common.ContactAvatarData
import com.bratevan.net.presentation.main.guests.composables.GuestItem
import com.bratevan.net.presentation.main.guests.composables.GuestItemData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lists of likes, guests and gifts: a touch on a row reaches that row's click, a highlighted guest's label only its own. */
@RunWith(RobolectricTestRunner::class)
class ListWrapperTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTouchOnARowOpensThatRow() {
        val opened = mutableListOf<Any>()
        // Each row is keyed by its own name, so the recorded keys show which row each click
        // reached.
        showList(listOf("anna", "lena", "maria").map { name -> name to @androidx.compose.runtime.Composable { Text(name) } }) { opened += it }

        compose.onNodeWithText("lena").performClick()
        compose.onNodeWithText("anna").performClick()
        compose.waitForIdle()
        // The order is the order of the clicks: lena first, then anna.
        assertEquals(listOf<Any>("lena", "anna"), opened)
    }

    @Test
    fun aTouchOnAHighlightedGuestsNameOpensTheGuestAndOneOnTheLabelTheOffer() {
        val opened = mutableListOf<Any>()
        // Guest 7's id is also the row key handed to onClickItem; the item's own callback records
        // "offer".
        val guest = GuestItemData(7, true, "Highlighted", ContactAvatarData(7), "Lena, 33", false, "Munich", "", false)
        showList(listOf(guest.id to @androidx.compose.runtime.Composable { GuestItem(guest, Modifier) { opened += "offer" } })) { opened += it }

        // the name's and the city's sides next to the label, on the texts themselves (not the row their click merges)
        compose.onNodeWithText("Lena, 33", useUnmergedTree = true).performTouchInput { click(percentOffset(0.5f, 0.9f)) }
        compose.onNodeWithText("Munich", useUnmergedTree = true).performTouchInput { click(percentOffset(0.5f, 0.1f)) }
        compose.onNodeWithText("Highlighted", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        // Two touches on the texts give 7 twice; the label click adds only "offer".
        assertEquals(listOf<Any>(7, 7, "offer"), opened)
    }

    /** The list as the lists' screens show it, its rows' clicks handed to [onClickItem]. */
    private fun showList(items: List<Pair<Any, @androidx.compose.runtime.Composable () -> Unit>>, onClickItem: (Any) -> Unit) {
        // A new activity on each call; setup() takes it through creation and resume before the
        // content is set, and the empty compose rule finds that content.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ListWrapper(
                listWrapperData = ListWrapperData(
                    systemBarHeight = 0,
                    actionBarTitle = "Guests",
                    infiniteListHandlerAction = {},
                    notSuccessPlaceholderData = null,
                    items = items,
                    onClickItem = onClickItem,
                )
            )
        }
    }
}
