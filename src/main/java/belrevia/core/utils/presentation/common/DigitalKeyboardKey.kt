/*
 * Defines the keys a numeric keypad reports, plus two composable wrappers, digitalKeyboard and
 * showDigitalKeyboard, that pass the modifier and key handler straight to DigitalKeyboard as its
 * onClick; the two differ only in the handler's parameter name.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A key of [DigitalKeyboard]. Digits carry their character; Backspace carries none.
 */
sealed class DigitalKeyboardKey(val char: Char?) {
    data object Zero : DigitalKeyboardKey('0')
    data object One : DigitalKeyboardKey('1')
    data object Two : DigitalKeyboardKey('2')
    data object Three : DigitalKeyboardKey('3')
    data object Four : DigitalKeyboardKey('4')
    data object Five : DigitalKeyboardKey('5')
    data object Six : DigitalKeyboardKey('6')
    data object Seven : DigitalKeyboardKey('7')
    data object Eight : DigitalKeyboardKey('8')
    data object Nine : DigitalKeyboardKey('9')
    /**
     * The null char is what tells Backspace apart from the digits without a type check, so code
     * that appends key.char must test for null first.
     */
    data object Backspace : DigitalKeyboardKey(null)
}

@Composable
fun digitalKeyboard(
    modifier: Modifier = Modifier,
    onClickKey: (DigitalKeyboardKey) -> Unit
) = DigitalKeyboard(modifier = modifier, onClick = onClickKey)

@Composable
fun showDigitalKeyboard(
    modifier: Modifier = Modifier,
    onClick: (DigitalKeyboardKey) -> Unit
) = DigitalKeyboard(modifier = modifier, onClick = onClick)
