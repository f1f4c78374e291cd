/*
 * Renders one advertising entry in a list, choosing the layout from the type of the entry's ad
 * item. A promo item becomes a full-width clickable block. Its title and description sit on the
 * left, and an icon sits on the right whose height follows the measured text column. A click hands
 * the promo id and target to route. A regular item is drawn only for a non-negative position,
 * through a loader taken from AdvertisingHolder for that position and the entry's placement. A
 * null item or any other type draws nothing.
 */
package belrevia.feature.advertising.impl.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import belrevia.core.utils.presentation.common.commonClickable
import belrevia.core.utils.presentation.common.composables.ImageUrl
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement

@Composable
fun BannerForList(
    integer: Int?,
    advertisingUIData: AdvertisingUIData,
    modifier: Modifier,
    route: (Int, PromoTarget) -> Unit,
) {
    // onSizeChanged reports sizes in pixels, so density is needed to convert them to dp.
    val density = LocalDensity.current
    var width by remember { mutableStateOf(0.dp) }
    val item = advertisingUIData.adItem
    // A null adItem makes type null, which reaches the final else branch and emits nothing.
    when (val type = item?.type) {
        is AdGroupEntity.Type.Promo -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .commonClickable {
                        // The click only forwards the promo's id and target, and the caller
                        // decides what to do with them.
                        route(type.id, type.target)
                    }
                    .onSizeChanged { set -> width = with(density) { set.width.toDp() } },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PromoBackground(
                    promo = type,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Height starts at 0.dp, so on the first pass the icon box is zero high.
                        // Once the text column reports its size, the state change recomposes the
                        // row and the box takes that height. For example, 96 px at density 2.0
                        // gives 48.dp.
                        var height by remember { mutableStateOf(0.dp) }
                        // The weights split the row's width 70/30, so a 360.dp row gives 252.dp
                        // for text and 108.dp for the icon. The padding is applied inside the
                        // weighted share.
                        Column(
                            modifier = Modifier
                                .weight(0.7f)
                                .padding(start = 16.dp, end = 20.dp)
                                .onSizeChanged { set ->
                                    height = with(density) { set.height.toDp() }
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The spacers sit inside the measured column, so the 12.dp top, 4.dp
                            // middle and 12.dp bottom gaps count toward the height the icon box
                            // copies.
                            Spacer(modifier = Modifier.height(12.dp))
                            Text(
                                text = type.title,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 20.sp
                                ),
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                text = type.description,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    lineHeight = 18.sp
                                )
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        // The icon box takes the measured height of the text column
                        Box(
                            modifier = Modifier
                                .weight(0.3f)
                                .height(height),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Both icon kinds fill the box and are cropped to it. None and any
                            // other icon leave the box empty, but it still reserves 30% of the
                            // width.
                            when (val promoIcon = type.icon) {
                                is AdGroupEntity.PromoIcon.Animation -> {
                                    // The composition is fetched from the icon URL and remembered
                                    // for that URL across recompositions.
                                    val composition by rememberLottieComposition(LottieCompositionSpec.Url(promoIcon.url))
                                    // The animation loops without end for as long as the banner
                                    // stays in composition.
                                    LottieAnimation(
                                        composition = composition,
                                        modifier = Modifier.matchParentSize(),
                                        iterations = LottieConstants.IterateForever,
                                        contentScale = ContentScale.Crop,
                                    )
                                }

                                is AdGroupEntity.PromoIcon.Static -> {
                                    ImageUrl(
                                        url = promoIcon.url,
                                        modifier = Modifier.matchParentSize(),
                                        scale = ContentScale.Crop
                                    )
                                }

                                // The empty branches still keep the layout, because the box has
                                // already been sized by the text column.
                                AdGroupEntity.PromoIcon.None -> {}
                                else -> {}
                            }
                        }
                    }
                }
            }
        }

        is AdGroupEntity.Type.Regular -> {
            // A null or negative position skips the banner, since the position is what selects a
            // loader.
            integer?.takeIf { it >= 0 }?.let { position->
                val loader = when(advertisingUIData.placement) {
                    // Each placement has its own loader lookup. Any placement not listed yields
                    // null, and nothing is drawn.
                    Placement.Contacts -> AdvertisingHolder.getContactsLoader(position)
                    Placement.Guests -> AdvertisingHolder.getGuestsLoader(position)
                    Placement.Likes -> AdvertisingHolder.getLikesLoader(position)
                    else -> null
                }
                // The caller's modifier is applied only in this branch, to the native banner.
                loader?.let { ListNativeBanner(modifier, it) }
            }
        }
        else -> {}
    }
}
