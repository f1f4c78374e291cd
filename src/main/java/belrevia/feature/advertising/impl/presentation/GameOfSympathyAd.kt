/*
 * Renders one advertising slot in the Game of Sympathy style, choosing the content by the item's
 * type. A promo item becomes a rounded card: a text column with title, description and button
 * beside an optional animated or static icon, drawn on top of PromoBackground. A regular item
 * shows a native banner only when AdvertisingHolder returns a loader. Taps anywhere on the promo
 * card, or on its button, report the promo's id and target through the caller's callback.
 */
package belrevia.feature.advertising.impl.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

import belrevia.core.resources.brand
import belrevia.core.utils.DisableInnerNotifications
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.presentation.common.noRippleClickable
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.composables.ImageUrl
import belrevia.feature.advertising.api.domain.models.AdGroupEntity

@Composable
fun gameOfSympathyAd(
    adItem: AdGroupEntity.Item,
    modifier: Modifier,
    onClickAd: (Int, PromoTarget) -> Unit
) {
    // Only Promo and Regular produce output, and every other type composes nothing. The caller's
    // modifier and click callback are used only by the promo branch.
    when (val type = adItem.type) {

        is AdGroupEntity.Type.Promo ->
            GameOfSympathyPromo(type, modifier, onClickAd)

        is AdGroupEntity.Type.Regular -> {
            // When AdvertisingHolder returns no loader, this slot stays empty instead of failing.
            AdvertisingHolder.getSympathyLoader()?.let { loader ->
                SympathyNativeBanner(loader)
            }
        }

        else -> {}
    }
}

@Composable
private fun GameOfSympathyPromo(
    promo: AdGroupEntity.Type.Promo,
    modifier: Modifier,
    route: (Int, PromoTarget) -> Unit
) {
    // Captured here because onSizeChanged reports pixels, and the density converts them to dp.
    val density = LocalDensity.current
    // Read once in composable scope so the button below can use the brand color.
    val colors = MaterialTheme.colors
    var allHeight by remember { mutableStateOf(0.dp) }
    var iconSize by remember { mutableFloatStateOf(0f) }

    // Clipping comes before the click modifier in the chain, so the card's 20dp rounded corners
    // apply to everything drawn inside, including the background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .noRippleClickable { route(promo.id, promo.target) }
            .onSizeChanged { allHeight = density.run { it.height.toDp() } },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row is passed as PromoBackground's content lambda, so the text and icon are laid out
        // inside whatever PromoBackground draws.
        PromoBackground(promo, Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                var textWidthPx by remember { mutableIntStateOf(0) }
                // The Row measures its unweighted children first and gives this weighted column
                // the width that is left. For example, in a 300dp row the 8dp spacer leaves 292dp,
                // so the icon takes 0.7 × 292 ≈ 204dp. The column then gets about 88dp, and 16dp
                // of that is start padding. With no icon, the column fills everything except the
                // spacer.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                        .onSizeChanged { size ->
                            textWidthPx = size.width
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = promo.title,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 20.sp
                        )
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = promo.description,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 13.sp,
                            lineHeight = 18.sp
                        )
                    )
                    Spacer(Modifier.height(12.dp))
                    // This uses the same route call as the card's own click, so the button and the
                    // rest of the card lead to the same target.
                    RoundedIconButton(
                        Modifier,
                        promo.buttonTitle,
                        Color.White,
                        colors.brand,
                        isLoading = false,
                        onClick = { route(promo.id, promo.target) },
                    )
                    Spacer(Modifier.height(16.dp))
                }
                Spacer(Modifier.width(8.dp))
                // Both icon kinds are square because aspectRatio(1f) matches height to width, and
                // the row centers the text column vertically against them.
                when (val icon = promo.icon) {
                    is AdGroupEntity.PromoIcon.Animation ->
                        LottieAnimation(
                            composition = rememberLottieComposition(
                                LottieCompositionSpec.Url(icon.url)
                            ).value,
                            iterations = LottieConstants.IterateForever,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .fillMaxWidth(.7f)
                                .aspectRatio(1f)
                        )

                    is AdGroupEntity.PromoIcon.Static ->
                        ImageUrl(
                            Modifier
                                .fillMaxWidth(.7f)
                                .aspectRatio(1f),
                            icon.url,
                            ContentScale.Fit
                        )

                    // With no icon, nothing is placed after the spacer.
                    AdGroupEntity.PromoIcon.None -> {}
                }
            }
        }
    }
    // This is composed only on the promo path, after the card, as a sibling of the Column. The
    // regular-banner branch never reaches it.
    DisableInnerNotifications()
}
