package belrevia.core.utils.presentation.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import belrevia.core.utils.presentation.common.DigitalKeyboardKey

/*
 * The code as a list of one-character strings, an empty string being an empty cell, with the
 * focused cell's index carried beside it. They convert to and from the List<Char?> form that
 * ConfirmCodeFieldTest, pasteIntoCode and applyKeyInput work on.
 */

private fun List<String>.toCells(): List<Char?> = map { it.firstOrNull() }

private fun List<Char?>.toStrings(): List<String> = map { it?.toString() ?: "" }

/**
 * Pastes the clipboard into the code from [focusPosition] on. Focus then moves to the first empty
 * cell at or after it, or stays when none is left.
 */
fun ClipboardManager.pasteCode(code: List<String>, focusPosition: Int): Pair<List<String>, Int> {
    val (cells, _) = pasteIntoCode(this, code.toCells(), focusPosition)
    val nextEmpty = cells.subList(focusPosition, cells.size).indexOf(null)
    return cells.toStrings() to if (nextEmpty >= 0) focusPosition + nextEmpty else focusPosition
}

/**
 * Applies a keypad key to the code; see [applyKeyInput].
 */
fun DigitalKeyboardKey.updateCode(code: List<String>, focusPosition: Int): Pair<List<String>, Int> {
    val (cells, focus) = applyKeyInput(this, code.toCells(), focusPosition)
    return cells.toStrings() to focus
}

/**
 * [ConfirmCodeFieldTest] for a code held as strings. While not [enabled] taps on cells and on
 * the paste button are ignored.
 */
@Composable
fun makeConfirmCode(
    modifier: Modifier,
    confirmCode: List<String>,
    enabled: Boolean,
    focusPosition: Int,
    pasteEnabled: Boolean,
    onChangeFocusPosition: (Int) -> Unit,
    onClickPasteButton: () -> Unit,
) = ConfirmCodeFieldTest(
    modifier = modifier,
    confirmCode = confirmCode.toCells(),
    isError = false,
    focusPosition = focusPosition,
    pasteEnabled = enabled && pasteEnabled,
    onChangeFocusPosition = { if (enabled) onChangeFocusPosition(it) },
    onClickPasteButton = { if (enabled) onClickPasteButton() }
)

/**
 * Shows [content] with the time left until [millis], counting down each second.
 */
@Composable
fun showCountdownOrSendCodeAgainText(
    millis: Long,
    content: @Composable (timeLeft: Long) -> Unit
) = TimerContent(millis = millis, content = content)
