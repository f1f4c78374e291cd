/*
 * Renders a stateless column: a message chosen by the autoRenew flag and formatted from
 * CongratulationUiData, then a 20dp gap, then a full-width OK button. The composable keeps no
 * state of its own. The button press is reported only through the onClickOkButton callback, so the
 * caller decides what happens next.
 */
package belrevia.feature.top_member.impl.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.textMediumContrast
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.feature.top_member.R

@Composable
internal fun CongratulationScreen(uiData: CongratulationUiData, onClickOkButton: () -> Unit) {
    // Only the width is filled, so the column's height follows its children. Vertical centring has
    // a visible effect only when the parent forces a larger minimum height.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 21.dp
                ),
            text = if (uiData.autoRenew) {
                // With autoRenew true, this enabled variant is used. planTitle and country are
                // passed in that order, so the resource's placeholders must follow that order.
                stringResource(R.string.congratulation_screen_description_text_autorenew_enabled, uiData.planTitle, uiData.country)
            } else {
              // The disabled variant takes the same two arguments in the same order.
              stringResource(R.string.congratulation_screen_description_text_autorenew_disabled, uiData.planTitle, uiData.country)
            },
            style = TextStyle(
                color = MaterialTheme.colors.textMediumContrast,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )

        Spacer(
            modifier = Modifier
                .height(20.dp)
        )

        // heightIn sets a 48dp minimum instead of a fixed height, so the button can grow if its
        // text wraps.
        RoundedIconButton(
            text = stringResource(R.string.congratulation_screen_ok_button_text),
            onClick = onClickOkButton,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = 48.dp
                )
                .padding(
                    horizontal = 16.dp
                )
        )

    }
}
