/*
 * Renders a single text input inside a rounded, bordered row whose background and border colors
 * react to focus and error state. A local TextFieldValue holds the text and cursor position. Each
 * keystroke updates it and reports the plain text to onValueChange, while an effect re-syncs it
 * from the caller's value. Focus changes reported by the inner TextField set isFocused, which
 * picks both the background, through derived state, and the border color. The caller owns the
 * text: once the effect has run, the field shows whatever value holds.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R

/**
 * maxLines is derived from singleLine, so true gives 1 and false gives Int.MAX_VALUE. borderColor
 * defaults to the background color, so the border blends in until focus or an error changes it.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    value: String,
    isError: Boolean = false,
    backgroundColor: Color = colorResource(id = R.color.e),
    focusedBackgroundColor: Color = colorResource(id = R.color.f),
    borderColor: Color = backgroundColor,
    focusRequester: FocusRequester? = null,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = LocalTextStyle.current
) {
    // Written only by onFocusChanged on the inner TextField, and read by both the derived
    // background and the border choice.
    val isFocused = remember {
        mutableStateOf(false)
    }

    // Keyed on both colors, so a new pair from the caller rebuilds the derived state. Otherwise it
    // recomputes only when isFocused changes.
    val backgroundColorSuitable by remember(backgroundColor, focusedBackgroundColor) { derivedStateOf {
        if (isFocused.value) {
            focusedBackgroundColor
        } else {
            backgroundColor
        }
    }}
    // Starts empty. The effect below fills it from value after the first composition, so a
    // non-empty value is not shown on the very first frame.
    val textFieldValue = remember {
        mutableStateOf(
            TextFieldValue()
        )
    }

    // Keeps the edited value in step with the value passed in, moving the cursor to the end; keyed
    // on the edited text too, so an edit the caller rejects (value unchanged) is undone
    LaunchedEffect(value, textFieldValue.value.text) {
        // Example: with value "ab" and edited text "abc", the field is reset to "ab" with the
        // cursor at 2.
        if (value != textFieldValue.value.text) {
            textFieldValue.value = TextFieldValue(
                text = value,
                selection = TextRange(value.length)
            )
        }
    }

    Row(
        modifier = modifier
            .background(
                color = backgroundColorSuitable,
                shape = RoundedCornerShape(10.dp)
            )
            .border(
                2.dp,
                when {
                    // Error is checked before focus, so an erroring field keeps the error border
                    // even while focused.
                    isError -> colorResource(id = R.color.a)
                    isFocused.value -> colorResource(id = R.color.n)
                    else -> borderColor
                },
                shape = RoundedCornerShape(10.dp)
            )
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        TextField(
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { isFocused.value = it.isFocused }
                .let {
                    // The requester is attached only when one is given; otherwise the modifier
                    // chain passes through unchanged.
                    if (focusRequester != null) {
                        it.focusRequester(focusRequester)
                    } else {
                        it
                    }
                },
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            value = textFieldValue.value,
            enabled = enabled,
            onValueChange = {
                textFieldValue.value = it
                onValueChange(it.text)
            },
            label = if (label.isNotEmpty()) {
                { Text(label) }
            } else {
                // Passing null instead of an empty Text means no label slot is drawn when label is
                // empty.
                null
            },
            textStyle = textStyle.copy(
                fontSize = 17.sp,
                color = colorResource(id = R.color.I)
            ),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                cursorColor = colorResource(id = R.color.n),
                focusedLabelColor = colorResource(id = R.color.n),
                unfocusedLabelColor = when {
                    // The label color follows the caller's value, not the edited text, so it
                    // switches only once the caller accepts the first character or clears the
                    // text.
                    value.isEmpty() -> colorResource(id = R.color.L)
                    else -> colorResource(id = R.color.J)
                },
                disabledLabelColor = when {
                    value.isEmpty() -> colorResource(id = R.color.L)
                    else -> colorResource(id = R.color.J)
                }
            )
        )
        // A fixed 24dp gap after the field, inside the border, at the end of the row.
        Spacer(modifier = Modifier.width(24.dp))
    }
}
