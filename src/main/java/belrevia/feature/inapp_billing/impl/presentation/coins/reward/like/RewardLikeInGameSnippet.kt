/*
 * Shows a rounded in-game pill with a reward progress bar and a coin counter, driven by a
 * RewardLikeBinder that is built once from the DI graph. The binder's state drives everything:
 * progress fills the bar, coins feeds a sliding counter, and isVisible both decides whether
 * anything is drawn and is passed to onVisibilityChanged. The counter's measured width is written
 * back into local state, so the pill's total width becomes the progress bar plus the coin group. A
 * local duration state makes the first progress change jump instantly and later changes animate.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.reward.like

import android.util.Log
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import belrevia.core.resources.brand
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.inapp_billing.R
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.binder.RewardLikeBinder
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di.RewardLikeComponentHolder
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.like.di.RewardLikeDependencies

@Composable
fun RewardLikeInGameSnippet(
    onVisibilityChanged: ((Boolean) -> Unit)? = null
) {
    val context = LocalContext.current
    // The lifecycle is read here but is only used inside the remember block below, so the binder
    // keeps the lifecycle owner from the first composition.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val density = LocalDensity.current

    // Стейты для анимации столбика прогресса
    var progressAnimDurationMs by remember { mutableIntStateOf(0) }
    var showPlusOne by remember { mutableStateOf(false) }
    // remember has no keys, so the binder and the lookup of dependencies and component run once
    // for as long as this call stays in the composition. The cast throws if the dependency lookup
    // returns some other type.
    val binder = remember {
        val dependencies = context.getContextDependencies().getDependencies(RewardLikeDependencies::class.java) as RewardLikeDependencies
        val component = RewardLikeComponentHolder.getComponent(context)
        RewardLikeBinder(
            component.rewardLikeStore,
            lifecycle,
            dependencies.dispatchersProvider,
        )
    }

    // collectAsState is called with no initial value, so binder.state must be a StateFlow; every
    // emission recomposes this function.
    val uiState = binder.state.collectAsState()
    // берем цвета из темы
    val colors = MaterialTheme.colors

    // At first composition the value equals the target and nothing animates. The first change runs
    // a 0 ms tween and jumps; its finish sets the duration to 300 ms, so every later change eases
    // over 300 ms.
    val progressFloat by animateFloatAsState(
        targetValue = uiState.value.progress,
        animationSpec = tween(durationMillis = progressAnimDurationMs),
        label = "progress",
        finishedListener = { progressAnimDurationMs = 300 }
    )

        // This effect ignores the first coins value, because progressAnimDurationMs stays 0 until the
        // first progress animation has finished. Only later changes set showPlusOne.
        LaunchedEffect(uiState.value.coins) {
            if (progressAnimDurationMs > 0) {
            showPlusOne = true
        }
    }

    // Вызываем колбэк при изменении состояния
    LaunchedEffect(uiState.value.isVisible) {
        // The effect runs on first composition and on every change of isVisible, so the callback
        // also gets the initial value. It sits above the early return so a hidden snippet still
        // reports false.
        onVisibilityChanged?.invoke(uiState.value.isVisible)
    }

    // Показываем только если visible = true
    if (!uiState.value.isVisible) {
        // Nothing below is emitted while hidden, so no layout space is taken.
        return
    }

        // BoxWithConstraints exposes the incoming max width that the progress width is derived
        // from; clip = false lets the sliding counter draw past the bounds.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer(clip = false),
            contentAlignment = Alignment.Center
        ) {
    // Example: maxWidth 1000 px at density 2.5 is 400 dp, so the bar is 160 dp wide.
    val widthProgress = density.run { constraints.maxWidth.toDp() } * 0.4f // Ширина прогресса 40% от BoxWithConstraints
  // This starts at 0 dp, so the first frame shows a pill only as wide as the bar. onSizeChanged in
  // the counter then fills it in, and a recomposition widens the pill. Example: a 100 px Row at
  // density 2.5 gives 40 dp − 7 dp = 33 dp, so the pill is 160 + 33 = 193 dp.
  var widthCoins by remember { mutableStateOf(0.dp) } // Ширина иконки и монеток плюс текст
        Log.e("RewardLikeInGameSnippet","widthProgress $widthProgress widthCoins $widthCoins")
    // Основной контейнер
    Box(
        modifier = Modifier
            .width(widthCoins + widthProgress) // Ширина правой части + ширина прогресса
            .height(32.dp)
            .background(
                color = Color.Black.copy(alpha = 0.3f),
                shape = RoundedCornerShape(50)
            )
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .animateContentSize()
    ) {
        // Progress bar - всегда фиксированной ширины
        Box(
            modifier = Modifier
                .width(widthProgress)
                .height(12.dp)
                .background(
                    color = Color.Black.copy(alpha = 0.5f),
                    shape = RoundedCornerShape(50)
                )
                .padding(1.dp)
                .align(Alignment.CenterStart)
        ) {
            // progressFloat is the fraction of the track's inner width, after its 1 dp padding,
            // that is filled. For example, 0.25 fills a quarter of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progressFloat)
                    .fillMaxHeight()
                    .background(
                        color = colors.brand,
                        shape = RoundedCornerShape(50)
                    )
            )
        }

        // Иконка и количество монет - правое выравнивание, анимируемый текст
            AnimatedContent(
                targetState = uiState.value.coins,
                modifier = Modifier.align(Alignment.CenterEnd),
                transitionSpec = {
                    // Новое значение въезжает справа (сдвиг на 1/4 ширины), старое уходит влево
                    (slideInHorizontally { width -> width/4 } + fadeIn())
                        .togetherWith(
                            slideOutHorizontally { width -> -width } + fadeOut()
                        ) using SizeTransform(clip = false)
                },
                label = "coins"
            ) { targetCoins ->
                Row(
                    modifier = Modifier.onSizeChanged {
                          // This runs after layout for each Row that AnimatedContent is showing.
                          // During a transition both the old and the new value report, and the
                          // last report sets the pill width.
                          widthCoins = density.run { it.width.toDp() } - 7.dp
                         },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_coin),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    // targetCoins is the value that belongs to this slide, not the live state, so
                    // the outgoing number keeps its old text while it slides away.
                    Text(
                        text = "$targetCoins",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }


        }
        }
}
