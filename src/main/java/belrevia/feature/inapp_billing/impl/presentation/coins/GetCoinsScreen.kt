/*
 * Renders a coin screen with two tabs: buying coins, shown as a privilege carousel above a payment
 * section picked by payment method, or getting free coins. GetCoinsScreen holds no state of its
 * own. The caller passes the current variant, the loading flag and the data, then receives tab and
 * item clicks through callbacks and recomposes with the new values. InAppBillingItem draws one
 * purchasable row with a price pill and optional badges, and RoundedBackgroundText draws those
 * pills.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.buyCoinsItemMostPopularLabelBackground
import belrevia.core.resources.buyCoinsItemMostPopularLabelText
import belrevia.core.resources.buyCoinsItemMostProfitableLabelBackground
import belrevia.core.resources.buyCoinsItemMostProfitableLabelText
import belrevia.core.resources.buyCoinsItemPriceBackground
import belrevia.core.resources.buyCoinsItemPriceText
import belrevia.core.utils.presentation.common.composables.BelreviaTabs
import belrevia.core.utils.presentation.common.composables.NetworkError
import belrevia.core.utils.presentation.common.privilege_carousel.CarouselPrivilegesData
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarousel
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem

import belrevia.feature.inapp_billing.R

/**
 * Stateless screen. Switching tabs only calls selectGetCoinsVariant, so the visible content
 * changes only after the caller passes a new currentGetCoinsVariant back in.
 */
@Composable
fun GetCoinsScreen(
    modifier: Modifier = Modifier,
    carouselPrivilegesData: CarouselPrivilegesData,
    item: PrivilegeCarouselItem? = null,
    paymentMethod: GetCoinsView.Model.PaymentMethod,
    isLoading: Boolean,
    currentGetCoinsVariant: GetCoinsVariant,
    freeCoinsPayways: List<GetFreeCoinsItemData>,
    selectGetCoinsVariant: (GetCoinsVariant) -> Unit,
    clickInAppBillingItem: (InAppBillingItemData) -> Unit,
    clickWebPaymentButton: () -> Unit,
    clickGetFreeCoinsItem: (GetFreeCoinsItemData) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
    ) {

        // While isLoading is true, NetworkError fills the column in place of the tabs, so no tabs,
        // carousel or payment content are composed in that state.
        if (isLoading) {
            NetworkError(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        } else {

            Spacer(modifier = Modifier.height(16.dp))

            // The order of this list sets the tab indices, and the two when blocks below depend on
            // it: the buy tab is 0 and the free tab is 1.
            val tabs = listOf(
                stringResource(R.string.tab_buy_coins),
                stringResource(R.string.tab_free_coins),
            )
            // This when is used as an expression with no else branch, so a new GetCoinsVariant
            // value will not compile until it is given a tab index here.
            val selectedTab = when (currentGetCoinsVariant) {
                GetCoinsVariant.Buy -> 0
                GetCoinsVariant.Free -> 1
            }

            // The tab control only gets a starting index. The chosen variant is reported back
            // through onSelected and is not stored here.
            BelreviaTabs(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                titles = tabs,
                initialTab = selectedTab,
                onSelected = {
                    when (it) {
                        // Any index other than 0 or 1 matches neither branch and is dropped
                        // without a callback.
                        0 -> selectGetCoinsVariant(GetCoinsVariant.Buy)
                        1 -> selectGetCoinsVariant(GetCoinsVariant.Free)
                    }
                },
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Picks the body from the same variant that picked the selected tab, so the tab and
            // the body stay in step.
            when (currentGetCoinsVariant) {
                GetCoinsVariant.Buy -> {

                    // Weighted at 0.4 against the payment section's 1f, so when there is leftover
                    // height the carousel gets about 0.4 of the 1.4 total, which is roughly 29%.
                    PrivilegeCarousel(
                        modifier = Modifier.weight(0.4f),
                        carouselPrivilegesData = carouselPrivilegesData,
                        item = item
                    )

                    // Only the GooglePlay and Link payment methods draw anything. Any other
                    // subtype falls into the empty else branch, and the buy tab then shows the
                    // carousel alone.
                    when (paymentMethod) {

                        is GetCoinsView.Model.PaymentMethod.GooglePlay -> {
                            // Passes the caller's item callback straight through, so a tap on a
                            // product reaches clickInAppBillingItem with that product's
                            // InAppBillingItemData.
                            GetCoinsByGooglePlay(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                data = paymentMethod.data,
                                onClick = clickInAppBillingItem
                            )
                        }

                        is GetCoinsView.Model.PaymentMethod.Link -> {
                            // The URL is passed for display, but the click itself goes to
                            // clickWebPaymentButton with no arguments, so the caller must track
                            // which URL to open.
                            GetCoinsByLink(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                url = paymentMethod.url,
                                onClick = clickWebPaymentButton
                            )
                        }

                        else -> {}
                    }

                }

                // Free coins get the payway list and click callback as positional arguments, with
                // no modifier or weight.
                GetCoinsVariant.Free -> {
                    GetFreeCoins(
                        freeCoinsPayways,
                        clickGetFreeCoinsItem
                    )
                }
            }
        }
    }
}

/**
 * Draws one product row: an icon, a title with optional badges, a subtitle, and a price pill
 * pushed toward the end, followed by a divider. The caller's modifier goes only on the outer
 * column.
 */
@Composable
fun InAppBillingItem(modifier: Modifier, inAppBillingItemData: InAppBillingItemData) {
    // Density is in scope so that 0.5f.toDp() below turns half a pixel into dp. On a screen with
    // density 2, for example, that gives 0.25dp, a hairline that is the same thickness on every
    // screen.
    with (LocalDensity.current) {
        // Theme colours are read once here for the badge and price extension properties used
        // further down.
        val colors = MaterialTheme.colors
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(6.dp))

            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Spacer(modifier = Modifier.width(8.dp))

                Image(
                    painterResource(inAppBillingItemData.iconResId),
                    contentDescription = null,
                    modifier = Modifier.width(40.dp)
                )

                Spacer(modifier = Modifier.width(8.dp))

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row {
                        Text(
                            text = inAppBillingItemData.title,
                            style = TextStyle(
                                color = colorResource(R.color.text_title),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 22.sp,
                                textAlign = TextAlign.Start,
                            )
                        )

                        // The two flags are checked on their own, so a product can show both
                        // badges: Most Popular first, then Most Profitable, each after an 8dp gap.
                        if (inAppBillingItemData.mostPopular) {
                            Spacer(modifier = Modifier.width(8.dp))
                            RoundedBackgroundText(
                                stringResource(R.string.most_popular),
                                colors.buyCoinsItemMostPopularLabelText,
                                colors.buyCoinsItemMostPopularLabelBackground,
                                11.sp, FontWeight.Medium, 13.sp
                            )
                        }

                        if (inAppBillingItemData.mostProfitable) {
                            Spacer(modifier = Modifier.width(8.dp))
                            RoundedBackgroundText(
                                stringResource(R.string.most_profitable),
                                colors.buyCoinsItemMostProfitableLabelText,
                                colors.buyCoinsItemMostProfitableLabelBackground,
                                11.sp, FontWeight.Medium, 13.sp
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(2.dp))

                    Text(
                        text = inAppBillingItemData.subtitle,
                        style = TextStyle(
                            color = colorResource(R.color.text_subtitle),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Light,
                            lineHeight = 18.sp,
                            textAlign = TextAlign.Start,
                        )
                    )
                }

                // Takes up the row width that is left over, which pushes the price pill toward the
                // trailing edge with a fixed 21dp margin after it.
                Spacer(modifier = Modifier.weight(1f))

                // Price pill: 13sp text with an 18sp line height, inside 5dp of vertical padding,
                // so it is about 28dp tall. The badges, at 11sp with a 13sp line height, come to
                // about 23dp.
                RoundedBackgroundText(
                    inAppBillingItemData.priceLabel,
                    colors.buyCoinsItemPriceText,
                    colors.buyCoinsItemPriceBackground,
                    13.sp,
                    FontWeight.Medium,
                    18.sp
                )

                Spacer(modifier = Modifier.width(21.dp))
            }

            // Matches the 6dp spacer above the row. The divider below starts at 56dp, which equals
            // the 8dp spacer, the 40dp icon and the 8dp spacer, so it lines up with the text
            // column. Because padding comes before background, the left 56dp stays uncoloured.
            Spacer(modifier = Modifier.height(6.dp))

            // Hairline divider, indented past the icon
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5f.toDp())
                    .padding(start = 56.dp)
                    .background(colorResource(R.color.divider))
            )
        }
    }
}

/**
 * Pill label. The fontSize default is never used because every caller passes it, and textSize sets
 * the line height, not the glyph size.
 */
@Composable
private fun RoundedBackgroundText(
    text: String,
    color: Color,
    background: Color,
    fontSize: TextUnit = 13.sp,
    fontWeight: FontWeight,
    textSize: TextUnit
) {
    // Background comes before padding, so the 12dp by 5dp padding sits inside the coloured pill. A
    // 50 percent corner radius rounds the short sides fully, whatever the text length.
    Box(
        modifier = Modifier
            .background(
                color = background,
                shape = RoundedCornerShape(percent = 50)
            )
            .padding(horizontal = 12.dp, vertical = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        // Text is centred both by the Box alignment and by TextAlign.Center, so labels that wrap
        // onto more than one line stay centred too.
        Text(
            text = text,
            style = TextStyle(
                color = color, fontSize = fontSize, fontWeight = fontWeight,
                textAlign = TextAlign.Center,
                lineHeight = textSize,
            )
        )
    }
}
