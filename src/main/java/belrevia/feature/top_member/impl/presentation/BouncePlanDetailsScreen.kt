/*
 * Renders a plan-detail panel from one BouncePlanDetailsUiData snapshot and reports user actions
 * through four callbacks, keeping no business state of its own. A card shows the plan price and
 * the wallet balance, and the enoughCoins flag then splits the layout into two paths. With enough
 * coins it adds an auto-renew switch, a link that opens a notice popup, and a button that becomes
 * a progress indicator while isLoading is true. Otherwise it shows an error line, a buy-coins
 * button and a free-coins link. The only local state is popup visibility and the measured button
 * height, and every other change, including the switch position, must come back through a new
 * uiData.
 */
package belrevia.feature.top_member.impl.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import belrevia.core.resources.brand
import belrevia.core.resources.dailyRewardCardBackground
import belrevia.core.resources.dailyRewardCardBorder
import belrevia.core.resources.inputBackground
import belrevia.core.resources.inputBorder
import belrevia.core.resources.switchOff
import belrevia.core.resources.switchOn
import belrevia.core.resources.textError
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textPrimary
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.clickable
import belrevia.feature.top_member.R

/**
 * Stateless with respect to the plan: callers own uiData and must recompose with a new instance
 * for any visible change, since no callback here mutates the data it is given.
 */
@Composable
internal fun BouncePlanDetailsScreen(
    uiData: BouncePlanDetailsUiData,
    onSwitchAutoRenew: (Boolean) -> Unit,
    onClickBounceButton: () -> Unit,
    onClickBuyCoinsButton: () -> Unit,
    onClickFreeCoinsButton: () -> Unit
) {
    val colors = MaterialTheme.colors
    // Captured once per composition so the onSizeChanged lambda below can convert pixel heights to
    // dp without reading a composition local from a non-composable scope.
    val density = LocalDensity.current

    // The card border is hidden in dark theme by giving it zero width, and is a hairline of 0.5dp
    // in light theme; the colour stays the same in both cases.
    val borderWidth = if (isSystemInDarkTheme()) 0.dp else 0.5.dp

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiData.plan.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = colors.textHighContrast,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Modifier order matters here: the border is drawn around the full padded width, then the
        // 12dp padding insets the content, and the background is applied after that inset, so the
        // filled rounded area sits 12dp inside the border ring and the rows below draw directly on
        // that fill.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .border(
                    width = borderWidth,
                    color = colors.dailyRewardCardBorder,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(12.dp)
                .background(
                    color = colors.dailyRewardCardBackground,
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label takes all leftover width via weight, so the price and coin icon
                    // stay pinned to the end of the row however long the label text is.
                    Text(
                        text = stringResource(R.string.u),
                        modifier = Modifier.weight(1f),
                        color = colors.textPrimary,
                        fontSize = 15.sp,
                        lineHeight = 18.sp,
                        textAlign = TextAlign.Start
                    )

                    // Price is shown with a plain toString, so any formatting such as separators
                    // has to be done by the type of plan.price.
                    Text(
                        text = uiData.plan.price.toString(),
                        modifier = Modifier.padding(end = 8.dp),
                        color = colors.textHighContrast,
                        fontSize = 15.sp,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center
                    )

                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.c),
                        contentDescription = null
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.q),
                        modifier = Modifier.weight(1f),
                        color = colors.textPrimary,
                        fontSize = 15.sp,
                        lineHeight = 18.sp,
                        textAlign = TextAlign.Start
                    )

                    // Same layout as the price row, so the wallet amount lines up in the same
                    // column with its own coin icon.
                    Text(
                        text = uiData.inWallet.toString(),
                        modifier = Modifier.padding(end = 8.dp),
                        color = colors.textHighContrast,
                        fontSize = 15.sp,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center
                    )

                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.c),
                        contentDescription = null
                    )
                }

                // The auto-renew section exists only when the user can afford the plan; when
                // enoughCoins is false this whole block leaves composition, and the error text
                // further down takes its place.
                if (uiData.enoughCoins) {
                    Spacer(modifier = Modifier.height(12.dp))

                    // A 0.5dp-tall filled strip acting as the divider between the amounts and the
                    // auto-renew controls, with 12dp spacers above and below.
                    Spacer(
                        modifier = Modifier
                            .height(0.5.dp)
                            .fillMaxWidth()
                            .background(colors.dailyRewardCardBorder)
                            .padding(vertical = 12.dp)
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // Remembered inside the enoughCoins branch, so if enoughCoins turns false and
                    // then true again the slot is recreated and the popup starts hidden.
                    var isPopupVisible by remember { mutableStateOf(false) }

                    if (isPopupVisible) {
                        // A focusable popup receives back presses and outside taps, both of which
                        // route to onDismissRequest; that only clears the flag, and the popup
                        // disappears on the next recomposition.
                        Popup(
                            alignment = Alignment.BottomCenter,
                            offset = IntOffset.Zero,
                            onDismissRequest = { isPopupVisible = false },
                            properties = PopupProperties(
                                focusable = true
                            ),
                            content = {
                                RoundedCornerShape(
                                    size = 16.dp
                                ).let { shape ->
                                    Box(
                                        modifier = Modifier
                                            .clip(shape)
                                            .border(
                                                width = 0.5.dp,
                                                color = MaterialTheme.colors.inputBorder,
                                                shape = shape
                                            )
                                            .background(MaterialTheme.colors.inputBackground)
                                            .padding(vertical = 12.dp)
                                            .defaultMinSize(minWidth = 164.dp)
                                    ) {
                                        // The notice text has no horizontal padding; its width
                                        // comes from the 164dp minimum width on the box or from
                                        // the text itself, whichever is larger.
                                        Text(
                                            text = stringResource(R.string.bounce_plan_details_notice_text),
                                            color = MaterialTheme.colors.textPrimary,
                                            fontSize = 15.sp,
                                            lineHeight = 20.sp,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                            }
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label column takes the remaining width, leaving the switch its
                        // natural size at the row end, centred vertically against the two text
                        // lines.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.j),
                                color = colors.textHighContrast,
                                fontSize = 15.sp,
                                lineHeight = 20.sp,
                                textAlign = TextAlign.Start
                            )

                            Text(
                                text = stringResource(R.string.a),
                                modifier = Modifier.clickable {
                                    // Only opens the popup; closing is handled by the popup's
                                    // dismiss request, not by tapping this text again.
                                    isPopupVisible = true
                                },
                                color = colors.brand,
                                fontSize = 12.sp,
                                lineHeight = 16.sp,
                                textAlign = TextAlign.Start
                            )
                        }

                        // Controlled switch: checked comes from uiData.autoRenew and a toggle only
                        // calls onSwitchAutoRenew, so the thumb moves only after the caller
                        // supplies a uiData with the new value.
                        Switch(
                            checked = uiData.autoRenew,
                            onCheckedChange = onSwitchAutoRenew,
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = colors.switchOn,
                                uncheckedThumbColor = colors.switchOff,
                                uncheckedTrackColor = colors.switchOff
                            )
                        )
                    }
                }
            }
        }

        // Mirror of the check above; exactly one of the auto-renew section and this error line is
        // shown for any uiData.
        if (!uiData.enoughCoins) {
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.s),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = colors.textError,
                fontSize = 13.sp,
                lineHeight = 16.sp,
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Chooses the action area: the bounce button, or its loading indicator, when coins
        // suffice, and otherwise the buy-coins button plus the free-coins link.
        if (uiData.enoughCoins) {
            // Measured height of the button, so the progress indicator takes the same space
            var buttonSize by remember { mutableStateOf(48.dp) }

            // While loading, the button is replaced rather than disabled, so onClickBounceButton
            // cannot fire again until isLoading returns to false.
            if (uiData.isLoading) {
                // The indicator box is buttonSize square and the padding shrinks the drawn ring to
                // 24dp; with the default 48dp the padding is (48 - 24) / 2 = 12dp per side, and
                // with a measured 56dp it is 16dp, keeping the ring centred in the same height the
                // button used.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(buttonSize.value.dp)
                        .padding(((buttonSize.value - 24f) / 2f).dp)
                        .align(Alignment.CenterHorizontally),
                    color = colors.brand,
                    strokeWidth = 2.dp
                )
            } else {
                // onSizeChanged sits after the horizontal padding, so the recorded height is the
                // button's own height, at least 48dp because of heightIn, and the indicator reuses
                // the last height measured before loading began.
                RoundedIconButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .padding(horizontal = 16.dp)
                        .onSizeChanged {
                            // Skipping a zero height keeps the previous value; storing 0dp would
                            // make the indicator padding (0 - 24) / 2 = -12dp.
                            if (it.height > 0) {
                                // Height arrives in pixels; converting with the captured density
                                // gives dp, e.g. 144px at density 3 becomes 48dp.
                                buttonSize = with(density) {
                                    it.height.toDp()
                                }
                            }
                        },
                    text = stringResource(R.string.b),
                    icon = painterResource(R.drawable.a),
                    onClick = onClickBounceButton,
                    isEnabled = !uiData.isLoading
                )
            }
        } else {
            // This path has no loading state: the buy button just forwards the tap, and any
            // progress shown afterwards has to come from a new uiData.
            RoundedIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.c),
                icon = painterResource(R.drawable.e),
                onClick = onClickBuyCoinsButton
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The free-coins link spans the full width, so a tap anywhere across the row, not only
            // on the glyphs, calls onClickFreeCoinsButton.
            Text(
                text = stringResource(R.string.e),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onClickFreeCoinsButton()
                    },
                color = colors.brand,
                fontSize = 15.sp,
                lineHeight = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            // Small bottom gap that only this path adds; the enough-coins path ends directly after
            // the button or indicator.
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
