package belrevia.feature.inapp_billing.impl.presentation.coins

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The Google Play plans, one row each in the given order; a tap on a row buys that plan.
 */
@Composable
fun GetCoinsByGooglePlay(
    modifier: Modifier,
    data: List<InAppBillingItemData>,
    onClick: (InAppBillingItemData) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        data.forEach { item ->
            InAppBillingItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(item) },
                inAppBillingItemData = item
            )
        }
    }
}
