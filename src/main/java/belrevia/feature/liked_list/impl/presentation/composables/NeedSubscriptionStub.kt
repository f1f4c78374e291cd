/*
 * Renders a centred prompt asking the user to pay for a service. It is built from one
 * PaidServiceData value and two click callbacks that the caller owns. From top to bottom it shows
 * the title, a wrapping grid of avatars sized from the screen width, the message, an optional
 * subscription button with a labelled divider, the coin pay button and, when the enoughCoins flag
 * is set, the wallet balance. The composable keeps no state of its own, so every branch follows
 * the flags in PaidServiceData, and passing a new value is how the caller changes what it shows.
 */
package belrevia.feature.liked_list.impl.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import belrevia.core.resources.textDefault
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.unlockLikesDivider
import belrevia.core.utils.presentation.common.ContactAvatar
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.composables.GetAbonementButton
import belrevia.core.utils.presentation.common.composables.PayServiceButton
import belrevia.feature.liked_list.R

/**
 * The caller's modifier is applied only to the outer Box, while the inner layouts start from fresh
 * Modifier instances. The with(LocalConfiguration.current) receiver supplies screenWidthDp for the
 * avatar size.
 */
@Composable
fun NeedSubscriptionStub(
    modifier: Modifier,
    paidServiceData: PaidServiceData,
    onClickPayServiceButton: () -> Unit,
    onClickGetSubscriptionButton: () -> Unit
) = with(LocalConfiguration.current) {
    val colors = MaterialTheme.colors
    // Five avatars per row, leaving room for the horizontal padding and spacing
    val itemSize = (screenWidthDp - 16 * 3) / 5
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = paidServiceData.title,
                color = colorResource(id = R.color.c),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))

            // The 48 subtracted for itemSize matches this layout: 16 dp of Box padding on each
            // side plus 4 dp between each of the five avatars gives 32 + 16. On a 360 dp screen
            // that is (360 - 48) / 5 = 62 dp per avatar after integer division, so five fit on a
            // line and any more wrap to the next one.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                mainAxisAlignment = MainAxisAlignment.Center,
                mainAxisSpacing = 4.dp,
                crossAxisAlignment = FlowCrossAxisAlignment.Center,
                crossAxisSpacing = 4.dp,
            ) {
                // The list index becomes contactId, so the ids are the positions 0, 1, 2 and so
                // on. A null URL is passed as an empty string inside a one-element list, and the
                // second element of the pair goes through unchanged as the placeholder gender,
                // which may be null.
                paidServiceData.urls.forEachIndexed { i, it ->
                    ContactAvatar(
                        ContactAvatarData(
                            contactId = i.toLong(),
                            placeholderGender = it.second,
                            urls = arrayListOf(it.first.orEmpty())
                        ),
                        true,
                        modifier = Modifier.size(itemSize.dp)
                    )

                }
            }

            Spacer(Modifier.height(12.dp))

            Text(
                text = paidServiceData.message,
                color = colorResource(id = R.color.c),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(24.dp))

            // When needAbonement is false, neither the subscription button nor the divider row is
            // drawn, and the pay button follows the message straight after the 24 dp spacer.
            if (paidServiceData.needAbonement) {
                GetAbonementButton(
                    paidServiceData.abonementButtonType,
                    onClickGetSubscriptionButton
                )

                // Two weighted 1 dp lines split the leftover width equally around the centred
                // label, forming a divider between the subscription and coin options.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(1.dp)
                            .background(colors.unlockLikesDivider)
                    )
                    Text(
                        text = stringResource(R.string.e),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = textDefault(colors),
                        style = LocalTextStyle.current.copy(fontSize = 14.sp)
                    )
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(1.dp)
                            .background(colors.unlockLikesDivider)
                    )
                }
            }

            // This button is drawn whatever the flags are, and it shows priceCoins as its amount.
            PayServiceButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.d),
                amount = paidServiceData.priceCoins,
                onClick = onClickPayServiceButton
            )

            Spacer(Modifier.height(16.dp))

            // The balance row depends on enoughCoins alone, and inWallet is not compared with
            // priceCoins here.
            if (paidServiceData.enoughCoins) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label and the amount get separate spans, so the number can appear in the
                    // high-contrast colour at a larger size.
                    val text = buildAnnotatedString {
                        withStyle(SpanStyle(color = textDefault(colors), fontSize = 15.sp)) {
                            append(stringResource(R.string.f))
                        }
                        withStyle(
                            SpanStyle(
                                color = colors.textHighContrast,
                                fontSize = 16.sp,
                            )
                        ) {
                            // The leading space keeps the label and the number apart, since both
                            // are joined into one string.
                            append(" " + paidServiceData.inWallet)
                        }
                    }
                    Text(text = text)
                    Spacer(Modifier.width(4.dp))
                    // An Unspecified tint keeps the drawable's own colours, and the null
                    // description leaves the icon out of what accessibility services announce.
                    Icon(
                        painter = painterResource(id = R.drawable.a),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }

        }
    }
}
