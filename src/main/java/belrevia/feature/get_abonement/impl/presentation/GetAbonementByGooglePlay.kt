/*
 * Renders the subscription purchase section: a vertical list of plan cards and, only when the list
 * is non-empty, a subscribe button and a terms text with links below it. GetAbonementByGooglePlay
 * holds no state. Each card's highlight comes from its item's isSelected flag. Card taps and the
 * button tap go back to the caller through the two callbacks, so the caller must supply new items
 * and selectedPrice for the highlight and the button label to change. Each card is drawn by
 * InAppBillingItem, which uses the private RoundedBackgroundText for its pill-shaped badges and
 * price.
 */
package belrevia.feature.get_abonement.impl.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.brand
import belrevia.core.resources.buyAbonementItemBorder
import belrevia.core.resources.buyCoinsItemMostPopularLabelBackground
import belrevia.core.resources.buyCoinsItemMostPopularLabelText
import belrevia.core.resources.buyCoinsItemMostProfitableLabelBackground
import belrevia.core.resources.buyCoinsItemMostProfitableLabelText
import belrevia.core.resources.buyCoinsItemPriceBackground
import belrevia.core.resources.buyCoinsItemPriceText
import belrevia.core.resources.textLink
import belrevia.core.resources.textMediumContrast
import belrevia.core.utils.presentation.common.HtmlUrlText
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.clickableItem
import belrevia.feature.get_abonement.R

@Composable
fun GetAbonementByGooglePlay(
    modifier: Modifier,
    items: List<AbonementItemUiData>,
    selectedPrice: String,
    clickInAppBillingItem: (AbonementItemUiData) -> Unit,
    clickSubscribeButton: () -> Unit
) {
    // Read from the composition so the terms link callback below can open URLs through the handler
    // provided there.
    val uriHandler = LocalUriHandler.current
    // The 8dp top padding is appended after the caller's modifier, so it applies inside whatever
    // size or padding the caller already set.
    Box(modifier = modifier.padding(top = 8.dp), contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Cards appear in list order, and each tap passes that same item to
            // clickInAppBillingItem. The spacedBy gap of the enclosing Column puts 8dp between
            // consecutive cards.
            items.forEach {
                InAppBillingItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickableItem {
                            clickInAppBillingItem(it)
                        },
                    uiData = it
                )
            }
            // With an empty list only the 8dp top padding remains, with no button and no terms.
            // This block is one more child of the spaced Column, so it starts 8dp below the last
            // card. With the 16dp spacer inside it, the button sits 24dp below that card.
            if (items.isNotEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The label is the subscribe string formatted with selectedPrice. The price
                    // shown is whatever the caller passes and is not looked up from items.
                    RoundedIconButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp
                            )
                            .heightIn(min = 52.dp),
                        text = stringResource(
                            id = R.string.get_abonement_subscribe_button,
                            selectedPrice
                        ),
                        onClick = clickSubscribeButton
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The terms string is itself formatted with another string resource as its
                    // argument. Each URL string that HtmlUrlText hands to onClickUrl is passed
                    // unchanged to uriHandler.openUri.
                    HtmlUrlText(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp
                            ),
                        text = stringResource(
                            id = R.string.get_abonement_terms,
                            stringResource(id = R.string.get_abonement_terms_argument)
                        ),
                        style = TextStyle(
                            color = MaterialTheme.colors.textLink,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W400,
                            textAlign = TextAlign.Center,
                            lineHeight = 15.5.sp
                        ),
                        onClickUrl = {
                            uriHandler.openUri(it)
                        }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }
}

/**
 * Draws one plan card: a title with optional badges, a caption line, and a price pill at the
 * trailing end, inside a rounded outline whose width and colour mark the selected item. The card
 * adds no tap handling of its own and relies on the modifier the caller passes.
 */
@Composable
fun InAppBillingItem(modifier: Modifier, uiData: AbonementItemUiData) {
    val density = LocalDensity.current
    // The caller's modifiers come first in the chain, so they span the full width, while the
    // border is drawn 16dp in from each side. A selected card gets a 2dp brand-coloured outline
    // and the others a 1dp neutral one. Both use the same 16dp corner shape, and a border takes no
    // layout space, so switching selection does not shift the content.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .then(
                if (uiData.isSelected) Modifier.border(
                    2.dp,
                    MaterialTheme.colors.brand,
                    shape = RoundedCornerShape(16.dp)
                )
                else Modifier.border(
                    1.dp,
                    MaterialTheme.colors.buyAbonementItemBorder,
                    shape = RoundedCornerShape(16.dp)
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the one at the bottom give the card its 10dp vertical inner space,
        // because the Row itself has no vertical padding.
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Start inset of the content. The trailing inset is the 21dp spacer after the price
            // pill.
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = uiData.title,
                        style = TextStyle(
                            color = colorResource(id = R.color.get_abonement_item_title),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.W700,
                            textAlign = TextAlign.Start,
                            lineHeight = 22.sp
                        )
                    )
                    // Both badges can show at once, with most popular first. Each has an 8dp gap
                    // before it only when it is present, so a title with neither flag has no
                    // trailing space.
                    if (uiData.isMostPopular) {
                        Spacer(modifier = Modifier.width(8.dp))
                        RoundedBackgroundText(
                            text = stringResource(id = R.string.get_abonement_most_popular),
                            color = MaterialTheme.colors.buyCoinsItemMostPopularLabelText,
                            backgroundColor = MaterialTheme.colors.buyCoinsItemMostPopularLabelBackground,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.W700,
                            lineHeight = 13.sp
                        )
                    }
                    if (uiData.isMostProfitable) {
                        Spacer(modifier = Modifier.width(8.dp))
                        RoundedBackgroundText(
                            text = stringResource(id = R.string.get_abonement_most_profitable),
                            color = MaterialTheme.colors.buyCoinsItemMostProfitableLabelText,
                            backgroundColor = MaterialTheme.colors.buyCoinsItemMostProfitableLabelBackground,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.W700,
                            lineHeight = 13.sp
                        )
                    }
                }
                // This small gap separates the title row from the caption line.
                Spacer(modifier = Modifier.height(3.dp))
                // The caption is one annotated string: linkText underlined in the link colour, a
                // space, then the caption format filled with captionValue. The span overrides only
                // colour and decoration, so the rest keeps the medium-contrast style set on the
                // Text.
                val priceString = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colors.textLink,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(uiData.linkText)
                    }
                    append(" ")
                    append(
                        stringResource(
                            id = R.string.get_abonement_caption,
                            uiData.captionValue
                        )
                    )
                }
                Text(
                    text = priceString,
                    style = TextStyle(
                        color = MaterialTheme.colors.textMediumContrast,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Start,
                        lineHeight = 18.sp
                    )
                )
            }
            // The weighted spacer takes all width the other children leave over. This pushes the
            // price pill to the trailing edge however long the title and caption are.
            Spacer(modifier = Modifier.weight(1f))
            // The price is shown exactly as the item provides it, with no formatting applied here.
            RoundedBackgroundText(
                text = uiData.price,
                color = MaterialTheme.colors.buyCoinsItemPriceText,
                backgroundColor = MaterialTheme.colors.buyCoinsItemPriceBackground,
                fontSize = 13.sp,
                fontWeight = FontWeight.W700,
                lineHeight = 18.sp
            )
            Spacer(modifier = Modifier.width(21.dp))
        }

        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Draws short text centred in a pill-shaped filled background. Callers set the colours, size,
 * weight and line height; fontSize falls back to 13.sp when it is not given.
 */
@Composable
private fun RoundedBackgroundText(
    text: String,
    color: Color,
    backgroundColor: Color,
    fontSize: TextUnit = 13.sp,
    fontWeight: FontWeight,
    lineHeight: TextUnit
) {
    // The background is drawn before the padding, so the fill covers the 12dp horizontal and 5dp
    // vertical padding too. A 50 percent corner radius takes half of the shorter side, so a pill
    // about 28dp tall gets 14dp corners and fully rounded ends.
    Box(
        modifier = Modifier
            .background(backgroundColor, shape = RoundedCornerShape(percent = 50))
            .padding(
                horizontal = 12.dp,
                vertical = 5.dp
            ), contentAlignment = Alignment.Center
    ) {
        // The text is centred inside the pill. With a single line it sets the pill's size, since
        // the Box has no fixed width or height.
        Text(
            text = text,
            style = TextStyle(
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight,
                textAlign = TextAlign.Center,
                lineHeight = lineHeight
            )
        )
    }
}
