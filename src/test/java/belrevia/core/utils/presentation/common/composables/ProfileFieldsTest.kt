/*
 * Robolectric tests of two profile-editor composables. AppTextField's caller accepts at most three
 * characters, so after "d" is typed the field must still show "abc". ValuePickerSpinner starts at
 * index 2 of five values and must report "d" after one upward drag. The drag goes straight to its
 * NumberPicker, which the test finds by walking the activity's view tree.
 */
package belrevia.core.utils.presentation.common.composables

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import `in`.dofam.materialspinner.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The profile editor's fields: the text field shows the text its caller keeps, the picker starts on the item it is given. */
@RunWith(RobolectricTestRunner::class)
class ProfileFieldsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anEditTheCallerRejectsIsNotShown() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            var text by remember { mutableStateOf("abc") }
            // Edits longer than three characters leave text unchanged, so the field has to show
            // the kept "abc", not what was typed.
            AppTextField(label = "", value = text, onValueChange = { if (it.length <= 3) text = it })
        }

        compose.onNodeWithText("abc").performTextInput("d")
        compose.waitForIdle()
        compose.onNodeWithText("abcd").assertDoesNotExist()
        compose.onNodeWithText("abc").assertExists()
    }

    @Test
    fun thePickerStartsOnTheGivenItem() {
        val picked = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Each display value is paired with itself, so the string passed to the callback is
            // the shown text; index 2 is "c".
            ValuePickerSpinner(value = 2, displayValues = listOf("a", "b", "c", "d", "e").map { it to it }) { picked += it }
        }
        compose.waitForIdle()

        // a drag up by one row of the three shown moves the selection on by one item
        val picker = activity.window.decorView.pickers().single()
        val x = picker.width / 2f
        picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, picker.height / 2f, 0))
        // From height/2 to height/6 is a third of the view, one of the three shown rows, so "c"
        // moves on to "d".
        picker.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, picker.height / 6f, 0))
        picker.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, picker.height / 6f, 0))
        assertEquals(listOf("d"), picked)
    }

    /**
     * Searches the view tree depth first; a view that is neither a NumberPicker nor a ViewGroup
     * gives an empty list, and single() at the caller needs exactly one picker.
     */
    private fun View.pickers(): List<NumberPicker> =
        if (this is NumberPicker) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.pickers() }?.toList().orEmpty()
}
