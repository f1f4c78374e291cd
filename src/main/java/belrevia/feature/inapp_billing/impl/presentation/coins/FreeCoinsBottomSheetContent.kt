/*
 * Draws the reward sheet's body from FreeCoinsBottomSheetContentUIData. StateToModel builds the
 * WhenShow mode when the store has rewarded-notify data, and only that mode produces the column.
 * It supplies the coins passed to RewardItemBase and the balance text. okButtonClick goes straight
 * to the button, so this composable keeps no state of its own.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textMediumContrast
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.feature.inapp_billing.R
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.RewardItemBase

/**
 * The rewarded-video result: the coins won and the balance, with an OK button that closes the
 * sheet. A hidden sheet keeps a 1dp body, as the sheet needs some content to lay out.
 */
@Composable
fun FreeCoinsBottomSheetContent(
    data: FreeCoinsBottomSheetContentUIData,
    okButtonClick: () -> Unit
) {
    // Copying the mode into a local val lets the check below smart-cast it, so mode.reward and
    // mode.balance can be read as WhenShow fields.
    val mode = data.mode
    if (mode !is FreeCoinsBottomSheetContentUIData.Mode.WhenShow) {
        Spacer(modifier = Modifier.height(1.dp))
        return
    }
    // Read once for the text colors below; a theme change recomposes this function and picks up
    // the new colors.
    val colors = MaterialTheme.colors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.reward_title),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(colors.textHighContrast, 22.sp, FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 28.sp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        RewardItemBase(coins = mode.reward)
        Spacer(modifier = Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Joins the resource text, one space and balance, which StateToModel fills from
            // inWalletCoins.toString(). If the resource reads "Balance:" and the wallet holds 120
            // coins, the line is "Balance: 120", followed by the coin icon.
            Text(
                text = stringResource(R.string.balance) + " " + mode.balance,
                style = TextStyle(colors.textMediumContrast, 15.sp, textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read only the balance text.
            Image(painterResource(R.drawable.ic_coin), contentDescription = null, modifier = Modifier.size(16.dp))
        }
        Spacer(modifier = Modifier.height(24.dp))
        // heightIn below sets only a minimum, so the button can grow past 50dp when its text needs
        // more room.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp),
            text = stringResource(R.string.ok),
            onClick = okButtonClick
        )
        Spacer(modifier = Modifier.height(50.dp))
    }
}
