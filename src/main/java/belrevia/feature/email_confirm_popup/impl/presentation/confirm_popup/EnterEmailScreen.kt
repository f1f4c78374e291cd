/*
 * Renders the email-entry step of the confirm popup as a stateless Compose column, with an advice
 * text and an email field at the top and a send-code button pushed to the bottom. The caller owns
 * all state: it passes in the email, error, validity and loading flags, and receives edits and
 * clicks through emailChange and sendCodeAction. While isLoading is true, both the field and the
 * button are disabled. A one-shot effect moves keyboard focus into the field after a short delay.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.composables.AuthTextField

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

@Composable
internal fun EnterEmailScreen(
    modifier: Modifier,
    enterEmailAdvice: String,
    email: String,
    isError: Boolean,
    isEmailValid: Boolean,
    isLoading: Boolean,
    emailChange: (String) -> Unit,
    sendCodeAction: () -> Unit
) {

    // Remembered so the same requester survives recomposition; it is attached to AuthTextField and
    // later used by the launched effect to focus it.
    val focusRequester = remember { FocusRequester() }


    Column(
        modifier = modifier.background(colorResource(R.color.background_color)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


            Text(
                text = enterEmailAdvice,
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                fontSize = 13.sp,
                color = colorResource(R.color.advice_text_color),
            )


            Spacer(modifier = Modifier.height(16.dp))

            val textStyle = LocalTextStyle.current
            // Edits are forwarded unchanged through emailChange, so any trimming or validation
            // belongs to the caller. Text direction is forced left-to-right so an address keeps
            // its order under right-to-left layouts.
            AuthTextField(
                modifier = Modifier
                    .heightIn(min = 56.dp)
                    .padding(horizontal = 16.dp),
                leadingIcon = Icons.Default.Email,
                enabled = !isLoading,
                isError = isError,
                focusRequester = focusRequester,
                label = stringResource(R.string.email_hint),
                value = email,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email
                ),
                textStyle = textStyle.copy(
                    fontSize = 17.sp,
                    textDirection = TextDirection.Ltr
                ),
                onValueChange = emailChange
            )

            // Weight takes all remaining height, pushing the button and bottom spacer down; this
            // needs the incoming modifier to give the column a bounded height.
            Spacer(Modifier.weight(1f))

            // Enabled only when isEmailValid is true and isLoading is false; a valid address while
            // loading still leaves it disabled.
            RoundedIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 24.dp),
                text = stringResource(R.string.send_code),
                enabled = isEmailValid && !isLoading,
                onClick = sendCodeAction,

            )


            Spacer(modifier = Modifier.height(24.dp))

        }

    // Focus the email field once, a second after the first loading state arrives.
    LaunchedEffect(key1 = Unit) {
        // The comparator treats a true-to-false change as equivalent and drops it, but the first
        // value always passes. first runs its predicate on that value, which waits 1000 ms,
        // requests focus and returns true, ending collection after one element.
        snapshotFlow { isLoading }
            .distinctUntilChanged { old, new -> old && !new }
            .first {
                delay(1000)
                focusRequester.requestFocus()
                true
            }
    }
}
