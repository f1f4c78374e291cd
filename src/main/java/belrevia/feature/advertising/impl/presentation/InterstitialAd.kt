/*
 * Shows an ad item either as a full-screen promo dialog or by handing it to a regular
 * interstitial, and draws promo backgrounds. InterstitialAd acts only when isOpenAppInterstitial
 * is true and an item is given, and then it branches on the item's type. A Promo is laid out in a
 * bottom-anchored Dialog over PromoBackground, a Regular item goes to AdvertisingHolder, and any
 * other type is dismissed at once. Both PromoBackground overloads choose a fill in the same order:
 * gradient colors first, then a background image URL, then the theme's brand color. In the image
 * case the picture is sized to the measured height of the content drawn over it.
 */
package belrevia.feature.advertising.impl.presentation

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import belrevia.core.resources.brand
import belrevia.core.utils.DisableInnerNotifications
import belrevia.core.utils.presentation.common.GradientButton
import belrevia.core.utils.presentation.common.composables.ImageUrl
import belrevia.core.utils.presentation.common.composables.TimerContent
import belrevia.core.utils.presentation.common.debouncedClickable
import belrevia.core.utils.presentation.common.horizontalGradient
import belrevia.core.utils.presentation.common.horizontalGradientFromTriples
import belrevia.core.utils.presentation.common.toColor
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun InterstitialAd(
    advertisingGroupEntity: AdGroupEntity.Item?,
    isOpenAppInterstitial: Boolean,
    onShowPromoButtonClick: (PromoTarget, Int) -> Unit,
    onDismiss: () -> Unit
) {
    val colors = MaterialTheme.colors
    // Density is read here, in composable scope, because the onSizeChanged lambdas below are not
    // composable and cannot read LocalDensity themselves.
    val density = LocalDensity.current
    // If either condition fails, nothing is composed and onDismiss is not called, so the caller
    // must clear whatever state led here.
    if (isOpenAppInterstitial && advertisingGroupEntity != null) {
        when (val type = advertisingGroupEntity.type) {
            is AdGroupEntity.Type.Promo -> {
                // Back press and outside taps are both ignored and onDismissRequest does nothing,
                // so the only way out here is the close icon once the countdown ends; taps on the
                // promo or its button call onShowPromoButtonClick instead.
                Dialog(
                    onDismissRequest = {},
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false,
                        usePlatformDefaultWidth = false
                    )
                ) {
                    //Устанавливаем диалог строго внизу
                    val window = (LocalView.current.parent as DialogWindowProvider).window
                    // The cast relies on the Compose Dialog hosting its content in a view whose
                    // parent implements DialogWindowProvider, which gives direct access to the
                    // dialog's window.
                    window.setGravity(Gravity.BOTTOM)
                    // The whole background is clickable and calls onShowPromoButtonClick with the
                    // same target and id as the button below.
                    PromoBackground(
                        promo = type,
                        modifier = Modifier
                            .fillMaxSize()
                            .debouncedClickable { onShowPromoButtonClick(type.target, type.id) }
                    ) {
                        var contentAreaHeightDp by remember { mutableStateOf(0.dp) }
                        // The side and bottom padding is 24 dp and the top padding is 16 dp, so
                        // the 28 dp timer row sits close to the top edge.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    start = 24.dp,
                                    end = 24.dp,
                                    top = 16.dp,
                                    bottom = 24.dp
                                )
                                .onSizeChanged {
                                    contentAreaHeightDp = with(density) { it.width.toDp() }
                                },
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // CenterEnd puts the countdown text or the close icon at the right end
                            // of the row.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(28.dp), //Tute nuzhna byla vysota krestika i taimera
                                contentAlignment = Alignment.CenterEnd
                            ) {
                                // The argument is an end time in wall-clock milliseconds: the
                                // current time plus type.countDownTimer plus 500.
                                TimerContent(
                                    System.currentTimeMillis() + type.countDownTimer + 500
                                ) { millis ->
                                    val seconds =
                                        remember(millis) { derivedStateOf { (millis / 1000).toInt() } }
                                    // Integer division truncates, so millis of 2999 gives 2 and
                                    // anything below 1000 gives 0. The text therefore counts down
                                    // to 1, and then the close icon takes its place.
                                    if (seconds.value > 0) {
                                        // The click handler is empty, and the string resource gets
                                        // the remaining whole seconds as its format argument.
                                        Text(
                                            modifier = Modifier.debouncedClickable { },
                                            text = stringResource(
                                                id = R.string.ad_close_timer,
                                                seconds.value
                                            ),
                                            style = TextStyle(
                                                fontSize = 12.sp,
                                                color = Color.White.copy(0.5f),
                                                textAlign = TextAlign.Center,
                                                lineHeight = 14.sp
                                            )
                                        )
                                    } else {
                                        // This is the only place in the promo branch that calls
                                        // onDismiss, and it is reachable only after the
                                        // seconds reach 0.
                                        Icon(
                                            modifier = Modifier
                                                .size(24.dp)
                                                .debouncedClickable { onDismiss() },
                                            imageVector = Icons.Default.Close,
                                            contentDescription = null,
                                            tint = Color.White.copy(0.5f)
                                        )
                                    }
                                }
                            }
                            // This spacer and the one after the icon have equal weight, so they
                            // split the free height and center the icon between the timer row and
                            // the title. For an icon type matching neither case, the two spacers
                            // simply meet.
                            Spacer(modifier = Modifier.weight(1f))
                            when (val icon = type.icon) {
                                is AdGroupEntity.PromoIcon.Animation -> {
                                    // The composition stays null until the animation at icon.url
                                    // has loaded, and LottieAnimation draws nothing until then.
                                    val composition by rememberLottieComposition(
                                        spec = LottieCompositionSpec.Url(icon.url)
                                    )

                                    // A width fraction of 0.7 with aspectRatio 1 gives a square
                                    // 70% as wide as the padded column. Int.MAX_VALUE iterations
                                    // keeps the animation looping for as long as the dialog is
                                    // shown.
                                    LottieAnimation(
                                        composition = composition,
                                        modifier = Modifier
                                            .fillMaxWidth(0.7f)
                                            .aspectRatio(1f),
                                        iterations = Int.MAX_VALUE,
                                        contentScale = ContentScale.Fit
                                    )
                                }
                                is AdGroupEntity.PromoIcon.Static -> {
                                    // This uses the same 70% square and Fit scaling as the
                                    // animation, so both icon kinds take the same space.
                                    ImageUrl(
                                        modifier = Modifier
                                            .fillMaxWidth(0.7f)
                                            .aspectRatio(1f),
                                        url = icon.url,
                                        scale = ContentScale.Fit
                                    )
                                }
                                else -> {
                                }
                            }
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = type.title,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 22.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 28.sp
                                )
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = type.description,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 17.sp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 22.sp
                                )
                            )
                            // The spacers here and above are fixed at 16 dp and 24 dp. Only the
                            // two weighted spacers grow, so any extra height goes around the icon.
                            Spacer(modifier = Modifier.height(24.dp))
                            // An empty color list falls back to a single white color, so
                            // GradientButton never receives an empty list from here.
                            val buttonColors = type.buttonBackgroundColors
                                .map { it.toColor() }
                                .ifEmpty {
                                    listOf(Color.White)
                                }
                            // buttonTextColor is a nullable triple passed to Color's three-int
                            // constructor as red, green and blue. When it is null, the theme's
                            // brand color is used.
                            val textColor = type.buttonTextColor
                                ?.let { Color(it.first, it.second, it.third) } ?: colors.brand
                            GradientButton(
                                title = type.buttonTitle,
                                gradientColors = buttonColors,
                                textColor = textColor,
                                fontSize = 16.sp
                            ) {
                                // This is the same callback with the same arguments as the
                                // background tap, so both routes lead to the same promo target.
                                onShowPromoButtonClick(type.target, type.id)
                            }
                        }
                    }
                    // It is composed inside the dialog content, so it is active only while the
                    // promo dialog is shown.
                    DisableInnerNotifications()
                }
            }
            is AdGroupEntity.Type.Regular -> {
                // Regular items are not drawn here. onDismiss is handed over as the callback
                // for when that ad is done.
                AdvertisingHolder.showInterstitialAd {
                    onDismiss()
                }
            }
            else -> {
                // This runs during composition, so an item of any other type is dismissed as soon
                // as this composes, and nothing is drawn.
                onDismiss()
            }
        }
    }
}

/**
 * Chooses the fill behind a Promo. It uses a horizontal gradient built from backgroundColors with
 * the brand color as a second argument, or else a cropped backgroundUrl image over the brand
 * color, or else the plain brand color. The caller's modifier goes on the outer Box in every
 * branch, so its size and click handling hold whichever fill is chosen.
 */
@Composable
fun PromoBackground(
    promo: AdGroupEntity.Type.Promo,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val colors = MaterialTheme.colors
    val density = LocalDensity.current
    if (promo.backgroundColors.isNotEmpty()) {
        Box(
            modifier = modifier.horizontalGradientFromTriples(promo.backgroundColors, colors.brand),
            contentAlignment = Alignment.TopStart,
            content = content
        )
    } else if (promo.backgroundUrl.isNotEmpty()) {
        // heightDp starts at 0 and is set from the measured height of the content Box below, so
        // the image takes the content's height and not its own.
        var heightDp by remember { mutableStateOf(0.dp) }
        Box(
            modifier = modifier
                .background(colors.brand),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is declared before the content Box, so the Box draws it underneath the
            // content.
            ImageUrl(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(heightDp)
                    .drawWithContent {
                        // Until the content is measured, heightDp is 0 and drawing is skipped, so
                        // the first frame shows only the brand color. For example, content
                        // measured at 800 px at a density of 2.0 gives 400 dp, and the image then
                        // appears at that height on recomposition.
                        if (heightDp.value > 0f) {
                            drawContent()
                        }
                    },
                url = promo.backgroundUrl,
                scale = ContentScale.Crop
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        // Each size change writes the state and triggers recomposition, so the
                        // image height follows the content as it grows or shrinks.
                        heightDp = with(density) { it.height.toDp() }
                    },
                contentAlignment = Alignment.TopStart,
                content = content
            )
        }
    } else {
        // When there are neither background colors nor a URL, the fill is the plain brand color.
        Box(
            modifier = modifier
                .background(colors.brand),
            contentAlignment = Alignment.TopStart,
            content = content
        )
    }
}

/**
 * Makes the same three-way choice for a PromoBackground value, using gradientColors with
 * horizontalGradient. In the image branch no brand color is set behind the picture, so the area
 * shows whatever lies beneath until the image draws.
 */
@Composable
fun PromoBackground(
    promoBackground: PromoBackground,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val colors = MaterialTheme.colors
    val density = LocalDensity.current
    if (promoBackground.gradientColors.isNotEmpty()) {
        Box(
            modifier = modifier.horizontalGradient(promoBackground.gradientColors, colors.brand),
            contentAlignment = Alignment.TopStart,
            content = content
        )
    } else if (promoBackground.url.isNotEmpty()) {
        // This state plays the same role as in the other overload: it starts at 0 and takes the
        // content Box's measured height.
        var heightDp by remember { mutableStateOf(0.dp) }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            ImageUrl(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(heightDp)
                    .drawWithContent {
                        // The 0 dp guard skips drawing before the first measurement, so an image
                        // at zero height never draws.
                        if (heightDp.value > 0f) {
                            drawContent()
                        }
                    },
                url = promoBackground.url,
                scale = ContentScale.Crop
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        // Converting the measured pixel height to dp is what lets the image's
                        // height modifier mirror the content exactly.
                        heightDp = with(density) { it.height.toDp() }
                    },
                contentAlignment = Alignment.TopStart,
                content = content
            )
        }
    } else {
        // When there are neither gradient colors nor a URL, the fill falls back to the brand
        // color, as in the other overload.
        Box(
            modifier = modifier
                .background(colors.brand),
            contentAlignment = Alignment.TopStart,
            content = content
        )
    }
}
