/*
 * Draws a search box on top of BasicTextField in two overloads, one taking a TextFieldValue and
 * one a plain String, which differ only in the value type passed in and out. Both build the same
 * modifier, text style and cursor brush from the private helpers. They then hand BasicTextField a
 * decoration that DecorationBox lays out around the inner field. The field is controlled: typed
 * edits and the clear button both go out through onChangeSearchString, and the field shows only
 * the text the caller passes back as value.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.clearFocusOnKeyboardDismiss

// Search icon, placeholder over the inner field, and a clear button while text is present
@Composable
private fun DecorationBox(
    searchString: String,
    placeholderText: String,
    onClear: () -> Unit,
    innerTextField: @Composable () -> Unit,
) {
    // fillMaxSize makes the row fill the 42dp-high area set by fieldModifier, so CenterVertically
    // centres the icons and the text within that height.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 4dp gaps at both ends and after the search icon keep the content away from the
        // rounded edges of the background.
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = null,
            tint = Color(0x99EBEBF5)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // weight(1f) gives the text box all the width left after the icons and spacers, which
        // keeps the clear icon pushed to the end of the row.
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            // Checks the raw value rather than the transformed text, so any character, even a
            // single space, hides the placeholder and shows the clear icon.
            if (searchString.isEmpty()) {
                Text(
                    text = placeholderText,
                    color = Color(0x99EBEBF5),
                    fontSize = 17.sp,
                    style = LocalTextStyle.current.copy(letterSpacing = (-0.01).em)
                )
            }
            // Always composed, even when the text is empty, so the cursor and input stay in place;
            // it comes after the placeholder in the Box, so it draws on top of it.
            innerTextField()
        }
        // When the text is empty the icon is left out of the row entirely, so the weighted box
        // also takes the 20dp it would use.
        if (searchString.isNotEmpty()) {
            Icon(
                imageVector = Icons.Filled.Cancel,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically)
                    .clickable { onClear() },
                tint = colorResource(R.color.G)
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
    }
}

@Composable
fun SearchTextField(
    modifier: Modifier,
    enabled: Boolean = true,
    value: TextFieldValue,
    placeholderText: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onChangeSearchString: (TextFieldValue) -> Unit,
) {
    // The caller's modifier comes first, so anything it adds, such as padding, sits outside the
    // background and the 42dp height set by fieldModifier.
    val modifier = modifier.then(fieldModifier())
    val textStyle = fieldTextStyle()
    val cursorBrush = cursorBrush()

    // Clearing uses value.copy with only the text replaced, so the other fields of the
    // TextFieldValue, such as the selection, come from the current value.
    BasicTextField(
        value = value,
        onValueChange = { newValue ->
            onChangeSearchString(newValue)
        },
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            DecorationBox(
                searchString = value.text,
                placeholderText = placeholderText,
                onClear = { onChangeSearchString(value.copy(text = "")) },
                innerTextField = innerTextField
            )
        }
    )
}

@Composable
fun SearchTextField(
    modifier: Modifier,
    enabled: Boolean = true,
    value: String,
    placeholderText: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onChangeSearchString: (String) -> Unit,
) {
    val modifier = modifier.then(fieldModifier())
    val textStyle = fieldTextStyle()
    val cursorBrush = cursorBrush()

    // Clearing sends "" through the same callback as typing, so the caller sees it as an ordinary
    // edit and must store it like any other change before the field empties.
    BasicTextField(
        value = value,
        onValueChange = { newValue ->
            onChangeSearchString(newValue)
        },
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            DecorationBox(
                searchString = value,
                placeholderText = placeholderText,
                onClear = { onChangeSearchString("") },
                innerTextField = innerTextField
            )
        }
    )
}

/**
 * Must be composable because colorResource reads resources from the composition; both overloads
 * append it, so they look the same.
 */
@Composable
private fun fieldModifier(): Modifier {
    return Modifier
        .fillMaxWidth()
        .height(42.dp)
        .background(
            color = colorResource(R.color.x),
            shape = RoundedCornerShape(10.dp)
        )
        .clearFocusOnKeyboardDismiss()
}

/**
 * The 17sp size matches the placeholder's font size, so the placeholder and the typed text appear
 * at the same size.
 */
private fun fieldTextStyle(): TextStyle {
    return TextStyle(
        color = Color.Black,
        fontSize = 17.sp,
        textAlign = TextAlign.Start
    )
}

/**
 * Solid black, to match the black text colour set in fieldTextStyle.
 */
@Composable
private fun cursorBrush(): Brush {
    return SolidColor(Color.Black)
}
