package belrevia.core.utils.presentation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import belrevia.core.utils.presentation.common.ListWrapper
import belrevia.core.utils.presentation.common.ListWrapperData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lists of likes, guests and gifts: a touch on a row reaches that row's click. */
@RunWith(RobolectricTestRunner::class)
class ListWrapperTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTouchOnARowOpensThatRow() {
        val opened = mutableListOf<Any>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ListWrapper(
                listWrapperData = ListWrapperData(
                    systemBarHeight = 0,
                    actionBarTitle = "Guests",
                    infiniteListHandlerAction = {},
                    notSuccessPlaceholderData = null,
                    items = listOf("anna", "lena", "maria").map { name -> name to @androidx.compose.runtime.Composable { Text(name) } },
                    onClickItem = { opened += it },
                )
            )
        }

        compose.onNodeWithText("lena").performClick()
        compose.onNodeWithText("anna").performClick()
        compose.waitForIdle()
        assertEquals(listOf<Any>("lena", "anna"), opened)
    }
}
