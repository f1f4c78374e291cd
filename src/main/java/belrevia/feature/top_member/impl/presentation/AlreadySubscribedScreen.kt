/*
 * Draws a four-part vertical layout from one AlreadySubscribedUiData: a green card with position
 * and country, gender-specific HTML text naming the plan, a gray card with an icon and a time
 * driven by nextCheckTime, and a tappable unsubscribe label. The only local state is a measured
 * size that lets the loading spinner replace the label at the label's height. The only output is
 * the onClickUnsubscribeButton callback.
 */
package belrevia.feature.top_member.impl.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.bounceCardGray
import belrevia.core.resources.bounceCardGreen
import belrevia.core.resources.brand
import belrevia.core.resources.textGreenAlt
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textLowContrast
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.formatDuration
import belrevia.core.utils.presentation.common.HtmlText
import belrevia.core.utils.presentation.common.appClickable
import belrevia.core.utils.presentation.common.composables.TimerContent
import belrevia.feature.top_member.R

@Composable
fun AlreadySubscribedScreen(
    uiData: AlreadySubscribedUiData,
    onClickUnsubscribeButton: () -> Unit,
) {
    // Theme colors are read once here; bounceCardGreen, textGreenAlt and the rest are extension
    // properties on this palette, so they follow the active MaterialTheme.
    val colors = MaterialTheme.colors
    // Captured in composable scope because the onSizeChanged callback runs outside composition and
    // needs it to turn pixels into dp.
    val density = LocalDensity.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before background, so the green fill is inset 16dp from each side; on a
        // 360dp-wide screen the card spans 328dp, and the text adds its own 16dp inside.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(colors.bounceCardGreen, RoundedCornerShape(12.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // stringResource fills the resource's format arguments in order, position first as an
            // Int and country second, so the resource must declare them in that order and with
            // those types.
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.g, uiData.position, uiData.country),
                style = TextStyle(
                    color = colors.textGreenAlt,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
            )
        }

        Spacer(Modifier.height(16.dp))

        // Used as an expression, this when must cover every Gender value; adding one breaks the
        // build until a branch is added here, and both branches pass plan as the only argument.
        val text = when (uiData.gender) {
            Gender.Female -> stringResource(R.string.h, uiData.plan)
            Gender.Male -> stringResource(R.string.i, uiData.plan)
        }
        HtmlText(
            text = text,
            style = TextStyle(
                color = colors.textHighContrast,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            ),
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(16.dp))

        // The two paddings split roles: the outer 16dp insets the gray background, and the inner
        // 21dp by 12dp keeps the icon and timer text off its edges; at 360dp width the content
        // gets 286dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(colors.bounceCardGray, RoundedCornerShape(12.dp))
                .padding(horizontal = 21.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription leaves the icon out of the accessibility tree.
            Icon(
                painter = painterResource(R.drawable.b),
                contentDescription = null,
                tint = colors.textLowContrast,
            )

            Spacer(Modifier.height(12.dp))

            // TimerContent takes nextCheckTime and calls the lambda with a seconds value, which
            // formatDuration turns into the argument of the string resource.
            TimerContent(uiData.nextCheckTime) { timeSeconds ->
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.t, timeSeconds.formatDuration()),
                    style = TextStyle(
                        color = colors.textLowContrast,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp
                    )
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // Progress indicator takes the measured size of the unsubscribe button text
        var textProtocolButtonWidth by remember { mutableStateOf(24.dp) }

        // The clickable label exists only when unsubscribeLoading is false, so taps cannot reach
        // onClickUnsubscribeButton while the spinner shows; the click area lies inside the 16dp
        // side padding because appClickable follows padding.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The width state sits outside this branch, so it survives the Text leaving
            // composition while loading. The height > 0 check stops an unmeasured pass from
            // shrinking the spinner to zero, and 24dp applies until the first measure.
            if (uiData.unsubscribeLoading)
                // Worked size: one line at 20sp lineHeight and density 2.0 measures about 40px, so
                // the spinner becomes roughly 20dp square instead of the 24dp start value.
                CircularProgressIndicator(
                    modifier = Modifier.size(textProtocolButtonWidth),
                    color = colors.brand,
                    strokeWidth = 2.dp,
                )
            else
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .onSizeChanged { if (it.height > 0) textProtocolButtonWidth = with(density) { it.height.toDp() } }
                        .appClickable(onClick = { onClickUnsubscribeButton() }),
                    text = stringResource(R.string.d),
                    style = TextStyle(
                        color = colors.brand,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                    )
                )
        }

        // Closing 8dp gap below the unsubscribe row; the outer Column has no padding of its own,
        // so this is the only space under it.
        Spacer(Modifier.height(8.dp))
    }
}
