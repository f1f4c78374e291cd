/*
 * Compose screen that asks for the e-mail code during recovery: a line naming the address, a
 * heading, the code row and an on-screen digit keypad. The code list belongs to the caller. Each
 * paste or key press builds a new list through pasteCode or updateCode and hands it to
 * onChangeConfirmCode, while the filled count stays in local remembered state. Input is refused
 * while isLoading is true.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.showDigitalKeyboard
import belrevia.core.utils.presentation.common.composables.makeConfirmCode
import belrevia.core.utils.presentation.common.composables.pasteCode
import belrevia.core.utils.presentation.common.composables.updateCode

/**
 * The recovery step waiting for the code sent by e-mail. Like the SMS step it fills the code from
 * the keypad or the clipboard; there is no resend timer, the code is requested again from the
 * recovery variants.
 */
@Composable
fun VerifyEmailCode(
    email: String,
    confirmCode: List<String>,
    isLoading: Boolean,
    onChangeConfirmCode: (List<String>) -> Unit
) {
    // The size of the filled part of the code, carried between paste and keypad input.
    var sizeClipboardText by remember { mutableStateOf(0) }
    // The clipboard is read during composition and again inside the paste handler, so a paste uses
    // the clipboard text as it is at the moment of the paste.
    val clipboardManager = LocalClipboardManager.current
    // The scrollable inner column takes the remaining weight, so the keypad and bottom spacer stay
    // at the bottom while long text scrolls above them.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The address is passed as the format argument of the string resource.
            Text(
                stringResource(belrevia.feature.auth.R.string.auth_code_sent_to_email, email),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 13.sp,
                color = colorResource(R.color.I),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(6.dp))
            Text(
                stringResource(R.string.Z),
                modifier = Modifier.wrapContentWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.I)
            )
            Spacer(Modifier.height(16.dp))
            // Evaluated on every recomposition. A null or empty clipboard gives false, which the
            // code row receives as isPaste.
            val isPaste = clipboardManager.getText()?.text?.isNotEmpty() ?: false
            // The code row is enabled only while not loading. Its two lambdas let it set the
            // filled count directly and run a paste.
            makeConfirmCode(
                Modifier.fillMaxWidth(),
                confirmCode,
                !isLoading,
                sizeClipboardText,
                isPaste,
                { sizeClipboardText = it },
                {
                    // pasteCode returns the new list together with the new filled count, starting
                    // from the current list and count.
                    val (text, sizeOfPasteText) =
                        clipboardManager.pasteCode(confirmCode, sizeClipboardText)
                    onChangeConfirmCode(text)
                    // The list goes to the caller and the count stays local, so the next key press
                    // continues right after the pasted digits.
                    sizeClipboardText = sizeOfPasteText
                }
            )
        }
        showDigitalKeyboard(
            Modifier.fillMaxWidth().wrapContentHeight(),
        ) {
            // Key presses during loading are dropped, just as the code row above is disabled then.
            if (isLoading) return@showDigitalKeyboard
            // updateCode gets the pressed key with the caller's current list and the local count,
            // and returns both updated, as pasteCode does.
            val (text, sizeOfNewText) = it.updateCode(confirmCode, sizeClipboardText)
            onChangeConfirmCode(text)
            sizeClipboardText = sizeOfNewText
        }
        Spacer(Modifier.height(16.dp))
    }
}
