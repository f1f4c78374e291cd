package belrevia.feature.daily_reward.impl.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.dailyRewardCardBackground
import belrevia.core.resources.dailyRewardCardBorder
import belrevia.core.resources.dailyRewardCardBorderActive
import belrevia.core.resources.dailyRewardCardCheckedBackground
import belrevia.core.resources.getRewardedButtonDisabledColor
import belrevia.core.resources.textGreen
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textLowContrast
import belrevia.core.utils.formatDuration
import belrevia.core.utils.presentation.common.RoundedAnnotatedButton
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.clickableNoIndication
import belrevia.core.utils.presentation.common.composables.TimerContent
import belrevia.core.utils.presentation.common.composables.gridItems
import belrevia.feature.daily_reward.R

@Composable
fun DailyRewardScreen(
    modifier: Modifier,
    description: String,
    items: List<RewardItemUIData>,
    extraCoinsBonus: ExtraCoinsBonus,
    timerMillis: Long,
    coinsCount: Int,
    clickGetRewardButton: () -> Unit,
    extraCoinsLabelClick: () -> Unit,
) {
    val colors = MaterialTheme.colors
    // Keeping the list state across recompositions preserves the scroll position.
    val state = rememberLazyListState()
    LazyColumn(
        modifier = modifier.fillMaxSize(), state = state,
    ) {
        // The description header is a single list item, so it scrolls together with the grid.
        item {
            Spacer(Modifier.height(16.dp))
            Text(
                text = description,
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                )
            )
            Spacer(Modifier.height(24.dp))
        }
        // Reward cards are laid out two per row with 16dp between rows.
        gridItems(
            data = items,
            nColumns = 2,
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) { rewardItem ->
            RewardItem(
                Modifier,
                item = rewardItem,
            )
        }
        item {
            Spacer(Modifier.height(28.dp))
            Box(
                modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Claim button once the timer has run out, otherwise an inactive countdown button
                    TimerContent(timerMillis) { remaining ->
                        if (remaining == 0L) {
                            // The coin count goes into the label as text, not as a number format
                            // argument.
                            RoundedIconButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 52.dp),
                                text = stringResource(
                                    R.string.claim_reward,
                                    coinsCount.toString(),
                                ),
                                onClick = clickGetRewardButton,
                            )
                        } else {
                            // This builds the prefix, a space, and then the formatted remaining
                            // time. Only the time part is styled.
                            val builder = buildAnnotatedString {
                                append(stringResource(R.string.countdown_prefix))
                                append(" ")
                                // Tabular figures give every digit the same width, so the
                                // countdown text keeps its width as it ticks down.
                                withStyle(SpanStyle(fontFeatureSettings = "tnum")) {
                                    append(formatDuration(remaining))
                                }
                            }
                            // While time remains, this button only shows the countdown. It is
                            // disabled with a no-op click, so claiming is possible only through
                            // the button shown at zero.
                            RoundedAnnotatedButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 52.dp),
                                text = builder,
                                backgroundColor = colors.getRewardedButtonDisabledColor(),
                                textStyle = TextStyle(
                                    color = colors.textLowContrast,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    letterSpacing = 0.32.sp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 21.sp,
                                ),
                                icon = painterResource(R.drawable.ic_coins_button),
                                contentColor = colors.textLowContrast,
                                iconSpacing = 8.dp,
                                enabled = false,
                                onClick = {},
                            )
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    // Only the Need state is clickable. The Already state is a plain label, and
                    // None adds nothing, leaving just the spacers around this block.
                    when (extraCoinsBonus) {
                        is ExtraCoinsBonus.Already -> {
                            ExtraCoinsAlready(
                                modifier = Modifier.fillMaxWidth(),
                                title = extraCoinsBonus.title
                            )
                        }

                        is ExtraCoinsBonus.Need -> {
                            ExtraCoinsNeed(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickableNoIndication(
                                        onClick = { extraCoinsLabelClick() },
                                    ),
                                title = extraCoinsBonus.title,
                            )
                        }

                        ExtraCoinsBonus.None -> {}
                    }
                    // This adds bottom spacing after the bonus block so the last element is not
                    // flush with the list end.
                    Box(Modifier.height(16.dp))
                }
            }
        }
    }
}

@Composable
private fun RewardItem(
    modifier: Modifier,
    item: RewardItemUIData
) {
    // Light theme cards get a 1dp outline and dark theme cards get none; the current day always
    // gets a 2dp active border.
    val defaultBorderWidth = (if (isSystemInDarkTheme()) 0 else 1).dp
    val colors = MaterialTheme.colors
    // The border is applied outside the background, so it is drawn over the rounded fill and stays
    // visible. Padding comes last, so it insets only the card content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = if (item.status is RewardItemUIData.Status.Current) 2.dp else defaultBorderWidth,
                color = if (item.status is RewardItemUIData.Status.Current) colors.dailyRewardCardBorderActive else colors.dailyRewardCardBorder,
                shape = RoundedCornerShape(16.dp)
            )
            .background(
                color = if (item.status is RewardItemUIData.Status.Taken) colors.dailyRewardCardCheckedBackground else colors.dailyRewardCardBackground,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        // Taken cards get a check badge pinned to the top-end corner, inside the card padding.
        if (item.status is RewardItemUIData.Status.Taken) {
            Image(
                painter = painterResource(R.drawable.ic_taken),
                modifier = Modifier.align(Alignment.TopEnd),
                contentDescription = null,
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Disabled days dim their icon to 40% opacity. The height is fixed at 60dp, and the
            // width follows the image's aspect ratio.
            Image(
                painter = painterResource(id = item.iconResId),
                contentDescription = null,
                modifier = Modifier.height(60.dp),
                contentScale = ContentScale.FillHeight,
                alpha = if (item.status is RewardItemUIData.Status.Disabled) 0.4f else 1f
            )
            // The count picks the plural form, and the signed text is the format argument. For
            // example, coins = 5 selects the form for 5 and shows "+5".
            Text(
                text = pluralStringResource(
                    R.plurals.coins_reward,
                    item.coins,
                    "+${item.coins}",
                ),
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                )
            )
            // A taken card replaces its day number with the "taken" label. Both share the same
            // line height, so the card height does not change.
            if (item.status is RewardItemUIData.Status.Taken) {
                Text(
                    text = stringResource(R.string.taken),
                    style = TextStyle(
                        color = colors.textGreen,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 28.sp,
                    )
                )
            } else {
                // The day label is shown only for cards not yet taken. The current day uses the
                // primary colour, and the others use low contrast.
                Text(
                    text = stringResource(R.string.day_number, item.day),
                    style = TextStyle(
                        color = if (item.status == RewardItemUIData.Status.Current) colors.primary else colors.textLowContrast,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 28.sp,
                    )
                )
            }
        }
    }
}
