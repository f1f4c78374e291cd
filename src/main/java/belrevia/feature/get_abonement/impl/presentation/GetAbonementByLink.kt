/*
 * Lays out the web-payment variant of the subscription screen as one padded column. The message is
 * centered in 15sp high-contrast text, followed by a 16dp gap and a full-width button labelled
 * from this module's strings. The composable keeps no state: the caller supplies the text and
 * decides what a click does.
 */
package belrevia.feature.get_abonement.impl.presentation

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
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.feature.get_abonement.R

/**
 * Web payment: the server's message and one button that opens the payment page.
 */
@Composable
fun GetAbonementByLink(
    modifier: Modifier,
    message: String,
    clickWebPaymentButton: () -> Unit
) {
    // The 16dp padding is added after the caller's modifier, so any size or placement the caller
    // sets applies outside that padding.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TextAlign.Center centers the lines inside a wrapped message, while the column's
        // alignment centers the Text itself.
        Text(
            text = message,
            style = TextStyle(
                color = MaterialTheme.colors.textHighContrast,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // heightIn sets only a 52dp minimum, so the button can grow taller with a larger font
        // scale or a wrapped label.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp),
            text = stringResource(id = R.string.get_abonement_web_payment_button),
            onClick = clickWebPaymentButton
        )
    }
}
