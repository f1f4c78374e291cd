/*
 * Shows an advertising slot at the top or bottom of a user profile. Each public composable builds
 * one AdvertisingBinder around the advertising store that AdvertisingComponentHolder returns for
 * the user id and placement. It then reads the binder's UI state and chooses what to draw from the
 * ad item's type. A promo item goes to the private ProfilePromoBanner, whose clicks return to the
 * binder as Event.ClickPromo. A regular item is drawn by a native banner only when
 * AdvertisingHolder has a loader for that user id, and any other case, including no item, draws
 * nothing.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import belrevia.core.resources.brand
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.GradientButton
import belrevia.core.utils.presentation.common.clickableArea
import belrevia.core.utils.presentation.common.composables.ImageUrl
import belrevia.core.utils.presentation.common.toColor
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.PromoBackground
import belrevia.feature.advertising.impl.presentation.ProfileBottomNativeBanner
import belrevia.feature.advertising.impl.presentation.ProfileTopNativeBanner
import belrevia.feature.advertising.impl.presentation.profile_ad.binder.AdvertisingBinder
import belrevia.feature.advertising.impl.presentation.profile_ad.binder.Event
import belrevia.feature.advertising.impl.presentation.profile_ad.binder.di.AdvertisingComponentHolder
import belrevia.feature.advertising.impl.presentation.profile_ad.binder.di.AdvertisingDependencies

/**
 * Renders the top-of-profile slot for the given user, using the ProfileTop placement and the top
 * native loader.
 */
@Composable
fun ProfileTopAd(
    userId: Long,
    modifier: Modifier
) {
    val context = LocalContext.current
    // With the Unit key this runs once when the composable enters composition, so a later change
    // of userId is not logged again. It logs at error level.
    LaunchedEffect(Unit) {
        Log.e("ProfileTopAd", "key $userId")
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Without keys, remember builds the binder only on the first composition. If userId changes
    // while the composable stays in place, the binder keeps the store it was first given.
    val binder = remember {

        // The cast throws if getDependencies returns anything other than AdvertisingDependencies.
        // The same object also supplies the dispatchers handed to the binder.
        val dependencies = context.getContextDependencies().getDependencies(AdvertisingDependencies::class.java) as AdvertisingDependencies
        AdvertisingBinder(
            AdvertisingComponentHolder.initAndGet(
                context = context,
                contextId = userId,
                placement = Placement.ProfileTop,
                dependencies = dependencies
            ).getAdvertisingStore(),
            lifecycle,
            dispatchersProvider = dependencies.dispatchersProvider
        )
    }

    // Collecting the binder's state recomposes this function on every emission. A null adItem
    // makes the type null, which falls to the else branch and draws nothing.
    val item = binder.getUiState().collectAsState().value.adItem
    when(val it = item?.type) {
        is AdGroupEntity.Type.Promo -> ProfilePromoBanner(promo = it, modifier = modifier) {
            binder.onEvent(Event.ClickPromo)
        }
        is AdGroupEntity.Type.Regular -> {
            // The loader is looked up by userId in AdvertisingHolder, separately from the binder's
            // store. When it returns null, a Regular item still draws nothing.
            AdvertisingHolder.getTopProfileLoader(userId)?.let { loader ->
                ProfileTopNativeBanner(modifier, loader)
            }
        }
        else -> Unit
    }
}

/**
 * Mirrors ProfileTopAd for the bottom of the profile, with the ProfileBottom placement and the
 * bottom native loader, and without the log.
 */
@Composable
fun ProfileBottomAd(
    userId: Long,
    modifier: Modifier
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val binder = remember {
        val dependencies = context.getContextDependencies().getDependencies(AdvertisingDependencies::class.java) as AdvertisingDependencies
        AdvertisingBinder(
            AdvertisingComponentHolder.initAndGet(
                context = context,
                contextId = userId,
                placement = Placement.ProfileBottom,
                dependencies = dependencies
            ).getAdvertisingStore(),
            lifecycle,
            dispatchersProvider = dependencies.dispatchersProvider
        )
    }

    val item = binder.getUiState().collectAsState().value.adItem
    when(val it = item?.type) {
        is AdGroupEntity.Type.Promo -> ProfilePromoBanner(promo = it, modifier = modifier) {
            binder.onEvent(Event.ClickPromo)
        }
        is AdGroupEntity.Type.Regular -> {
            AdvertisingHolder.getBottomProfileLoader(userId)?.let { loader ->
                ProfileBottomNativeBanner(modifier, loader)
            }
        }
        else -> Unit
    }
}

/**
 * Draws a promo card: title, description and gradient button on the left, and an optional square
 * icon on the right. Both a tap on the card and a tap on its button call onClick.
 */
@Composable
private fun ProfilePromoBanner(promo: AdGroupEntity.Type.Promo, modifier: Modifier, onClick: () -> Unit) {
    val density = LocalDensity.current
    val scheme = MaterialTheme.colors
    // Holds the card's measured height in dp. It starts at 0.dp and is replaced after layout by
    // the size callback below.
    val bannerHeight = remember { mutableStateOf(0.dp) }

    // Padding comes before clip, so the rounded corners and the clickable region cover only the
    // inset area and not the 16 dp side margins.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(20.dp))
            .clickableArea { onClick() }
            .onSizeChanged {
                // Converts the pixel height with the current density; for example, 300 px at
                // density 2.0 becomes 150 dp.
                bannerHeight.value = with(density) { it.height.toDp() }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // PromoBackground paints the promo's backdrop behind the row.
        PromoBackground(promo = promo, modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Records the text column's width in pixels each time it is resized.
                val width = remember { mutableIntStateOf(0) }
                // In a Row, the unweighted spacer and icon are measured first, with the icon
                // taking 30% of the width still available to it. The weighted column then gets
                // whatever width remains.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                        .onSizeChanged { width.intValue = it.width },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = promo.title,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 20.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = promo.description,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 13.sp,
                            lineHeight = 18.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    GradientButton(
                        title = promo.buttonTitle,
                        gradientColors = promo.buttonBackgroundColors.map {
                            it.toColor()
                        }.ifEmpty { listOf(Color.White) },
                        textColor = promo.buttonTextColor?.let {
                            Color(red = it.first, green = it.second, blue = it.third)
                        } ?: scheme.brand,
                        fontSize = 13.sp,
                        onClickAction = { onClick() }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Picks the icon from the promo's icon kind. Animation and Static icons share the
                // same size: 30% wide with a 1:1 aspect ratio.
                when(val it = promo.icon) {
                    is AdGroupEntity.PromoIcon.Animation -> {
                        // The composition is loaded from the URL and is null until loading
                        // finishes, so nothing is drawn until then. Once loaded, it loops
                        // indefinitely.
                        LottieAnimation(
                            composition = rememberLottieComposition(spec = LottieCompositionSpec.Url(it.url)).value,
                            modifier = Modifier.fillMaxWidth(0.3f).aspectRatio(1f),
                            iterations = LottieConstants.IterateForever,
                            contentScale = ContentScale.Fit
                        )
                    }
                    is AdGroupEntity.PromoIcon.Static -> ImageUrl(
                        Modifier
                            .fillMaxWidth(0.3f)
                            .aspectRatio(1f),
                        it.url,
                        ContentScale.Fit
                    )
                    // None, and any icon kind not matched above, draws no icon, leaving the text
                    // column and the 8 dp spacer in the row.
                    AdGroupEntity.PromoIcon.None -> Unit
                    else -> Unit
                }
            }
        }
    }
}
