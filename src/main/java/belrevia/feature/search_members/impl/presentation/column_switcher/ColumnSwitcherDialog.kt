/*
 * Shows a modal dialog that lets the user choose between a two-column and a three-column layout,
 * and tints the option that matches the current choice. The caller passes the current
 * UiData.ColumnCountType and three callbacks, and the composable keeps no state of its own.
 * Tapping an option image only calls its callback. The dialog neither closes nor moves its
 * highlight by itself; the highlight moves only when the caller recomposes it with a new type. The
 * close icon and the Dialog's own dismiss events both go through onDismissRequest.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import belrevia.core.resources.brand
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.dialogCardBackground
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textLowContrast
import belrevia.core.utils.presentation.common.clickableWithoutRipple
import belrevia.feature.search_members.R
import belrevia.feature.search_members.impl.presentation.column_switcher.binder.UiData

/**
 * The image whose enum value equals columnCountType gets the brand tint. If columnCountType is
 * neither Two nor Three, neither image is tinted.
 */
@Composable
internal fun ColumnSwitcherDialog(
    columnCountType: UiData.ColumnCountType,
    onDismissRequest: () -> Unit,
    onClickTwoColumnVariant: () -> Unit,
    onClickThreeColumnVariant: () -> Unit,
) {
    // The theme palette is read once, so the extension colours and textLowContrast(colors) below
    // all come from the same Colors instance.
    val colors: Colors = MaterialTheme.colors
    // With usePlatformDefaultWidth = false, the content's fillMaxWidth spans the whole window, so
    // the 40dp horizontal padding below sets the real side margins. With decorFitsSystemWindows =
    // false, the dialog window does not inset itself for the system bars.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        // Modifier order matters here. The 40dp padding comes before background, so the rounded
        // background stays inside the margins. The later 15dp padding then insets the content
        // within it. Swapping them would paint the background across the margins.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .background(colors.dialogBackground, shape = RoundedCornerShape(8.dp))
                .padding(top = 15.dp, bottom = 15.dp, start = 15.dp, end = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The Box stacks the title and the close icon in the same area. The title's equal 36dp
            // start and end padding keeps its centred text clear of the 16dp icon at the top end,
            // while leaving the text visually centred.
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.n),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 36.dp, top = 4.dp, end = 36.dp, bottom = 17.dp),
                    style = TextStyle(
                        color = colors.textHighContrast,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp
                    )
                )

                // This acts as the close control because it calls onDismissRequest, the same
                // callback the Dialog uses for its own dismiss events, so the caller handles
                // closing in one place.
                Icon(
                    painter = painterResource(id = R.mipmap.b),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.TopEnd)
                        .clickableWithoutRipple(
                            action = {
                                onDismissRequest()
                            }
                        ),
                    tint = colorResource(id = R.color.a),
                )
            }
            Text(
                text = stringResource(R.string.p),
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Both option columns use weight(1f), so they split the width left after the fixed
            // 21dp spacer equally. For example, a 300dp row gives each column (300 - 21) / 2 =
            // 139.5dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Tapping anywhere on the two-column image calls onClickTwoColumnVariant. The
                    // tint below changes only after the caller supplies a new columnCountType.
                    Image(
                        painter = painterResource(id = R.drawable.f),
                        contentDescription = "2",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithoutRipple(
                                action = {
                                    onClickTwoColumnVariant()
                                }
                            ),
                        contentScale = ContentScale.Fit,
                        colorFilter = if (columnCountType == UiData.ColumnCountType.Two) {
                            // The brand tint is applied only to the selected option. A null filter
                            // leaves the drawable in its own colours, which is how the unselected
                            // option looks.
                            ColorFilter.tint(
                                colors.brand
                            )
                        } else null
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                    // Both option labels format the same string resource with the column count as
                    // its argument, so they differ only by 2 versus 3.
                    Text(
                        text = stringResource(R.string.m, 2),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = colors.textHighContrast,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 21.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Unlike the other palette colours, which are read as properties, the
                    // low-contrast text colour comes from a function that takes the Colors
                    // instance.
                    Text(
                        text = stringResource(R.string.r),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = textLowContrast(colors),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp
                        )
                    )
                }
                Spacer(modifier = Modifier.width(21.dp))
                // This column mirrors the first one. Only the drawable, the callback, the count
                // argument, the caption resource and the compared enum value differ, so any style
                // change made to one column must be repeated here to keep the two aligned.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.e),
                        contentDescription = "3",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithoutRipple(
                                action = {
                                    onClickThreeColumnVariant()
                                }
                            ),
                        contentScale = ContentScale.Fit,
                        colorFilter = if (columnCountType == UiData.ColumnCountType.Three) {
                            // Three is checked here, just as Two is for the first image, so
                            // exactly one image is tinted when the type is either value.
                            ColorFilter.tint(
                                colors.brand
                            )
                        } else null
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                    // The same template as the other label, formatted with 3 to match this option.
                    Text(
                        text = stringResource(R.string.m, 3),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = colors.textHighContrast,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 21.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.q),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = textLowContrast(colors),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp
                        )
                    )
                }
            }
            // This 16dp gap separates the option row from the card below. It is slightly larger
            // than the 15dp gap above the row.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // The background comes before the padding, so the 21dp and 14dp insets fall inside the
            // rounded card. Centring horizontally places the fixed 48dp image in the middle of the
            // card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.dialogCardBackground, shape = RoundedCornerShape(10.dp))
                    .padding(horizontal = 21.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The null contentDescription keeps this image out of accessibility announcements,
                // leaving the text that follows to carry the card's meaning.
                Image(
                    painter = painterResource(id = R.drawable.a),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
                Spacer(modifier = Modifier.height(4.dp))
                // This text uses the low-contrast colour at weight 600 with a 21sp line height,
                // and fills the card width so that centring applies across the full inner width.
                Text(
                    text = stringResource(R.string.o),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = textLowContrast(colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp
                    )
                )
            }
        }
    }
}
