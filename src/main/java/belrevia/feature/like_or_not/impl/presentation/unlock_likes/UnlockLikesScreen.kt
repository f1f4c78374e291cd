/*
 * Renders the out-of-likes dialog from an UnlockLikesUiData: a close icon in the top-right corner
 * over a column whose content follows the state. The column shows a spinner while loading;
 * otherwise it shows a title, then either a subscription button with an "or" divider or nothing,
 * then the coin purchase button and the wallet balance. Title and PayLikes are the pieces both
 * loaded states share. Clicks go straight to the three callbacks, and the screen keeps no state of
 * its own.
 */
package belrevia.feature.like_or_not.impl.presentation.unlock_likes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.dialogCloseButton
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textSecondary
import belrevia.core.resources.unlockLikesDivider
import belrevia.core.utils.presentation.common.composables.GetAbonementButton
import belrevia.core.utils.presentation.common.composables.PayServiceButton
import belrevia.feature.like_or_not.R

/**
 * The "likes are over" dialog: a subscription offer when the user has none, then the extra likes
 * for coins, and the wallet.
 */
@Composable
fun UnlockLikesScreen(
    unlockLikesUIData: UnlockLikesUiData,
    modifier: Modifier,
    onClickCloseButton: () -> Unit,
    onClickGetAbonementButton: () -> Unit,
    onClickGetLikesButton: () -> Unit,
) {
    // The Box lets the close icon sit over the column. The caller's modifier is applied first,
    // then full width, then the background drawn in an 8dp rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.dialogBackground, RoundedCornerShape(8.dp))
    ) {
        // With no content description, screen readers skip the icon. Clickable comes after padding
        // and size, so the touch area is the 24dp icon itself and not its 12dp margin.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = MaterialTheme.colors.dialogCloseButton,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .size(24.dp)
                .clickable { onClickCloseButton() }
        )
        // The 48dp top padding equals the close icon's 12dp margin, plus its 24dp size, plus 12dp
        // more, so content starts below the icon and never runs under it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 48.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Loading is matched as a single value. The other two states are matched by type so
            // that their fields can be read.
            when (unlockLikesUIData) {
                // The spinner is centred by the column's horizontal alignment.
                UnlockLikesUiData.Loading -> CircularProgressIndicator(modifier = Modifier.size(36.dp))

                is UnlockLikesUiData.NeedAbonement -> {
                    Title(stringResource(R.string.unlock_likes_need_abonement_text))
                    // The button's look comes from the state's abonementButtonType.
                    GetAbonementButton(
                        abonementButtonType = unlockLikesUIData.abonementButtonType,
                        onClick = onClickGetAbonementButton
                    )
                    // This row is the "or" divider between the two offers, with 24dp above and
                    // below it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The two spacers each have weight 1f, so they split the width left after
                        // the text equally. For example, a 300dp row with 40dp of text and padding
                        // leaves 130dp for each line.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .height(1.dp)
                                .background(MaterialTheme.colors.unlockLikesDivider)
                        )
                        Text(
                            text = stringResource(R.string.unlock_likes_or),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = textSecondary(MaterialTheme.colors),
                            fontSize = 14.sp
                        )
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .height(1.dp)
                                .background(MaterialTheme.colors.unlockLikesDivider)
                        )
                    }
                    // The coin offer follows the divider. Its arguments are the same as in the
                    // no-subscription branch.
                    PayLikes(unlockLikesUIData.likes, unlockLikesUIData.price, unlockLikesUIData.inWallet, onClickGetLikesButton)
                }

                is UnlockLikesUiData.NotNeedAbonement -> {
                    Title(stringResource(R.string.unlock_likes_not_need_abonement_text))
                    PayLikes(unlockLikesUIData.likes, unlockLikesUIData.price, unlockLikesUIData.inWallet, onClickGetLikesButton)
                }
            }
        }
    }
}

/**
 * Shows a centred, full-width title with a 24dp gap below it.
 */
@Composable
private fun Title(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colors.textHighContrast,
        fontSize = 18.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
    )
}

/**
 * Emits two siblings straight into the caller's Column, so they stack and centre under the content
 * above. The button title is formatted with the likes count, and the text below it is formatted
 * with the wallet balance.
 */
@Composable
private fun PayLikes(likes: Int, price: Int, inWallet: Int, onClick: () -> Unit) {
    PayServiceButton(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.unlock_likes_pay_button, likes),
        amount = price,
        onClick = onClick
    )
    Text(
        text = stringResource(R.string.unlock_likes_in_wallet, inWallet),
        color = textSecondary(MaterialTheme.colors),
        fontSize = 14.sp,
        modifier = Modifier.padding(top = 12.dp)
    )
}
