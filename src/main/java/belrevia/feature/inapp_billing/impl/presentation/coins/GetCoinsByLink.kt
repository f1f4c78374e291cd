/*
 * Draws the web payment option, which is used when the model's payment method is a link. The url
 * is only shown as text. The button's click is passed through unchanged and carries no url, so the
 * caller decides what the click does.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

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
import belrevia.feature.inapp_billing.R

/**
 * Web payment: the payment page's address and one button that opens it.
 */
@Composable
fun GetCoinsByLink(
    modifier: Modifier,
    url: String,
    onClick: () -> Unit
) {
    // The 16dp padding is added after the caller's modifier, so it sits inside whatever size and
    // placement the caller set.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centered, so a url that wraps onto several lines stays aligned to the middle on each
        // line.
        Text(
            text = url,
            style = TextStyle(
                color = MaterialTheme.colors.textMediumContrast,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The height is only a minimum: the button is at least 52dp tall and grows if its label
        // needs more room.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp),
            text = stringResource(id = R.string.get_coins_web_payment_button),
            onClick = onClick
        )
    }
}
