/*
 * Shows a bottom-sheet style panel of social-network login buttons that slides into view when the
 * caller sets a visibility flag. The caller owns all state: it passes whether the panel is shown,
 * the ordered list of networks to offer, and two callbacks, and the panel only reports taps back
 * through them. Inside, a header row with a title and close icon sits above a subtitle, followed
 * by one styled button per list entry. Each button reports its own fixed network value, so the
 * selection callback never receives null even though its parameter type allows it.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.RoundedButtonWithSlots

/**
 * Keeps no visibility state of its own: the panel hides only when the caller passes visible as
 * false, for example in response to onClickCloseButton. The given modifier goes on the animated
 * container and is then extended to fill the width and wrap the content height.
 */
@Composable
fun SocialNetworkSlider(
    modifier: Modifier,
    visible: Boolean,
    socialNetworks: List<UIData.LoginSocialNetworks?>,
    onClickCloseButton: () -> Unit,
    onClickSocialNetworkButton: (UIData.LoginSocialNetworks?) -> Unit,
) {
    // Both offset lambdas receive the measured content height and return half of it, so the panel
    // moves by half its height while fading. For a 400 px tall panel, the enter animation starts
    // 200 px below the resting place and the exit ends 200 px below it. After the exit finishes,
    // the content leaves composition.
    AnimatedVisibility(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        visible = visible,
        enter = slideInVertically(
            initialOffsetY = { it / 2 },
        ) + fadeIn(),
        exit = slideOutVertically(
            targetOffsetY = { it / 2 },
        ) + fadeOut()
    ) {
        // Used both as the top corner radius and as the close icon size, so changing it changes
        // both.
        val bottomSheetRoundedCorner: Dp = 24.dp
        // Used both for the sheet's horizontal padding and for the gap after most buttons.
        val contentSpacing: Dp = 16.dp
        // Used both for the sheet's vertical padding and for the gap between the subtitle and the
        // buttons.
        val contentPadding: Dp = 20.dp
        var buttonMaxWidth by remember { mutableStateOf(0) }

        // Only the top corners are rounded and the bottom corners stay square. Because background
        // comes before padding in the modifier chain, the colored shape also covers the padded
        // area around the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.bottom_sheet_background),
                    shape = RoundedCornerShape(
                        topStart = bottomSheetRoundedCorner,
                        topEnd = bottomSheetRoundedCorner,
                    )
                )
                .padding(
                    horizontal = contentSpacing,
                    vertical = contentPadding,
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // The title takes whatever width is left after the spacer and the close icon, and
            // vertical centering lines the icon up with the title text.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text only the leftover slot, so centering happens within
                // that slot and not across the whole sheet. With 328 dp of inner width, the slot
                // is 328 − 8 − 24 = 296 dp, which puts the title's center 16 dp left of the
                // sheet's center.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(
                        id = R.string.social_networks_title
                    ),
                    color = colorResource(id = R.color.title_text),
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                )

                // Keeps a long, wrapping title from running up against the close icon.
                Spacer(
                    modifier = Modifier
                        .width(8.dp)
                )

                // The touch target is just the 24 dp icon, with no extra padding around it.
                // Tapping it only calls onClickCloseButton, and whether the panel then hides is up
                // to the caller.
                Icon(
                    modifier = Modifier
                        .size(bottomSheetRoundedCorner)
                        .clickable(
                            onClick = onClickCloseButton,
                        ),
                    imageVector = Icons.Filled.Cancel,
                    contentDescription = "Close",
                    tint = Color(0xFFC7C7CC)
                )
            }

            // Fixed gap between the header row and the subtitle. Unlike the other gaps, it is tied
            // to none of the shared spacing values.
            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )

            // This text has no width modifier, so center alignment applies only within its own
            // width. Wrapped lines are centered against each other, while the block as a whole
            // sits at the column's start edge.
            Text(
                text = stringResource(
                    id = R.string.social_networks_subtitle
                ),
                color = colorResource(id = R.color.subtitle_text),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )

            // The same contentPadding value that pads the sheet vertically separates the subtitle
            // from the button list.
            Spacer(
                modifier = Modifier
                    .height(contentPadding)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    // Keeps the widest width this column has been measured with
                    .onSizeChanged { size ->
                        if (size.width > buttonMaxWidth) {
                            buttonMaxWidth = size.width
                        }
                    },
                verticalArrangement = Arrangement.Top,
            ) {
                // Buttons appear in list order. A network listed twice gets two buttons, and an
                // empty list leaves only the header and subtitle.
                socialNetworks.forEach { socialNetworkType ->
                    when (socialNetworkType) {
                        // Every branch follows the same pattern: a full-width button at least 48
                        // dp tall, a 24 dp leading icon, fixed brand colors, isLoading fixed to
                        // false, and an onClick that passes the branch's own constant instead of
                        // the loop variable.
                        UIData.LoginSocialNetworks.Facebook -> {
                            // heightIn sets only a minimum, so the button can grow taller if its
                            // label needs more room. The icon is tinted white, which replaces the
                            // drawable's own colors, while the other branches keep theirs.
                            RoundedButtonWithSlots(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 48.dp),
                                text = stringResource(id = R.string.login_facebook),
                                isLoading = false,
                                containerColor = Color(0xFF1877F2),
                                contentColor = Color.White,
                                leadingIcon = {
                                    Icon(
                                        modifier = Modifier
                                            .size(24.dp),
                                        painter = painterResource(R.drawable.ic_facebook),
                                        tint = Color.White,
                                        contentDescription = null,
                                    )
                                },
                                onClick = {
                                    onClickSocialNetworkButton(
                                        UIData.LoginSocialNetworks.Facebook
                                    )
                                },
                            )

                            // The gap follows the button, so when this is the last entry it still
                            // sits between the button and the sheet's bottom padding.
                            Spacer(
                                modifier = Modifier
                                    .height(contentSpacing)
                            )
                        }

                        // A white button with black text, so it relies on an outline instead of a
                        // colored fill.
                        UIData.LoginSocialNetworks.Google -> {
                            // This is the only branch that passes stroke, which outlines the white
                            // container. Color.Unspecified as the icon tint keeps the drawable's
                            // own colors instead of recoloring them.
                            RoundedButtonWithSlots(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 48.dp),
                                text = stringResource(id = R.string.login_google),
                                isLoading = false,
                                containerColor = Color.White,
                                contentColor = Color.Black,
                                leadingIcon = {
                                    Icon(
                                        modifier = Modifier
                                            .size(24.dp),
                                        painter = painterResource(R.drawable.ic_google),
                                        tint = Color.Unspecified,
                                        contentDescription = null,
                                    )
                                },
                                stroke = Color(0xFFE5E5EA),
                                onClick = {
                                    onClickSocialNetworkButton(
                                        UIData.LoginSocialNetworks.Google
                                    )
                                },
                            )

                            Spacer(
                                modifier = Modifier
                                    .height(contentSpacing)
                            )
                        }

                        // Blue container with white text. The icon keeps its drawable colors
                        // because of the Unspecified tint.
                        UIData.LoginSocialNetworks.Telegram -> {
                            RoundedButtonWithSlots(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 48.dp),
                                text = stringResource(id = R.string.login_telegram),
                                isLoading = false,
                                containerColor = Color(0xFF419FD9),
                                contentColor = Color.White,
                                leadingIcon = {
                                    Icon(
                                        modifier = Modifier
                                            .size(24.dp),
                                        painter = painterResource(R.drawable.ic_telegram),
                                        tint = Color.Unspecified,
                                        contentDescription = null,
                                    )
                                },
                                onClick = {
                                    onClickSocialNetworkButton(
                                        UIData.LoginSocialNetworks.Telegram
                                    )
                                },
                            )
                        }

                        // Orange container with white text. As in most branches, the icon is drawn
                        // untinted and a contentSpacing gap follows the button.
                        UIData.LoginSocialNetworks.Odnoklassniki -> {
                            RoundedButtonWithSlots(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 48.dp),
                                text = stringResource(id = R.string.login_odnoklassniki),
                                isLoading = false,
                                containerColor = Color(0xFFF7931E),
                                contentColor = Color.White,
                                leadingIcon = {
                                    Icon(
                                        modifier = Modifier
                                            .size(24.dp),
                                        painter = painterResource(R.drawable.ic_odnoklassniki),
                                        tint = Color.Unspecified,
                                        contentDescription = null,
                                    )
                                },
                                onClick = {
                                    onClickSocialNetworkButton(
                                        UIData.LoginSocialNetworks.Odnoklassniki
                                    )
                                },
                            )

                            Spacer(
                                modifier = Modifier
                                    .height(contentSpacing)
                            )
                        }

                        // Black container with white text, so the TikTok icon is drawn untinted
                        // against a dark background.
                        UIData.LoginSocialNetworks.Tiktok -> {
                            RoundedButtonWithSlots(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 48.dp),
                                text = stringResource(id = R.string.login_tiktok),
                                isLoading = false,
                                containerColor = Color.Black,
                                contentColor = Color.White,
                                leadingIcon = {
                                    Icon(
                                        modifier = Modifier
                                            .size(24.dp),
                                        painter = painterResource(R.drawable.ic_tiktok),
                                        tint = Color.Unspecified,
                                        contentDescription = null,
                                    )
                                },
                                onClick = {
                                    onClickSocialNetworkButton(
                                        UIData.LoginSocialNetworks.Tiktok
                                    )
                                },
                            )

                            Spacer(
                                modifier = Modifier
                                    .height(contentSpacing)
                            )
                        }

                        // Blue container with white text. Its layout and gap match the Facebook
                        // and Odnoklassniki branches, differing only in colors, label and
                        // drawable.
                        UIData.LoginSocialNetworks.Vkontakte -> {
                            RoundedButtonWithSlots(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 48.dp),
                                text = stringResource(id = R.string.login_vkontakte),
                                isLoading = false,
                                containerColor = Color(0xFF0077FF),
                                contentColor = Color.White,
                                leadingIcon = {
                                    Icon(
                                        modifier = Modifier
                                            .size(24.dp),
                                        painter = painterResource(R.drawable.ic_vkontakte),
                                        tint = Color.Unspecified,
                                        contentDescription = null,
                                    )
                                },
                                onClick = {
                                    onClickSocialNetworkButton(
                                        UIData.LoginSocialNetworks.Vkontakte
                                    )
                                },
                            )

                            Spacer(
                                modifier = Modifier
                                    .height(contentSpacing)
                            )
                        }

                        // A null entry produces no button and no spacer. It takes no space and the
                        // loop moves on to the next entry.
                        null -> {}
                    }
                }
            }
        }
    }
}
