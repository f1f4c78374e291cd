/*
 * Renders a phone number entry block: a country row that opens country selection, a divider, and a
 * left-to-right row with the dialing code and an editable number field. The number text is
 * hoisted: the caller passes phoneNumber in and receives every edit through onChangePhoneNumber.
 * The composable keeps only its own TextFieldValue, so it can remember the cursor between
 * recompositions. On each recomposition the caller's text is merged with that stored selection,
 * and the cursor is pinned to the end when it was already there. The field shows the digits
 * through transformPhoneNumber, which formats them and maps cursor offsets between the raw and
 * formatted text.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import belrevia.core.utils.R
import belrevia.core.utils.formatPhoneNumber
import belrevia.core.utils.presentation.common.customClickable

/**
 * isEnabled gates the country click, the clear button and field editing together. focusTrigger
 * works as a counter: each new positive value asks for focus once.
 */
@Composable
internal fun EnterPhoneNumber(
    isEnabled: Boolean,
    countryFlagUrl: String,
    country: String,
    phoneCountryCode: String,
    phoneNumber: String,
    placeholder: String,
    focusTrigger: Long,
    onClickChangeCountryButton: () -> Unit,
    onChangePhoneNumber: (String) -> Unit,
    onClickClearPhoneNumberButton: () -> Unit,
) {
    // The LaunchedEffect below and the text field's modifier share this focus requester; it is
    // remembered so the same instance survives recompositions.
    val focusRequester = remember { FocusRequester() }
    // Converts 0.8 physical pixels to dp, so the flag border stays a sub-pixel hairline on every
    // screen density rather than scaling with it.
    val borderWidth = with(LocalDensity.current) { 0.8f.toDp() }
    // One physical pixel expressed in dp, used for both the horizontal and the vertical divider
    // lines.
    val lineWidth = with(LocalDensity.current) { 1f.toDp() }
    // Converts the other way, dp to pixels, because Coil's RoundedCornersTransformation takes its
    // radius in pixels; it matches the 2.dp RoundedCornerShape of the flag border.
    val cornerSize = with(LocalDensity.current) { 2.dp.toPx() }
    // Holds the last value the field reported, mainly for its selection; its text can lag behind
    // phoneNumber when the caller changes the number, for example on clear.
    var phoneTextFieldValue by remember {
        mutableStateOf(TextFieldValue(phoneNumber, selection = TextRange(phoneNumber.length)))
    }
    // True while the cursor sits at the end of the entered text
    val isTheCursorLastPosition by remember(phoneNumber) {
        derivedStateOf {
            phoneTextFieldValue.selection.max == phoneTextFieldValue.text.length
                    && phoneTextFieldValue.selection.min == phoneTextFieldValue.text.length
        }
    }

    // Builds what the field shows: always the caller's text, with the cursor moved to the new end
    // if it was at the end before. Example: the stored text is "123" with the cursor at 3, and the
    // caller clears it to "", so the selection becomes TextRange(0). With the cursor at 1 instead,
    // selection 1 is kept as is.
    val currentTextFieldValue = phoneTextFieldValue.copy(
        text = phoneNumber,
        selection = if (isTheCursorLastPosition) {
            TextRange(phoneNumber.length)
        } else {
            phoneTextFieldValue.selection
        }
    )

    // Runs again only when focusTrigger changes; zero and negative values are skipped, so a
    // starting value of 0 does not grab focus on first display.
    LaunchedEffect(focusTrigger) {
        if (focusTrigger > 0) {
            focusRequester.requestFocus()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Country row; when disabled, the modifier is left unchanged, so the row ignores taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(
                    if (isEnabled) Modifier.customClickable { onClickChangeCountryButton() }
                    else Modifier
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(Modifier.width(16.dp))

            // The flag loads asynchronously from countryFlagUrl with a crossfade. Its corners are
            // rounded both in the bitmap and by the border shape, with the same 2dp radius, so
            // they line up.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current).data(countryFlagUrl)
                        .crossfade(true)
                        .transformations(RoundedCornersTransformation(cornerSize)).build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .width(32.dp)
                    .height(23.dp)
                    .align(Alignment.CenterVertically)
                    .border(
                        width = borderWidth,
                        brush = SolidColor(colorResource(R.color.flag_border)),
                        shape = RoundedCornerShape(2.dp)
                    ),
                contentScale = ContentScale.FillWidth
            )

            Spacer(Modifier.width(16.dp))

            // Takes the remaining width through weight, which keeps the chevron at the end of the
            // row.
            Text(
                text = country,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = colorResource(R.color.text_primary),
                fontSize = 20.sp,
                textAlign = TextAlign.Start,
                style = LocalTextStyle.current.copy(
                    letterSpacing = (-0.01).em,
                ),
            )

            Spacer(Modifier.width(16.dp))

            Icon(
                imageVector = Icons.Filled.ExpandMore,
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .align(Alignment.CenterVertically),
                tint = colorResource(R.color.hint),
            )

            Spacer(Modifier.width(10.dp))
        }

        // Full-width horizontal rule, one pixel tall, between the country row and the number row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(lineWidth)
                .background(color = colorResource(R.color.divider))
        )

        // Forces left-to-right so the dialing code stays to the left of the number even in
        // right-to-left locales.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A fixed 84dp column, so the divider and the field start at the same place
                // whatever the length of the code.
                Text(
                    text = phoneCountryCode,
                    modifier = Modifier
                        .width(84.dp)
                        .align(Alignment.CenterVertically),
                    color = colorResource(R.color.text_primary),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(lineWidth)
                        .background(color = colorResource(R.color.divider))
                )

                Spacer(Modifier.width(16.dp))

                BasicTextField(
                    value = currentTextFieldValue,
                    onValueChange = { textFieldValue ->
                        phoneTextFieldValue = textFieldValue
                        onChangePhoneNumber(textFieldValue.text)
                    },
                    modifier = Modifier.focusRequester(focusRequester),
                    enabled = isEnabled,
                    textStyle = TextStyle(
                        color = colorResource(R.color.text_primary),
                        fontSize = 20.sp,
                        textAlign = TextAlign.Start,
                    ),
                    cursorBrush = SolidColor(colorResource(R.color.cursor)),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    visualTransformation = VisualTransformation {
                        // Formatting is display-only; the stored and reported text stays the raw
                        // characters typed.
                        transformPhoneNumber(it)
                    },
                    decorationBox = { innerTextField ->
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The placeholder is drawn underneath the inner field in the same
                                // Box and is shown only while the caller's number is empty.
                                if (phoneNumber.isEmpty()) {
                                    Text(
                                        text = placeholder,
                                        color = colorResource(R.color.hint),
                                        fontSize = 20.sp
                                    )
                                }
                                innerTextField()
                            }

                            // The clear icon appears only when there is text, and like the country
                            // row it takes taps only when enabled.
                            if (phoneNumber.isNotEmpty()) {
                                Icon(
                                    imageVector = Icons.Filled.Cancel,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(20.dp)
                                        .align(Alignment.CenterVertically)
                                        .then(
                                            if (isEnabled) Modifier.customClickable { onClickClearPhoneNumberButton() }
                                            else Modifier
                                        ),
                                    tint = colorResource(R.color.hint),
                                )
                            }

                            Spacer(Modifier.width(12.dp))
                        }
                    }
                )
            }
        }
    }
}

/**
 * Produces the formatted display text together with the cursor mapping that the field's visual
 * transformation needs.
 */
private fun transformPhoneNumber(input: AnnotatedString): TransformedText {
    val text = input.text
    val annotatedString = buildAnnotatedString {
        append(text.formatPhoneNumber())
    }

    // Shifts cursor offsets across the separators inserted by the formatter
    val creditCardOffsetTranslator = object : OffsetMapping {
        // Raw offsets 0..2 map unchanged, 3..5 shift by one and 6 and beyond shift by two. For
        // example, raw offset 7 in "1234567" becomes 9. The mapping assumes the formatter adds one
        // character after the second raw character and one after the fifth.
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 2) return offset
            if (offset <= 5) return offset + 1
            return offset + 2
        }

        // Inverse of the mapping above: formatted offsets up to 2 stay unchanged, 3..6 lose one
        // and later offsets lose two. For example, formatted offset 3, just after the first added
        // character, maps back to raw 2, and 9 maps back to 7.
        override fun transformedToOriginal(offset: Int): Int {
            if (offset <= 2) return offset
            if (offset <= 6) return offset - 1
            return offset - 2
        }
    }

    return TransformedText(annotatedString, creditCardOffsetTranslator)
}
