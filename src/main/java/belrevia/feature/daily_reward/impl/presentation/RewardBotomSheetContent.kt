/*
 * Lays out a daily-reward bottom sheet from top to bottom: a Lottie animation with a close icon
 * laid over it, a title, a message, a balance line with a coin icon, and an OK button. All visible
 * text is taken as-is from RewardBottomSheetContentUi, except the "balance" and "ok" string
 * resources. The close icon and the OK button both call the same okButtonClick callback, so the
 * caller handles both in one place. Apart from the remembered animation composition, the
 * composable keeps no state of its own.
 */
package belrevia.feature.daily_reward.impl.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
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

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textMediumContrast
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.clickableModifier
import belrevia.feature.daily_reward.R

@Composable
internal fun RewardBottomSheetContent(
    rewardBottomSheetContentUi: RewardBottomSheetContentUi,
    okButtonClick: () -> Unit
) {

    // The delegated value stays null until the raw resource is parsed, and LottieAnimation draws
    // nothing until then. It is remembered so the resource is not reloaded on each recomposition.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.daily_reward_animation)
    )

    // The density is captured here because the coin icon converts its sp size to dp.
    val density = LocalDensity.current

    val colors = MaterialTheme.colors

    Column(Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // The Box stacks the close icon on top of the animation. TopStart is only the default, and
        // the icon overrides it with align(TopEnd).
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The height is fixed at 264dp and FillHeight scales the animation to that height, so
            // its width follows the animation's aspect ratio.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.height(264.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight
            )
            // Close icon in the top-end corner acts like the OK button
            Image(painterResource(R.mipmap.ic_close),
                contentDescription = null, modifier = Modifier.align(Alignment.TopEnd).padding(top = 20.dp, end = 4.dp).clickableModifier{okButtonClick()})
        }

        Text(
            rewardBottomSheetContentUi.title,
            Modifier.fillMaxWidth(),
            style = TextStyle(colors.textHighContrast, 22.sp, FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 28.sp),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            rewardBottomSheetContentUi.message,
            Modifier.fillMaxWidth(),
            style = TextStyle(colors.textHighContrast, 17.sp, textAlign = TextAlign.Center, lineHeight = 22.sp),
        )

        Spacer(Modifier.height(24.dp))

        // The balance text and coin icon are centered as one group, both horizontally and
        // vertically.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
            // The label and ": " use the 15sp base style, and only the balance value gets a 16sp
            // span. For example, a label "Balance" and a balance "120" show as "Balance: 120",
            // with "120" drawn slightly larger.
            Text(
                buildAnnotatedString {
                     append(stringResource(R.string.balance))
                     append(": ")
                     withStyle(SpanStyle(color = colors.textMediumContrast, fontSize = 16.sp)){
                         append(rewardBottomSheetContentUi.balance)
                     }
                },
                Modifier.wrapContentWidth(),
                style = TextStyle(colors.textMediumContrast, 15.sp, textAlign = TextAlign.Center),
            )

            Spacer(Modifier.width(4.dp))

            // Sizing the coin from 16.sp makes it follow the user's font scale, in step with the
            // balance value. At a font scale of 1.3, it becomes 16 × 1.3 = 20.8dp.
            Image(ImageVector.vectorResource(R.drawable.ic_coin), contentDescription = null, modifier = Modifier.size(with(density){16.sp.toDp()}))
        }

        Spacer(Modifier.height(24.dp))


        // Using heightIn rather than a fixed height lets the button grow past 50dp when its label
        // needs more room.
        RoundedIconButton(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp), stringResource(R.string.ok)) { okButtonClick() }

        Spacer(Modifier.height(50.dp))
    }

}
