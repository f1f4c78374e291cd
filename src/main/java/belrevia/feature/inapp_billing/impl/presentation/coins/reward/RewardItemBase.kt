/*
 * Compose building blocks for reward rows. RewardItemBase puts the coin amount in a vertically
 * centred Row. rewardItemCoins is a RowScope extension, so it can also sit inside another row,
 * such as the after slot of rewardItemBase. rewardItemBase draws a rounded, clickable card with an
 * icon and a label and leaves the rest of the row to its caller. Both texts use the same bold 17sp
 * style in the theme's high-contrast colour.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.freeCoinsCardBackground
import belrevia.core.resources.textHighContrast
import belrevia.feature.inapp_billing.R

/**
 * The reward line of a free-coins card: the coins it brings.
 */
@Composable
fun RewardItemBase(coins: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        rewardItemCoins(coins)
    }
}

/**
 * "+coins" followed by the coin icon.
 */
@Composable
fun RowScope.rewardItemCoins(coins: Int) {
    // The amount is prefixed with a plus sign, so 25 shows as "+25" and 0 as "+0".
    Text(
        text = "+$coins",
        style = TextStyle(
            color = MaterialTheme.colors.textHighContrast,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp
        )
    )
    Spacer(modifier = Modifier.width(4.dp))
    // With no content description, accessibility services treat the coin icon as decorative and
    // rely on the amount text before it.
    Image(
        painter = painterResource(id = R.drawable.ic_coin),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}

/**
 * A clickable reward row: icon, label, then whatever after adds. Nothing is drawn when visible is
 * false.
 */
@Composable
fun rewardItemBase(
    modifier: Modifier,
    painter: Painter,
    label: String,
    onClick: () -> Unit,
    visible: Boolean,
    after: @Composable RowScope.() -> Unit,
) {
    // Returning early emits nothing, so a hidden item takes no space and has no click target,
    // instead of being drawn empty.
    if (!visible) return
    // clickable is applied before background and padding, so the touch area covers the whole card,
    // including its 16dp inner padding.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(MaterialTheme.colors.freeCoinsCardBackground, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(modifier = Modifier.width(14.dp))
        // weight with fill = false lets a long label shrink to the space left by the icon and the
        // after content, so that content is not pushed out. A short label keeps its own width, and
        // after then sits right beside it because the row is arranged from the start.
        Text(
            text = label,
            modifier = Modifier.weight(1f, fill = false),
            style = TextStyle(
                color = MaterialTheme.colors.textHighContrast,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 22.sp
            )
        )
        // after runs in this RowScope, so it can use weight or align, and rewardItemCoins can be
        // placed here to end the row with an amount.
        after()
    }
}
