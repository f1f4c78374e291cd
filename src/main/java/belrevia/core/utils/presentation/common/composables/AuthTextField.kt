/*
 * Provides rounded, bordered single-line input fields for authentication screens, all drawn by one
 * private core composable. The two public entry points, a general field with optional vector icons
 * and a password field with a masking toggle, only build icon slot lambdas, keyboard options and a
 * visual transformation, then pass everything to the core. The core owns a focus flag that drives
 * the background and border colors. It also keeps a local TextFieldValue that preserves the cursor
 * and selection, while the caller keeps ownership of the text through value and onValueChange.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.appClickable
import belrevia.core.utils.presentation.common.rtlMirror

/**
 * Wraps the optional icons into slot lambdas for the core field. The backgroundColor parameter is
 * used only as the trailing icon's tint, not as the field's background.
 */
@Composable
fun AuthTextField(
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    backgroundColor: Color = colorResource(id = R.color.g),
    mirrorTrailingIcon: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    focusRequester: FocusRequester? = null,
    label: String,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle = LocalTextStyle.current,
    onValueChange: ((String) -> Unit)? = null
) {
    val layoutDirection = LocalLayoutDirection.current

    // The leading slot is always passed, even when leadingIcon is null, so the core still reserves
    // its padded 22dp box and the text keeps the same start inset.
    val leadingLambda: (@Composable BoxScope.() -> Unit) = {
        leadingIcon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier,
                tint = colorResource(id = R.color.g)
            )
        }
    }

    // Unlike the leading slot, this is null when there is no trailing icon, which makes the core
    // draw a 24dp spacer instead. When mirrorTrailingIcon is set, rtlMirror is applied with the
    // current layout direction.
    val maybeTrailingLambda: (@Composable (BoxScope.() -> Unit))? = trailingIcon?.let { icon ->
        {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.then(if (mirrorTrailingIcon) Modifier.rtlMirror(layoutDirection) else Modifier),
                tint = backgroundColor
            )
        }
    }

    // A null onValueChange becomes a no-op, so typing then never changes the shown text, because
    // the core always displays the caller's value.
    AuthTextFieldCore(
        modifier = modifier,
        leadingContent = leadingLambda,
        trailingContent = maybeTrailingLambda,
        enabled = enabled,
        label = label,
        value = value,
        isError = isError,
        focusRequester = focusRequester,
        onValueChange = onValueChange ?: {},
        keyboardOptions = keyboardOptions,
        textStyle = textStyle
    )
}

/**
 * Lays out a leading slot, a weighted TextField and a trailing slot or spacer in one row, and
 * holds the focus and text-selection state shared by both public variants.
 */
@Composable
private fun AuthTextFieldCore(
    modifier: Modifier = Modifier,
    leadingContent: @Composable BoxScope.() -> Unit,
    trailingContent: (@Composable BoxScope.() -> Unit)? = null,
    enabled: Boolean = true,
    label: String,
    value: String,
    isError: Boolean = false,
    focusRequester: FocusRequester? = null,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    textStyle: TextStyle = LocalTextStyle.current
) {
    // Written only by the TextField's onFocusChanged callback; read when choosing the background
    // and border colors.
    val isFocused = remember { mutableStateOf(false) }

    val defaultColor = colorResource(R.color.e)
    val focusColor = colorResource(R.color.f)

    // derivedStateOf reads isFocused, so a focus change alone switches the background between
    // colors f and e.
    val backgroundColor by remember {
        derivedStateOf { if (isFocused.value) Color(focusColor.value) else Color(defaultColor.value) }
    }

    // Holds the cursor and selection across recompositions; its text is reconciled with value
    // below.
    val textFieldValue = remember { mutableStateOf(TextFieldValue("")) }

    // Sync the external value into the field, placing the cursor at the end
    LaunchedEffect(value) {
        // The comparison skips the update when the change came from this field's own
        // onValueChange, so the user's cursor is kept. Example: the parent sets value to "hello"
        // while the field holds "hi", so the field becomes "hello" with the cursor at 5.
        if (value != textFieldValue.value.text) {
            textFieldValue.value = TextFieldValue(value, TextRange(value.length))
        }
    }

    // The displayed text always equals value. Local state is used only when its text matches,
    // which keeps a mid-text cursor. Otherwise, as in the frame before the effect runs or when the
    // caller does not accept an edit, value is shown with the cursor at its end.
    val currentTextFieldValue = if (textFieldValue.value.text == value) {
        textFieldValue.value
    } else {
        TextFieldValue(value, TextRange(value.length))
    }

    // Error takes precedence over focus, so a field in error keeps color a even while focused.
    // When unfocused, the border uses color e, the same as the unfocused background.
    val currentBorderColor = when {
        isError -> colorResource(id = R.color.a)
        isFocused.value -> colorResource(id = R.color.n)
        else -> defaultColor
    }

    // The row paints the rounded background and border itself. The inner TextField has a
    // transparent background and transparent indicators, so only the row's colors show.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .border(2.dp, currentBorderColor, RoundedCornerShape(10.dp))
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 22dp slot with 16dp start padding and no end padding; CenterEnd places the icon
        // against the text.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                .width(22.dp)
                .wrapContentHeight()
                .heightIn(min = 22.dp),
            contentAlignment = Alignment.CenterEnd,
            content = leadingContent
        )

        // The whole TextFieldValue is stored before only its text is reported, so the selection
        // survives when the caller echoes the same text back. weight(1f) gives the text whatever
        // width the side slots leave. isError is fixed to false here, so an error shows only
        // through the row border.
        TextField(
            value = currentTextFieldValue,
            onValueChange = { newValue: TextFieldValue ->
                textFieldValue.value = newValue
                onValueChange(newValue.text)
            },
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
                .onFocusChanged { state -> isFocused.value = state.isFocused }
                .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier),
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle.copy(
                color = colorResource(R.color.I),
                fontSize = 17.sp
            ),
            label = { Text(text = label) },
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = colorResource(id = R.color.n),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedLabelColor = colorResource(id = R.color.n),
                unfocusedLabelColor = colorResource(
                    id = if (value.isEmpty()) R.color.L else R.color.J
                ),
                disabledLabelColor = colorResource(
                    id = if (value.isEmpty()) R.color.L else R.color.J
                )
            )
        )

        // Without a trailing slot, a 24dp spacer keeps the text away from the end edge.
        trailingContent?.let {
            Box(
                modifier = Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .width(22.dp)
                    .heightIn(min = 22.dp),
                contentAlignment = Alignment.CenterStart,
                content = it
            )
        } ?: Spacer(modifier = Modifier.width(24.dp))
    }
}

/**
 * Puts the ic_auth_password drawable in the leading slot and a masking toggle in the trailing
 * slot. It takes no modifier or focus requester, so the core's defaults apply.
 */
@Composable
fun AuthTextFieldPassword(
    enabled: Boolean = true,
    label: String = "",
    value: String,
    isError: Boolean = false,
    onValueChange: (String) -> Unit
) {
    // Starts true. While true, the text is masked by PasswordVisualTransformation and the
    // Visibility icon shows in tint g. While false, the text is plain and VisibilityOff shows in
    // tint n.
    val passwordVisible = remember { mutableStateOf(true) }

    val leading: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_auth_password),
            contentDescription = null,
            modifier = Modifier,
            tint = colorResource(id = R.color.g)
        )
    }

    // fillMaxSize makes the whole 22dp slot the tap target. The toggle is attached only when
    // enabled, so a disabled field cannot change its masking.
    val trailing: @Composable BoxScope.() -> Unit = {
        val icon = if (passwordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
        val modifierBase = Modifier.fillMaxSize()
        val modifier = modifierBase.then(
            if (enabled) Modifier.appClickable { passwordVisible.value = !passwordVisible.value } else Modifier
        )
        val tintColor = if (passwordVisible.value) colorResource(id = R.color.g) else colorResource(id = R.color.n)
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = modifier,
            tint = tintColor
        )
    }

    val options = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Password)
    // Recomputed on the recomposition the toggle triggers, so the core receives the new
    // transformation on the same frame as the new icon.
    val visual = if (passwordVisible.value) PasswordVisualTransformation() else VisualTransformation.None

    AuthTextFieldCore(
        leadingContent = leading,
        trailingContent = trailing,
        enabled = enabled,
        label = label,
        value = value,
        isError = isError,
        onValueChange = onValueChange,
        keyboardOptions = options,
        visualTransformation = visual
    )
}
