/*
 * Renders the email confirmation step inside a vertical scroll: prompt texts, the target email, a
 * row of code cells, a hint and an on-screen digit keyboard. The code itself belongs to the caller
 * and is changed here only by handing new lists to onChangeConfirmCode. The cursor position is
 * kept in local remembered state. Both key taps and paste take the current code and position
 * through a helper that returns a pair: the new code list and the next position.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.digitalKeyboard
import belrevia.core.utils.presentation.common.composables.makeConfirmCode
import belrevia.core.utils.presentation.common.composables.updateCode
import belrevia.core.utils.presentation.common.composables.pasteCode

/**
 * isLoading disables the code cells and makes keyboard taps no-ops, so the code cannot change
 * while a check is running.
 */
@Composable
fun EnterCodeScreen(
    modifier: Modifier,
    email: String,
    confirmCode: List<String>,
    onChangeConfirmCode: (List<String>) -> Unit,
    isLoading: Boolean
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scrollState = androidx.compose.foundation.rememberScrollState()
    // Position in the code that receives the next input
    var code by remember { mutableStateOf(0) }
    // Vertical scrolling keeps every element reachable when the content is taller than the screen.
    Column(
        modifier.fillMaxSize()
            .background(colorResource(id = R.color.i))
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = stringResource(id = R.string.s),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            color = colorResource(id = R.color.I),
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(3.dp))
        Text(text = email,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            color = colorResource(id = R.color.I),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(text = stringResource(id = R.string.t),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            color = colorResource(id = R.color.I),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        val clipboardManager = LocalClipboardManager.current
        // Read during composition, so the paste button reflects the clipboard as of the last
        // recomposition; a null or empty clip disables it.
        val isClickable = !clipboardManager.getText().isNullOrEmpty()

        // The focused cell follows the local position, and tapping a cell moves it through
        // onChangeFocusPosition.
        makeConfirmCode(
            modifier = Modifier.fillMaxWidth(),
            confirmCode = confirmCode,
            enabled = !isLoading,
            focusPosition = code,
            pasteEnabled = isClickable,
            onChangeFocusPosition = { newValue -> code = newValue },
            onClickPasteButton = {
                val buffer = clipboardManager.pasteCode(confirmCode, code)
                onChangeConfirmCode(buffer.first)
                code = buffer.second
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.r),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = colorResource(id = R.color.J),
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.weight(1f))
        digitalKeyboard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onClickKey = {
                if (!isLoading) {
                    // it is the tapped key; the pair's first element is passed up as the new code
                    // and its second becomes the next cursor position.
                    val buffer = it.updateCode(confirmCode, code)
                    onChangeConfirmCode(buffer.first)
                    code = buffer.second
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    // It hides the system soft keyboard and clears focus, leaving the digit keyboard as the input
    // path.
    LaunchedEffect(Unit) {
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
