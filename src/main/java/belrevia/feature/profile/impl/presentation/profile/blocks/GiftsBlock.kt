/*
 * Shows a profile block of gifts as a horizontal row of images, with a send-gift button below it.
 * Tapping an image opens a popup anchored to it. The popup shows either a sender card with an
 * avatar, the title and an optional location, or, for private gifts, a card with just the title.
 * One shared state value in GiftsBlock holds the selected gift, and every item's popup checks its
 * id against that value to decide whether it is visible. Both card composables draw their shadow
 * and background with createAnchorShape, using the arrowSize and anchorPosition that anchorPopup
 * passes to its content lambda.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.dialogBackgroundDark
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textLowContrast
import belrevia.core.utils.presentation.common.RoundedButtonWithSlots
import belrevia.core.utils.presentation.common.composables.AnchorPosition
import belrevia.core.utils.presentation.common.composables.ImageUrl
import belrevia.core.utils.presentation.common.composables.anchorPopup
import belrevia.core.utils.presentation.common.noRippleClickable
import belrevia.feature.profile.R

@Composable
fun GiftsBlock(items: List<GiftBlockItem>, onClickSendGiftButton: () -> Unit) {
    // Holds the gift whose popup is open, or null when none is open. Each popup compares ids with
    // this value, so items that share an id open and close together.
    val selectedGift = remember { mutableStateOf<GiftBlockItem?>(null) }
    // The keyed remember below recomputes the width only when this configuration changes. For
    // example, a 360 by 800 dp screen gives 360 / 5 = 72dp, and rotating it still gives 72dp
    // because the shorter side is used.
    val configuration = LocalConfiguration.current
    // Gift image size: a fifth of the shorter screen side
    val itemWidth = remember(configuration) {
        (minOf(
            configuration.screenWidthDp,
            configuration.screenHeightDp
        ) / 5f).dp
    }
    // This spacer sits outside ProfileBlock, so the 20dp gap goes above the whole block in the
    // caller's layout.
    Spacer(Modifier.height(20.dp))

    ProfileBlock(
        icon = painterResource(R.mipmap.J),
        title = stringResource(R.string.D)
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list skips both the row and its 4dp spacer, but the send button below is
            // still shown.
            if (items.isNotEmpty()) {
                LazyRow(
                    modifier =  Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ){
                    // Items are addressed by index, and giftItem is captured for this item's click
                    // handler and popup.
                    items(items.size){
                        val giftItem = items[it]
                        Box {
                            ImageUrl(
                                modifier = Modifier
                                    .size(itemWidth)
                                    .noRippleClickable {
                                        // Tapping a different gift replaces the selection, which
                                        // hides the previous popup because its id no longer
                                        // matches.
                                        selectedGift.value = giftItem
                                    },
                                url = giftItem.giftUrl
                            )
                            // A null selection falls through the elvis to false, so a popup is
                            // visible only when the selected id equals this item's id.
                            anchorPopup(
                                isVisible = selectedGift.value?.let { it.id == giftItem.id } ?: false,
                                onDismissRequest = {
                                    selectedGift.value = null
                                },
                                content = { arrowSize, anchorPosition ->
                                    if (giftItem.isPrivate) {
                                        PrivateGiftDetailsContent(giftItem.title, arrowSize, anchorPosition)
                                    } else {
                                        GiftDetailsContent(
                                            giftItem.isMale,
                                            giftItem.photoUrl,
                                            giftItem.title,
                                            giftItem.location,
                                            arrowSize,
                                            anchorPosition
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
            }

            RoundedButtonWithSlots(
                modifier = Modifier.wrapContentWidth(),
                title = stringResource(R.string.q),
                onClick = { onClickSendGiftButton() },
                fontSizeSp = 14.sp,
                leadingIconMax = false,
                leadingIcon = {
                    Image(
                        painter = painterResource(R.mipmap.J),
                        contentDescription = null
                    )
                }
            )
        }
    }
}

@Composable
private fun GiftDetailsContent(
    isMale: Boolean,
    photoUrl: String,
    title: String,
    location: String,
    arrowSize: Float,
    anchorPosition: AnchorPosition
) {
    // The anchor shape is built twice with identical arguments, so the shadow outline follows the
    // same arrowed shape that the background fills.
    val colors = MaterialTheme.colors
    Row(
        modifier = Modifier
            .shadow(
                2.dp,
                createAnchorShape(12.dp, arrowSize, anchorPosition)
            )
            .background(
                color = colors.dialogBackgroundDark,
                shape = createAnchorShape(12.dp, arrowSize, anchorPosition)
            )
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty photoUrl falls back to a bundled image: R.mipmap.d when isMale is true,
        // otherwise R.mipmap.f. Both branches use the same 40dp circular clip and background
        // color, so the layout is identical either way.
        if (photoUrl.isNotEmpty()) {
            ImageUrl(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.a)),
                url = photoUrl
            )
        } else {
            val imageResId = if (isMale) R.mipmap.d else R.mipmap.f
            Image(
                painter = painterResource(id = imageResId),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.a))
            )
        }

        Spacer(Modifier.width(8.dp))

        // The text column is centred vertically against the 40dp avatar through the Row's
        // CenterVertically alignment.
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            Text(
                title,
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // An empty location omits the whole row, including its 4dp spacer, so the card shrinks
            // to just the title.
            if (location.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                // The icon is sized only by its 12dp height, so its width follows the image's
                // aspect ratio and it stays aligned with the 12sp location text.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.mipmap.a0),
                        contentDescription = null,
                        modifier = Modifier.height(12.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        location,
                        style = TextStyle(
                            color = colors.textLowContrast,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
        }
    }
}


/**
 * Renders only the gift title in the same anchored, shadowed shape as GiftDetailsContent. Its
 * horizontal padding is wider (25dp) and the title is centred because there is no avatar beside
 * it.
 */
@Composable
private fun PrivateGiftDetailsContent(
    title: String,
    arrowSize: Float,
    anchorPosition: AnchorPosition
) {
    val colors = MaterialTheme.colors
    Box(
        modifier = Modifier
            .shadow(
                2.dp,
                createAnchorShape(12.dp, arrowSize, anchorPosition)
            )
            .background(
                color = colors.dialogBackgroundDark,
                shape = createAnchorShape(12.dp, arrowSize, anchorPosition)
            )
            .padding(start = 25.dp, top = 15.dp, end = 25.dp, bottom = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            title,
            style = TextStyle(
                color = colors.textHighContrast,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
