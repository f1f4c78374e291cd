/*
 * Shows the like-in-game free-coins reward as a full-width row through rewardItemBase, with a
 * fixed drawable and label, and passes visibility and click handling straight through.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.feature.inapp_billing.R

/**
 * The after slot adds an 8 dp spacer and then the coin count rendered by rewardItemCoins.
 */
@Composable
internal fun RewardLikeInGame(
    visible: Boolean,
    coins: Int,
    onClick: () -> Unit
) = rewardItemBase(
    modifier = Modifier.fillMaxWidth(),
    painter = painterResource(id = R.drawable.m),
    label = stringResource(id = R.string.free_coins_like_in_game),
    onClick = onClick,
    visible = visible,
    after = {
        Spacer(modifier = Modifier.width(8.dp))
        rewardItemCoins(coins)
    },
)
