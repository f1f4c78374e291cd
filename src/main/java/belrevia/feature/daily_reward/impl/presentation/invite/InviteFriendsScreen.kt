/*
 * Renders a stateless invite screen from its parameters and reports user actions only through
 * three callbacks, so the caller owns the link, the counts and what copying, sharing and
 * navigating back actually do. Layout runs top to bottom: an empty header box of caller-chosen
 * height, a toolbar, then a weighted column holding an image, the title, the link, a copy button,
 * a pluralised invited summary, three label/value stat rows between two dividers, and a share
 * button pushed to the bottom. Nothing is remembered between recompositions, so each new set of
 * arguments simply redraws the screen.
 */
package belrevia.feature.daily_reward.impl.presentation.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.brand
import belrevia.core.resources.lineDividerAlt
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textLowContrast
import belrevia.core.utils.presentation.common.HtmlText
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.toolbar
import belrevia.feature.daily_reward.R

/**
 * The stat values are printed with toString and no grouping or clamping, so a negative value shows
 * its minus sign. firstStatValue is a separate argument from invitedCount, and nothing here keeps
 * the two equal.
 */
@Composable
fun InviteFriendsScreen(
    headerHeight: Dp,
    mainTitle: String,
    invitedCount: Int,
    link: String,
    firstStatValue: Int,
    secondStatValue: Int,
    thirdStatValue: Int,
    onClickNavigationButton: () -> Unit,
    onClickCopyLinkButton: () -> Unit,
    onClickSharedButton: () -> Unit,
) {
    // Read once so every child uses the same theme colors; brand and textHighContrast are read as
    // properties of it, while lineDividerAlt and textLowContrast are called with it as an
    // argument.
    val palette = MaterialTheme.colors

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty box that only reserves headerHeight at the top in the theme background color,
        // pushing the toolbar down; passing zero removes the gap entirely.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight)
                .background(palette.background),
        )
        // The back arrow has no content description, so accessibility services get no label for
        // it, and its click area is only the icon's own bounds because the clickable modifier sits
        // on the icon itself.
        toolbar(
            navigationIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.clickable { onClickNavigationButton() },
                )
            },
            title = stringResource(id = R.string.invite_friends_title),
        )

        // weight(1f) gives this column all height left after the header and toolbar, which is what
        // lets the weighted spacer near the end push the share button to the bottom; there is no
        // top padding, so the image starts right under the toolbar.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Half the available width with Fit scaling keeps the image's aspect ratio, so its
            // height follows from the width rather than being fixed.
            Image(
                painter = painterResource(id = R.drawable.h),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.5f),
                contentScale = ContentScale.Fit,
            )

            Text(
                text = mainTitle,
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = palette.textHighContrast,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                ),
            )

            Spacer(modifier = Modifier.height(15.dp))

            // The link is plain text with no click handling; copying happens only through the
            // button below.
            Text(
                text = link,
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = palette.brand,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                ),
            )

            Spacer(modifier = Modifier.height(12.dp))

            // An outlined variant: transparent fill with brand-colored border, title and icon. The
            // 40dp horizontal padding keeps it narrower than the share button, and heightIn lets
            // it grow past 48dp if the title wraps.
            RoundedIconButton(
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .heightIn(min = 48.dp),
                title = stringResource(id = R.string.invite_friends_copy_button),
                backgroundColor = Color.Transparent,
                titleColor = palette.brand,
                icon = painterResource(id = R.drawable.d),
                iconColor = palette.brand,
                borderColor = palette.brand,
                onClick = {
                    onClickCopyLinkButton()
                },
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The plural form is picked from invitedCount, and the same number is passed as its
            // format argument. The resulting phrase is then inserted into R.string.invite_friends_invited and rendered
            // as HTML, so markup in either resource is applied. Zero and one select whatever
            // quantity forms the current locale defines.
            HtmlText(
                text = stringResource(
                    id = R.string.invite_friends_invited,
                    pluralStringResource(id = R.plurals.invite_friends_friends, count = invitedCount, invitedCount),
                ),
                style = TextStyle(
                    color = palette.textHighContrast,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Justify,
                    lineHeight = 21.sp,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // A hairline divider made from a half-dp spacer with a background, rather than a
            // dedicated divider component.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(lineDividerAlt(palette)),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Each stat row uses the same pattern: a low-contrast label on the left, a weighted
            // spacer, and a high-contrast value on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.invite_friends_stat_invited),
                    style = TextStyle(
                        color = textLowContrast(palette),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 21.sp,
                    ),
                )
                // Takes all width the label and value leave free, so the value ends at the right
                // edge; for example, on a 328dp row with a 120dp label and a 20dp value, this
                // spacer is 188dp wide.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = firstStatValue.toString(),
                    style = TextStyle(
                        color = palette.textHighContrast,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 21.sp,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.invite_friends_stat_completed),
                    style = TextStyle(
                        color = textLowContrast(palette),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 21.sp,
                    ),
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = secondStatValue.toString(),
                    style = TextStyle(
                        color = palette.textHighContrast,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 21.sp,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.invite_friends_stat_coins),
                    style = TextStyle(
                        color = textLowContrast(palette),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 21.sp,
                    ),
                )
                Spacer(modifier = Modifier.weight(1f))
                // Unlike the other two rows, this value is followed by an 8dp gap and a 24dp
                // image, so it ends 32dp short of the right edge and does not line up with the
                // values above.
                Text(
                    text = thirdStatValue.toString(),
                    style = TextStyle(
                        color = palette.textHighContrast,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 21.sp,
                    ),
                )
                Spacer(modifier = Modifier.width(8.dp))

                Image(
                    painter = painterResource(id = R.drawable.c),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(.5.dp)
                    .background(lineDividerAlt(palette)),
            )

            // A fixed minimum gap that stays even when the weighted spacer below has nothing left
            // to take.
            Spacer(modifier = Modifier.height(28.dp))

            // Absorbs any leftover height so the share button sits at the bottom; when content
            // fills the column it shrinks to zero and only the 28dp gap above remains.
            Spacer(modifier = Modifier.weight(1f))

            // Full width and given no color arguments, so it uses RoundedIconButton's own
            // defaults, unlike the outlined copy button.
            RoundedIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp),
                title = stringResource(id = R.string.invite_friends_share_button),
                icon = painterResource(id = R.drawable.j),
                onClick = {
                    onClickSharedButton()
                },
            )
        }
    }
}
