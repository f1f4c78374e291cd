/*
 * Two composables for a phone confirmation flow. One shows the number the code was sent to, a
 * digit-code field filled from an on-screen keyboard or the clipboard, and a countdown that turns
 * into a retry action. The other places a phone number entry between two texts. The caller owns
 * the code digits: it passes confirmCode in and gets each change back through onChangeConfirmCode.
 * The cursor position is kept locally, and isInputLocked separately blocks the field, the keyboard
 * and the retry action.
 */
package belrevia.feature.phone_number.api.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.utils.R
import belrevia.core.utils.formatPhoneNumber
import belrevia.core.utils.presentation.common.DigitalKeyboard
import belrevia.core.utils.presentation.common.clickableWithoutRipple
import belrevia.core.utils.presentation.common.composables.TimerContent
import belrevia.core.utils.presentation.common.composables.makeConfirmCode
import belrevia.core.utils.presentation.common.composables.pasteCode
import belrevia.core.utils.presentation.common.composables.updateCode
import belrevia.feature.phone_number.impl.presentation.country_codes.EnterPhoneNumber

/**
 * The digits are not held here, so a keystroke shows up only after the caller passes the new list
 * back in. Only the cursor index lives in this composable.
 */
@Composable
fun ConfirmSmsCodeScreen(
    phoneCode: String,
    phoneNumber: String,
    confirmCode: List<String>,
    timerMillis: Long,
    isInputLocked: Boolean,
    onChangeConfirmCode: (List<String>) -> Unit,
    onClickRetrySendCodeButton: () -> Unit,
) {
    // codeIndex survives recomposition through remember but is not saved state, so it starts again
    // at 0 whenever this screen enters composition.
    var codeIndex by remember { mutableIntStateOf(0) }
    // The clipboard manager is read from the composition local here, because the paste callback
    // runs outside composition and cannot read it there.
    val clipboardManager = LocalClipboardManager.current

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // This column takes all height left over by the keyboard below it and scrolls. That keeps
        // the keyboard fixed at the bottom while the text and code field scroll on short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.g1),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 3.dp),
                color = colorResource(id = R.color.I),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )

            // The phone number is always laid out left to right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The non-breaking space keeps the code and the number from wrapping apart. Only
                // phoneNumber goes through formatPhoneNumber, and phoneCode is shown as given.
                Text(
                    text = "$phoneCode\u00A0${phoneNumber.formatPhoneNumber()}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 6.dp),
                    color = colorResource(id = R.color.I),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(id = R.string.Z),
                modifier = Modifier.wrapContentWidth(),
                color = colorResource(id = R.color.I),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Pasting follows the same rule as the keyboard: pasteCode reads the clipboard
            // from the current index, and its list and index are applied together.
            makeConfirmCode(
                modifier = Modifier
                    .fillMaxWidth(),
                confirmCode = confirmCode,
                enabled = isInputLocked.not(),
                focusPosition = codeIndex,
                pasteEnabled = true,
                onChangeFocusPosition = { newValue ->
                    codeIndex = newValue
                },
                onClickPasteButton = {
                    val (clipboardText, clipboardIndex) = clipboardManager.pasteCode(confirmCode, codeIndex)

                    onChangeConfirmCode(clipboardText)
                    codeIndex = clipboardIndex
                }
            )

            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(id = R.string.W),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.J),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            TimerContent(
                millis = timerMillis,
                content = {
                    if (it > 0L) {
                        // Integer division truncates, so 4_999 ms shows as 4 seconds. A value such
                        // as 999 ms is still above zero, so it stays in this branch and shows 0
                        // rather than the retry text.
                        val seconds = (it / 1_000).toInt()

                        Text(
                            text = stringResource(R.string.a0, seconds.toString()),
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(id = R.color.I),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    } else {
                        // This text appears only once the timer value has reached zero or less.
                        Text(
                            text = stringResource(id = R.string.Y),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickableWithoutRipple {
                                    // The click modifier stays attached while input is locked, so
                                    // this check is what turns a locked tap into nothing. The grey
                                    // colour only shows the locked state and blocks nothing.
                                    if (isInputLocked.not()) {
                                        onClickRetrySendCodeButton()
                                    }
                                },
                            color = if (isInputLocked) colorResource(id = R.color.G) else colorResource(id = R.color.I),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        // The keyboard sits outside the scrolling column, so it stays visible however far the
        // content is scrolled.
        DigitalKeyboard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // updateCode returns both the new digits and the new index. The digits go to the
            // caller and the index stays local, so both must be applied from the same result.
            if (isInputLocked) return@DigitalKeyboard
            // The locked check above returns before this line, so a locked keystroke changes
            // neither the digits nor the index. This line works from the same confirmCode and
            // codeIndex that the paste button uses.
            val (digitalKeyboardText, digitalKeyboardIndex) = it.updateCode(confirmCode, codeIndex)

            // The caller gets the new digits first, then the local index moves. If the caller does
            // not apply the list, the cursor still moves while the digits stay as they were.
            onChangeConfirmCode(digitalKeyboardText)
            codeIndex = digitalKeyboardIndex
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The three children are emitted without a container of their own, so the parent's layout arranges
 * them. onCompletePhoneNumber is handed straight to EnterPhoneNumber, and its three strings are
 * not changed here.
 */
@Composable
fun EnterConfirmPhoneNumberScreen(
    isPhoneNumberConfirmed: Boolean,
    onCompletePhoneNumber: (String, String, String) -> Unit,
) {
    Text(
        text = stringResource(id = R.string.f1),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        color = colorResource(id = R.color.I),
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
    )

    // Entry is disabled once isPhoneNumberConfirmed is true, so a confirmed number cannot be
    // edited from this screen.
    EnterPhoneNumber(enabled = isPhoneNumberConfirmed.not(), onCompletePhoneNumber = onCompletePhoneNumber)

    Text(
        text = stringResource(id = R.string.c0),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        color = colorResource(id = R.color.J),
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
    )
}
