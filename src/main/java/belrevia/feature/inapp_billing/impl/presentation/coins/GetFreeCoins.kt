/*
 * Renders a vertical list of free-coin offers, one entry per FreeCoinsPayway in list order, and
 * reports taps back through a single callback. GetFreeCoins switches on each payway subtype and
 * wraps most of them in FreeCoinsItemCard, which draws the shared icon, title and rounded
 * clickable box and then runs the subtype-specific content below the title. Timed entries pass
 * their stored date to TimerContent and choose between the coin amount and AvailableLabel from the
 * value its content lambda receives. Slots produces nothing, and RewardLikeInGame uses its own
 * composable instead of a card.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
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

import belrevia.core.resources.freeCoinsCardBackground
import belrevia.core.resources.freeCoinsCardBorder
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textPrimary
import belrevia.core.utils.formatDuration
import belrevia.core.utils.presentation.common.composables.TimerContent
import belrevia.feature.inapp_billing.R
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.RewardItemBase
import belrevia.feature.inapp_billing.impl.presentation.coins.reward.RewardLikeInGame

/**
 * Holds no state of its own; what it shows comes from the items list and the values TimerContent
 * passes to its content lambdas. clickItem receives the same payway instance that was rendered, so
 * the caller can branch on its type.
 */
@Composable
fun GetFreeCoins(items: List<FreeCoinsPayway>, clickItem: (FreeCoinsPayway) -> Unit) {
    // spacedBy puts 16dp between every pair of children, including the leading and trailing
    // spacers, so the first card sits 16 + 16 = 32dp below the top; with an empty list the two
    // spacers alone give 16 + 16 + 16 = 48dp of height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        items.forEach {
            // The Slots branch emits nothing, so it adds no child and no extra 16dp gap to the
            // column.
            when (it) {
                is FreeCoinsPayway.Slots -> {}
                is FreeCoinsPayway.DailyRewards -> {
                    // This card keeps the default selected = true, so it stays clickable and its
                    // title keeps the high-contrast colour even while AvailableLabel is shown
                    // instead of the coins.
                    FreeCoinsItemCard(
                        modifier = Modifier.fillMaxWidth(),
                        image = painterResource(id = R.drawable.free_coins_ic_reward_day),
                        title = stringResource(id = R.string.free_coins_reward_day),
                        onClick = { clickItem(it) }
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // When the value given to content is 0, the coin amount is
                        // shown. Any other value shows a countdown to that date.
                        TimerContent(millis = it.nextRewardDate, content = { rewardDate ->
                            if (rewardDate == 0L) RewardItemBase(it.coins)
                            else AvailableLabel(nextDate = rewardDate)
                        })
                    }
                }

                is FreeCoinsPayway.RewardedVideo -> {
                    // selected is true only when at least one video is left and the status is
                    // Ready; for example leftVideo = 2 with status Loading gives false, so the
                    // card ignores taps and its title drops to textPrimary.
                    FreeCoinsItemCard(
                        modifier = Modifier.fillMaxWidth(),
                        image = painterResource(id = R.drawable.free_coins_ic_rewarded_video),
                        title = stringResource(id = R.string.free_coins_rewarded_video),
                        onClick = { clickItem(it) },
                        selected = it.leftVideo > 0 && it.status is FreeCoinsPayway.RewardedVideo.Status.Ready
                    ) {
                        Spacer(modifier = Modifier.height(4.dp))
                        // Used as a value, this when has no else branch, so the three statuses
                        // listed are the ones it accepts; in the Ready case leftVideo fills the
                        // format argument of the string.
                        val text = when (it.status) {
                            FreeCoinsPayway.RewardedVideo.Status.Error -> stringResource(R.string.free_coins_error)
                            FreeCoinsPayway.RewardedVideo.Status.Loading -> stringResource(R.string.free_coins_loading)
                            FreeCoinsPayway.RewardedVideo.Status.Ready -> stringResource(
                                id = R.string.free_coins_left,
                                it.leftVideo
                            )
                        }
                        Text(
                            text = text,
                            style = TextStyle(
                                color = MaterialTheme.colors.textPrimary,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                                lineHeight = 28.sp
                            )
                        )

                        Spacer(modifier = Modifier.height(8.dp))
                        // The lambda parameter is named rewardDate so that it inside still refers
                        // to the payway; the same choice between coins at 0L and AvailableLabel
                        // otherwise is made as in the daily reward card.
                        TimerContent(
                            millis = it.nextRewardDate,
                            content = { rewardDate ->
                                if (rewardDate == 0L) RewardItemBase(it.coins)
                                else AvailableLabel(nextDate = rewardDate)
                            })
                    }
                }

                is FreeCoinsPayway.WheelOfFortune -> {
                    FreeCoinsItemCard(
                        modifier = Modifier.fillMaxWidth(),
                        image = painterResource(R.mipmap.free_coins_ic_wof),
                        title = stringResource(R.string.free_coins_wof),
                        onClick = { clickItem(it) }
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // Reads dateNextSpin rather than nextRewardDate. For example leftForToday
                        // = 0 with a non-zero value shows AvailableLabel with the
                        // free_coins_available text, while leftForToday = 3 shows the remaining
                        // count and the coins whatever value arrives.
                        TimerContent(
                            millis = it.dateNextSpin,
                            content = { rewardDate ->
                                // The countdown is shown only when no spins are left for today
                                if (it.leftForToday > 0 || rewardDate == 0L) {
                                    Text(
                                        text = stringResource(
                                            id = R.string.free_coins_left_for_today,
                                            it.leftForToday
                                        ),
                                        style = TextStyle(
                                            color = MaterialTheme.colors.textPrimary,
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.Normal,
                                            textAlign = TextAlign.Start,
                                            lineHeight = 28.sp
                                        )
                                    )

                                    Spacer(modifier = Modifier.height(8.dp))
                                    RewardItemBase(it.coins)
                                } else AvailableLabel(
                                    text = stringResource(R.string.free_coins_available),
                                    nextDate = rewardDate
                                )
                            })
                    }
                }

                is FreeCoinsPayway.InviteFriend -> {
                    // Shows a fixed coin amount with no timer, so nothing here changes until the
                    // caller supplies a new list.
                    FreeCoinsItemCard(
                        modifier = Modifier.fillMaxWidth(),
                        image = painterResource(id = R.drawable.free_coins_ic_invite_friends),
                        title = stringResource(id = R.string.free_coins_invite_friends),
                        onClick = { clickItem(it) }
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        RewardItemBase(it.coins)
                    }
                }

                is FreeCoinsPayway.RewardLikeInGame -> {
                    // Drawn by its own composable instead of FreeCoinsItemCard; visible follows
                    // leftForToday > 0, and the tap still goes through clickItem with this payway.
                    RewardLikeInGame(
                        visible = it.leftForToday > 0,
                        coins = it.coins,
                        onClick = {
                            clickItem(it)
                        }
                    )
                }

                is FreeCoinsPayway.UploadPhoto -> {
                    // Like the invite card, this shows only the fixed coin amount and keeps the
                    // default selected = true.
                    FreeCoinsItemCard(
                        modifier = Modifier.fillMaxWidth(),
                        image = painterResource(id = R.drawable.free_coins_ic_upload_photo),
                        title = stringResource(id = R.string.free_coins_upload_photo),
                        onClick = { clickItem(it) }
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        RewardItemBase(it.coins)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Card shell used by most list entries: a 12dp rounded box with the icon on the left and a bold
 * title followed by caller content on the right. selected decides both whether taps reach onClick
 * and which colour the title uses; it defaults to true.
 */
@Composable
fun FreeCoinsItemCard(
    modifier: Modifier,
    image: Painter,
    title: String,
    onClick: () -> Unit,
    selected: Boolean = true,
    content: @Composable () -> Unit
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val isLight = isSystemInDarkTheme().not()
    // The border is 1dp only in the light theme; in the dark theme its width is 0dp, so only the
    // background colour sets the card apart.
    val borderWidth = if (isLight) 1.dp else 0.dp
    val colors = MaterialTheme.colors
    Box(
        // A card that is not selected cannot be clicked
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = selected, onClick = onClick)
            .background(colors.freeCoinsCardBackground, RoundedCornerShape(12.dp))
            .border(
                width = borderWidth,
                color = colors.freeCoinsCardBorder,
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // fillMaxWidth(0.25f) makes the image a quarter of the width it is offered, and
            // FillWidth scales it to that width so its height follows the picture's aspect ratio.
            Image(
                modifier = Modifier.fillMaxWidth(0.25f),
                painter = image,
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.width(14.dp))
            // weight(1f) gives the text column whatever width the spacers and image leave, so long
            // titles wrap instead of pushing the image out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = if (selected) colors.textHighContrast else colors.textPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        lineHeight = 22.sp
                    )
                )
                // content runs after the title inside the same Column, so the spacer each caller
                // puts first (8dp, or 4dp for rewarded video) sets the gap below the title.
                content.invoke()
            }
        }
    }
}

/**
 * Label text, a space, then nextDate passed through formatDuration; text defaults to
 * free_coins_available_in and the wheel of fortune card passes free_coins_available instead.
 */
@Composable
private fun AvailableLabel(text: String = stringResource(id = R.string.free_coins_available_in), nextDate: Long) {
    val textFinal = buildAnnotatedString {
        append(text)
        append(" ")
        // The OpenType "tnum" feature asks for tabular figures, so every digit of the duration
        // takes the same width and the text does not shift sideways as the digits change.
        withStyle(
            style = SpanStyle(
                fontFeatureSettings = "tnum"
            )
        ) {
            append(nextDate.formatDuration())
        }
    }
    Text(
        text = textFinal,
        style = TextStyle(
            color = MaterialTheme.colors.textPrimary,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            lineHeight = 21.sp
        )
    )
}
