/*
 * Draws a daily-reward wheel of up to ten 36-degree prize sectors and spins it so the chosen prize
 * ends at the top. A LaunchedEffect keyed on spinStatus turns prizeItemId into a resting angle
 * and, on Success, sets a 7-second target seven turns further on. animateFloatAsState then drives
 * the rotate modifier of the box that holds the sector labels. onEndSpinWheel runs when that
 * animation finishes and again when the screen leaves composition. Once a spin succeeds,
 * spinFinished hides the header text and the spin buttons, while the abonement label at the bottom
 * stays.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import androidx.annotation.StringRes
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.endArrow
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textMediumContrast
import belrevia.core.resources.primary
import belrevia.core.utils.formatDuration
import belrevia.core.utils.presentation.common.RtlMirrorModifier
import belrevia.core.utils.presentation.common.composables.AbonementExtraLabelBase
import belrevia.core.utils.presentation.common.composables.AbonementExtraLabelType
import belrevia.core.utils.presentation.common.composables.TimerContent
import belrevia.core.utils.presentation.common.RoundedButtonWithSlots
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.clickable
import belrevia.feature.daily_reward.R

/**
 * All data arrives as parameters and every action leaves through the three callbacks; only the
 * spin duration, angles and finished flag live in remembered local state.
 */
@Composable
internal fun WheelOfFortuneScreen(
    spinsLeft: Int,
    buySpinPrice: Int,
    bonusValue: Int?,
    timeLeftMillis: Long?,
    wheelFortuneUiItems: List<WheelFortuneUiItem>,
    spinButtonType: WheelFortuneView.Model.SpinButtonType,
    abonementExtraLabelType: AbonementExtraLabelType?,
    @StringRes
    abonementExtraLabelRes: Int?,

    spinStatus: WheelFortuneView.Model.SpinStatus,
    prizeItemId: Int?,

    isSpinButtonEnabled: Boolean,
    onClickSpinButton: () -> Unit,
    onEndSpinWheel: () -> Unit,
    onClickNeedAbonementButton: () -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    val colors = MaterialTheme.colors
    // Becomes true once a Success status arrives and goes back to false for any other status;
    // while true, the header box and the spin button area are left empty.
    var spinFinished by remember { mutableStateOf(false) }
    // Milliseconds for the tween below: 7000 for a real spin, and 0 so every other change jumps
    // straight to the new angle.
    var spinDuration by remember { mutableIntStateOf(0) }
    // Resting angle that puts the prize sector at the top; the starting 72 cancels sector 0's own
    // -72 degree offset, so item 0 faces up before any spin.
    var wheelAngle by remember { mutableFloatStateOf(72f) }
    // Value the animation heads for; it is kept apart from wheelAngle so the resting angle can be
    // set first and the extra turns added only for a successful spin.
    var targetRotation by remember { mutableFloatStateOf(72f) }
    // Runs again each time spinStatus changes to an unequal value; the item list and prize id are
    // read as they are at that moment, so a change to those alone does not move the wheel.
    LaunchedEffect(key1 = spinStatus) {
        // A null prizeItemId or an id not in the list gives -1, which leaves wheelAngle at its
        // previous value; with duplicate ids the first match wins.
        val prizeIndex = wheelFortuneUiItems.indexOfFirst { prizeItemId != null && it.id == prizeItemId }
        val start = 72f
        if (prizeIndex >= 0) {
            val step = prizeIndex
            // Worked example: a prize at index 3 gives reversedStep 7 and targetAngle 72 - 252 =
            // -180. Its label is drawn at -72 - 108 = -180, so with the wheel at -180 the sector
            // sits at -360, which is straight up.
            val reversedStep = 10 - step
            // Index 0 keeps the start angle because 72 - 10 * 36 = -288 is the same position one
            // full turn back.
            val targetAngle = when (step) {
                0 -> start
                else -> start - (reversedStep * 36f)
            }
            wheelAngle = when {
                targetAngle < -360f -> targetAngle + 360
                else -> targetAngle
            }
        }
        // Only Success starts a spin; any other status, including one that arrives mid-spin,
        // replaces the target with the resting angle at zero duration.
        when (spinStatus) {
            is WheelFortuneView.Model.SpinStatus.Success -> {
                spinDuration = 7000
                spinFinished = true
                // 2520 degrees is seven full turns, so the wheel spins visibly yet stops in the
                // same orientation as wheelAngle; for example -180 + 2520 = 2340.
                targetRotation = wheelAngle + 2520f
            }

            else -> {
                // A jump from 2340 back to -180 after a spin cannot be seen, because both angles
                // mean the same orientation.
                spinDuration = 0
                spinFinished = false
                targetRotation = wheelAngle
            }
        }
    }
    // Eases toward targetRotation over the duration chosen in the effect; the curve's control
    // points give a quick start and a long slowdown, so the last turns creep to a stop.
    // finishedListener calls onEndSpinWheel whenever an animation to a changed target completes,
    // including the zero-length jump after a non-success status.
    val animatedRotation by animateFloatAsState(
        targetValue = targetRotation,
        animationSpec = tween(
            durationMillis = spinDuration,
            easing = CubicBezierEasing(0.25f, 0.0f, 0.05f, 1.0f),
        ),
        label = "",
        finishedListener = {
            onEndSpinWheel()
        },
    )
    // Keyed on Unit, so it is set up once; onDispose also reports the end when the screen leaves
    // composition mid-spin, which means onEndSpinWheel can run both after the animation and on
    // disposal.
    DisposableEffect(key1 = Unit) {
        onDispose {
            onEndSpinWheel()
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(31.dp))
        // The fixed 36dp height keeps the wheel from shifting when the header switches between the
        // countdown, the spins count and nothing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp),
            contentAlignment = Alignment.Center,
        ) {
            when {
                spinFinished -> {
                    // do nothing
                }
                else -> {
                    // A null timeLeftMillis is passed to TimerContent as 0; the countdown row
                    // needs a positive timeValue from it and zero spins left, otherwise the spins
                    // count is shown.
                    TimerContent(timeLeftMillis ?: 0L) { timeValue ->
                        if (timeValue > 0 && spinsLeft == 0) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center,
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.b),
                                    contentDescription = null,
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = buildAnnotatedString {
                                        append(stringResource(R.string.B))
                                        append(" ${timeValue.formatDuration()}")
                                    },
                                    style = TextStyle(
                                        color = colorResource(R.color.a),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 21.sp,
                                    ),
                                )
                            }
                        } else {
                            Text(
                                text = buildAnnotatedString {
                                    // Only the number gets the larger bold high-contrast span; the
                                    // label before it uses the medium-contrast TextStyle set
                                    // below.
                                    append(stringResource(R.string.A))
                                    append(" ")
                                    withStyle(
                                        SpanStyle(
                                            color = colors.textHighContrast,
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.Bold,
                                        ),
                                    ) {
                                        append(spinsLeft.toString())
                                    }
                                },
                                style = TextStyle(
                                    color = colors.textMediumContrast,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 22.sp,
                                ),
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Holds the wheel stack plus the small image aligned to its top center; the 4dp padding
        // here and the 8dp inside set how far the wheel stays from the screen edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
        ) {
            // RoundedCornerShape(50) means 50 percent corners, so the shadow is drawn as a circle
            // under the wheel rather than as a rectangle.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 8.dp)
                    .shadow(4.dp, RoundedCornerShape(50)),
            ) {
                // Only this box turns: the background image and every sector label inside it
                // rotate together by animatedRotation, while the two images drawn after it stay
                // still.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .rotate(animatedRotation),
                ) {
                    // The white background is painted under the image and uses the same 50 percent
                    // shape, so it shows through any transparent parts as a disc.
                    Image(
                        painter = painterResource(R.drawable.n),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(50))
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit,
                    )

                    // At most ten sectors, 36 degrees each
                    val start = -72f
                    // Sector i is drawn at -72 - 36i degrees, so index 0 is at -72, index 1 at
                    // -108, and each next item sits one sector further counterclockwise. Items
                    // past index 9 get no label, yet the prize lookup above still searches them.
                    wheelFortuneUiItems.indices.forEach { index ->
                        if (index > 9) return@forEach
                        val angle = start - (index * 36f)
                        // Each label box fills the whole wheel and is turned to its sector angle,
                        // so top-center content inside it lands on that sector's radius.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .align(Alignment.Center)
                                .rotate(angle),
                            contentAlignment = Alignment.TopCenter,
                        ) {
                            // Half the wheel's height: the row runs from the rim down to the
                            // center, and vertical centering puts the label about a quarter of the
                            // diameter in from the rim.
                            Row(
                                modifier = Modifier
                                    .fillMaxHeight(0.5f),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Spacer(modifier = Modifier.fillMaxHeight(0.25f))
                                Spacer(modifier = Modifier.width(8.dp))
                                // The two equal weights center the label between the 8dp lead and
                                // the 16dp tail, which shifts it 4dp toward the start of the row.
                                Spacer(modifier = Modifier.weight(1f))

                                // Coins show the amount beside a 24dp image, Spins show a smaller
                                // number alone, and any other item type leaves its sector blank.
                                when (val prize = wheelFortuneUiItems[index]) {
                                    is WheelFortuneUiItem.Coins -> {
                                        Text(
                                            text = prize.value.toString(),
                                            color = Color.Black,
                                            fontSize = 20.sp,
                                            fontWeight = FontWeight.Black,
                                            textAlign = TextAlign.Center,
                                        )
                                        Spacer(modifier = Modifier.width(4.dp))
                                        Image(
                                            painter = painterResource(R.drawable.c),
                                            contentDescription = null,
                                            modifier = Modifier.size(24.dp),
                                        )
                                    }

                                    is WheelFortuneUiItem.Spins -> {
                                        Text(
                                            text = prize.value.toString(),
                                            color = Color.Black,
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.ExtraBold,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 13.sp,
                                        )
                                    }

                                    else -> {
                                        // do nothing
                                    }
                                }

                                Spacer(modifier = Modifier.weight(1f))
                                Spacer(modifier = Modifier.width(16.dp))
                            }
                        }
                    }
                }
                // Drawn after the rotating box and not rotated, so it stays fixed above the
                // turning wheel.
                Image(
                    painter = painterResource(R.drawable.m),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit,
                )
                // Sized to a quarter of the stack height and centered with its own circular
                // shadow, so it covers the wheel's hub.
                Image(
                    painter = painterResource(R.drawable.l),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight(0.25f)
                        .align(Alignment.Center)
                        .shadow(4.dp, RoundedCornerShape(50)),
                    contentScale = ContentScale.Fit,
                )
            }
            // The current layout direction is passed to RtlMirrorModifier; the image sits at the
            // top center, the position where the prize sector comes to rest.
            val mirrorModifier = Modifier.height(26.dp).RtlMirrorModifier(layoutDirection)
            Image(
                painter = painterResource(R.drawable.k),
                contentDescription = null,
                modifier = mirrorModifier.align(Alignment.TopCenter),
            )
        }
        Spacer(
            modifier = Modifier.height(24.dp),
        )
        // Hidden once spinFinished is set, so no spin button is offered while the wheel is turning
        // or after it stops.
        when {
            spinFinished -> {
                // do nothing
            }
            else -> {
                when (spinButtonType) {
                    is WheelFortuneView.Model.SpinButtonType.Buy -> {
                        // The button text is R.string.x formatted with buySpinPrice; its
                        // background is transparent whether enabled or disabled, and the border
                        // uses the primary color.
                        RoundedButtonWithSlots(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .heightIn(min = 48.dp),
                            text = stringResource(R.string.x, buySpinPrice),
                            enabled = isSpinButtonEnabled,
                            backgroundColor = Color.Transparent,
                            disabledBackgroundColor = Color.Transparent,
                            textColor = colors.textHighContrast,
                            fontSize = 15.sp,
                            isLoading = false,
                            icon = {
                                Icon(
                                    painter = painterResource(R.drawable.i),
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 4.dp),
                                    tint = colors.endArrow,
                                )
                            },
                            trailingSlot = {},
                            borderColor = colors.primary,
                            onClick = onClickSpinButton,
                        )
                        // The bonus row appears only with the Buy button and only when bonusValue
                        // is not null; the value is appended after a space in the high-contrast
                        // color.
                        if (bonusValue != null) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center,
                            ) {
                                Text(
                                    text = buildAnnotatedString {
                                        append(stringResource(R.string.a))
                                        withStyle(
                                            SpanStyle(
                                                color = colors.textHighContrast,
                                            ),
                                        ) {
                                            append(" $bonusValue")
                                        }
                                    },
                                    style = TextStyle(
                                        color = colorResource(R.color.a),
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Medium,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 18.sp,
                                    ),
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Image(
                                    painter = painterResource(R.drawable.c),
                                    contentDescription = null,
                                )
                            }
                        }
                        // This extra gap exists only in the Buy branch, so the Free button and
                        // other types sit closer to what follows.
                        Spacer(
                            modifier = Modifier.height(26.dp),
                        )
                    }

                    // Matched by equality, unlike Buy, which is matched by type; both buttons
                    // share onClickSpinButton and isSpinButtonEnabled, and Free uses a filled icon
                    // button with the R.string.y text.
                    WheelFortuneView.Model.SpinButtonType.Free -> {
                        RoundedIconButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .heightIn(min = 48.dp),
                            text = stringResource(R.string.y),
                            isLoading = false,
                            icon = painterResource(R.drawable.i),
                            iconTint = Color.White,
                            onClick = onClickSpinButton,
                            enabled = isSpinButtonEnabled,
                        )
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The weighted spacer takes all remaining height, pushing the abonement label to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        if (abonementExtraLabelType != null) {
            // With no string resource the label gets an empty title instead of being hidden; only
            // a null type hides it.
            val text = abonementExtraLabelRes?.let { stringResource(id = it) }.orEmpty()
            // This when has no else branch, so Negative and Positive are the only label types, and
            // each maps to its own icon.
            val icon = when (abonementExtraLabelType) {
                AbonementExtraLabelType.Negative -> painterResource(R.drawable.g)
                AbonementExtraLabelType.Positive -> painterResource(R.drawable.f)
            }
            // Tapping anywhere on the label calls onClickNeedAbonementButton through the clickable
            // modifier from the core utils package.
            AbonementExtraLabelBase(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable(
                        onClick = onClickNeedAbonementButton,
                    ),
                type = abonementExtraLabelType,
                title = text,
                icon = icon,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
