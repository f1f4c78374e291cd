/*
 * Draws the unlock dialog in Jetpack Compose. UnlockBackScreen picks one of two layouts from the
 * type inside uiData. Each layout wraps its buttons in BaseLayout, which supplies the shared
 * header, the gender-specific picture, the body text and the optional coin balance. Data flows
 * down only as parameters, and the click lambdas are passed through unchanged to the close icon,
 * the subscription button and the coin payment button. The only outside state is the warning
 * MutableState, which UnlockBackScreen hands to SlideWarning so it is drawn over the dialog.
 */
package belrevia.feature.like_or_not.impl.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.dialogCloseButton
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textSecondary
import belrevia.core.resources.unlockLikesDivider
import belrevia.core.utils.presentation.common.SlideWarning
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.core.utils.presentation.common.composables.GetAbonementButton
import belrevia.core.utils.presentation.common.composables.PayServiceButton
import belrevia.feature.like_or_not.R

/**
 * Экран "Разблокировать взаимную симпатию"
 * @param showCoins показать ли плашку
 * @param coins сколько монет
 * @param isMale пол
 */
@Composable
private fun BaseLayout(
    title: String,
    showCoins: Boolean,
    coins: Int,
    isMale: Boolean,
    onClickCloseButton: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Stacks the shared parts top to bottom: header row, picture, body text, caller content, then
    // the balance row. The 16dp padding applies inside the dialog background that the caller
    // draws.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header row. The heading always comes from the unlock_back_title resource, whatever is
        // passed in title.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 40dp lead matches the trailing 8dp spacer plus the 32dp close icon (8 + 32 =
            // 40). This keeps the weighted heading visually centred in the row.
            Spacer(modifier = Modifier.width(40.dp))
            // weight(1f) gives the heading all width left after the fixed 40dp on each side, so
            // long text wraps instead of pushing the icon out.
            Text(
                text = stringResource(id = R.string.unlock_back_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textHighContrast
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The whole 32dp icon is the tap target for closing. It has no content description.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onClickCloseButton() },
                tint = MaterialTheme.colors.dialogCloseButton
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The drawable is chosen only by isMale. For example, true gives unlock_back_male and
        // false gives unlock_back_female.
        Image(
            imageVector = ImageVector.vectorResource(id = if (isMale) R.drawable.unlock_back_male else R.drawable.unlock_back_female),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(14.dp))
        // Body paragraph that holds the title argument. This is the only place the caller-specific
        // wording appears.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = TextStyle(
                color = MaterialTheme.colors.textHighContrast,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Caller buttons sit here, between a 20dp gap above and a 17dp gap below.
        content.invoke()
        Spacer(modifier = Modifier.height(17.dp))
        // Callers pass enoughCoins as showCoins, so the balance row is shown only when the wallet
        // covers the price.
        if (showCoins) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    buildAnnotatedString {
                        // Label part of the balance, in the secondary text colour at 15sp.
                        withStyle(
                            style = SpanStyle(
                                color = textSecondary(MaterialTheme.colors),
                                fontSize = 15.sp
                            )
                        ) {
                            append(stringResource(id = R.string.unlock_back_coins_balance))
                        }
                        // Amount part, in the high-contrast colour at a slightly larger 16sp, so
                        // the number stands out from the label.
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colors.textHighContrast,
                                fontSize = 16.sp
                            )
                        ) {
                            // A leading space separates the number from the label. For example,
                            // coins = 120 appends " 120" right after the label text.
                            append(" $coins")
                        }
                    }
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Color.Unspecified keeps the coin drawable's own colours instead of tinting it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_coin),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Верстка при необходимости покупить абонемент
 * @param enoughCoins хватает ли монет для платной покупки
 * @param coins сколько монет
 * @param isMale пол
 * @param onClickCloseButton клик на закрыть
 * @param onClickGetAbonement клик на купить абонемент
 * @param onClickPayButton клик на оплату с монет
 */
@Composable
private fun NeedAbonementLayout(
    abonementButtonType: AbonementButtonType,
    price: Int,
    enoughCoins: Boolean,
    coins: Int,
    isMale: Boolean,
    onClickCloseButton: () -> Unit,
    onClickGetAbonement: () -> Unit,
    onClickPayButton: () -> Unit,
) {
    // Reuses BaseLayout with the subscription-required text. The balance row appears only when
    // enoughCoins is true.
    BaseLayout(
        title = stringResource(R.string.unlock_back_need_abonement_text),
        showCoins = enoughCoins,
        coins = coins,
        isMale = isMale,
        onClickCloseButton = onClickCloseButton
    ) {
        // The subscription offer comes first. Its look is decided by abonementButtonType, and taps
        // go to onClickGetAbonement.
        GetAbonementButton(
            abonementButtonType = abonementButtonType,
            onClick = onClickGetAbonement
        )
        // Divider row between the two ways to pay, with 24dp above and below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two weighted spacers split the leftover width equally around the "or" text.
            // Their 1dp height and background colour make them draw as lines.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .background(MaterialTheme.colors.unlockLikesDivider)
            )
            Text(
                text = stringResource(id = R.string.unlock_back_or),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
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
        // Paying with coins. price is shown as the amount, and taps go to onClickPayButton.
        PayServiceButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.unlock_back_pay_button),
            onClick = onClickPayButton,
            amount = price
        )
    }
}

/**
 * Верстка при случае когда является подписчиком
 * @param enoughCoins хватает ли монет для платной покупки
 * @param coins сколько монет
 * @param isMale пол
 * @param onClickCloseButton клик на закрыть
 * @param onClickPayButton клик на оплату с монет
 */
@Composable
private fun NotNeedAbonementLayout(
    price: Int,
    enoughCoins: Boolean,
    coins: Int,
    isMale: Boolean,
    onClickCloseButton: () -> Unit,
    onClickPayButton: () -> Unit,
) {
    // Same shell as the subscription case, but with the text for users who need no subscription.
    // There is no subscription callback here.
    BaseLayout(
        title = stringResource(R.string.unlock_back_not_need_abonement_text),
        showCoins = enoughCoins,
        coins = coins,
        isMale = isMale,
        onClickCloseButton = onClickCloseButton
    ) {
        // The only action in this layout is paying with coins for the given price.
        PayServiceButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.unlock_back_pay_button),
            onClick = onClickPayButton,
            amount = price
        )
    }
}

/**
 * Экран "Разблокировать взаимную симпатию"
 * @param uiData uiData для переключения типа экрана и необходимых данных
 * @param modifier модификатор
 * @param warning состояние спалшки
 * @param onClickCloseButton клик на закрыть
 * @param onClickGetAbonement клик на получение абонемента
 * @param onClickPayButton клик на оплату с монет
 */
@Composable
fun UnlockBackScreen(
    uiData: UnlockGoBackUiData,
    modifier: Modifier,
    warning: MutableState<String?>,
    onClickCloseButton: () -> Unit,
    onClickGetAbonement: () -> Unit,
    onClickPayButton: () -> Unit,
) {
    // Full-screen white backdrop. It uses a fresh Modifier, so the caller's modifier affects only
    // the dialog box below.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Declared before the dialog, but zIndex 0.99 draws it above siblings at the default
        // zIndex 0. A warning therefore slides in over the dialog at the bottom.
        SlideWarning(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .zIndex(0.99f)
                .align(Alignment.BottomCenter),
            0.dp,
            message = warning
        )
        // The caller's modifier comes first in the chain, so anything it adds (such as padding)
        // wraps the centred box outside the rounded 8dp dialog background.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .background(
                    MaterialTheme.colors.dialogBackground,
                    RoundedCornerShape(8.dp)
                )
        ) {
            // The type decides which layout is drawn. Both branches read price, enoughCoins and
            // inWallet from the type and isMale from uiData itself.
            when (val type = uiData.type) {
                is UnlockGoBackUiData.Type.NeedAbonement -> {
                    // inWallet becomes coins, the number shown in the balance row.
                    // abonementButtonType exists only on this branch.
                    NeedAbonementLayout(
                        abonementButtonType = type.abonementButtonType,
                        price = type.price,
                        enoughCoins = type.enoughCoins,
                        coins = type.inWallet,
                        isMale = uiData.isMale,
                        onClickCloseButton = onClickCloseButton,
                        onClickGetAbonement = onClickGetAbonement,
                        onClickPayButton = onClickPayButton
                    )
                }

                is UnlockGoBackUiData.Type.NotNeedAbonement -> {
                    // Same mapping as the branch above, minus the subscription button type and
                    // callback.
                    NotNeedAbonementLayout(
                        price = type.price,
                        enoughCoins = type.enoughCoins,
                        coins = type.inWallet,
                        isMale = uiData.isMale,
                        onClickCloseButton = onClickCloseButton,
                        onClickPayButton = onClickPayButton
                    )
                }
            }
        }

    }
}
