/*
 * Renders profile sections. ProfileBlock draws an icon and title header above content that is
 * framed on the left by a vertical divider whose height follows the content's measured height.
 * ChipBar lays out a ChipGroup's label and its chips in a wrapping row. When the group is blurred,
 * it adds an action text that opens an alert dialog, and dismissing that dialog opens EditProperty
 * for the group's property. Chip draws one chip with an optional icon over the indented start of
 * its title, and TextBar shows a label above a value.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.brand
import belrevia.core.resources.lineDivider
import belrevia.core.resources.lineDividerAlt
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textLabel
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.AlertDialog
import belrevia.core.utils.presentation.common.composables.ImageUrl
import belrevia.feature.my_profile_impl.presentation.edit_property.EditProperty
import belrevia.feature.profile.R

/**
 * Only the end padding can be changed by callers; the start inset is fixed at 16dp. The content
 * lambda runs inside a Box, so it can use BoxScope alignment.
 */
@Composable
fun ProfileBlock(
    icon: Painter,
    title: String,
    endPadding: Dp = 16.dp,
    content: @Composable BoxScope.() -> Unit
) {
    val colors = MaterialTheme.colors
    // Used to convert the pixel size reported by onSizeChanged into dp.
    val density = LocalDensity.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = endPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = icon,
                contentDescription = null,
                modifier =  Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 19.sp
                )
            )

        }
        Spacer(modifier = Modifier.height(10.dp))
        // The 10dp spacer puts the 1dp divider at the horizontal center of the 20dp header icon
        // above it. With the 22dp gap, the content starts 33dp from the column's start.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Height of the vertical divider follows the measured height of the content
            var dividerHeight by remember { mutableStateOf(0.dp) }
            Spacer(Modifier.width(10.dp))
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .height(dividerHeight)
                    .background(color = colors.lineDivider)
            )
            Spacer(
                modifier = Modifier
                    .width(22.dp)
            )
            // onSizeChanged comes before padding in the chain, so the reported height includes the
            // 10dp top and bottom padding. For example, 100dp of content gives a 120dp divider. On
            // the first frame the divider is 0dp tall. It reaches its height after the size
            // callback updates state and the Row recomposes.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .onSizeChanged {
                        dividerHeight = with(density) { it.height.toDp() }
                    }
                    .padding(vertical = 10.dp)
            ) {
                content()
            }
        }
    }
}

/**
 * The opt-in is needed because FlowRow is marked as an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipBar(chipGroup: ChipGroup) {
    val colors = MaterialTheme.colors
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = chipGroup.title + ":",
            style = TextStyle(
                color = colors.textLabel,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        Spacer(Modifier.height(4.dp))
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Every chip receives the group's isBlur flag, so the chips in a group are either all
            // blurred or none are.
            chipGroup.items.forEach {
                Chip(it, chipGroup.isBlur)
            }
        }
        Spacer(Modifier.height(8.dp))
        // Both dialog flags are remembered inside this branch. If isBlur becomes false, they leave
        // composition and their values are lost.
        if (chipGroup.isBlur) {
            var dialogOpen by remember { mutableStateOf(false) }
            var dialogOpenEdit by remember { mutableStateOf(false) }
            // Tapping the action text only shows the alert. The editor opens later, when that
            // alert is dismissed.
            Text(
                modifier = Modifier.clickable { dialogOpen = true },
                text = stringResource(R.string.chip_bar_action),
                style = TextStyle(
                    fontSize = 13.sp,
                    color = colors.brand,
                ),
            )
            // Every dismissal of this dialog also opens the property editor for
            // chipGroup.propertyId.
            AlertDialog(
                data = AlertDialogUIData(
                    title = stringResource(R.string.chip_bar_dialog_text, chipGroup.title),
                    visible = dialogOpen
                ),
                onDismissRequest = {
                    dialogOpen = false
                    dialogOpenEdit = true
                }
            )
            // EditProperty stays in composition while dialogOpenEdit is true. Its onClose callback
            // is the only place that clears the flag.
            if (dialogOpenEdit) {
                EditProperty(
                    propertyId = chipGroup.propertyId,
                    onClose = { dialogOpenEdit = false }
                )
            }
        }
    }
}

/**
 * The chip's corner shape is state that starts as a pill and is replaced after the title is laid
 * out. Colors for the background and text switch together on isMatch.
 */
@Composable
fun Chip(data: ChipGroup.ChipData, isBlur: Boolean) {
    val colors = MaterialTheme.colors
    val density = LocalDensity.current
    // RoundedCornerShape(50) gives corners of 50 percent of the chip's smaller side, which
    // produces a pill on a single-line chip.
    var shape by remember { mutableStateOf(RoundedCornerShape(50)) }
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(
                colorResource(
                    if (data.isMatch) R.color.chip_background_match
                    else R.color.chip_background
                ),
                shape
            )
            .padding(horizontal = 14.dp, vertical = 4.dp)
    ) {
        // Sized in sp rather than dp so the icon scales with the user's font scale, like the title
        // text.
        val iconSize = 16.sp
        // Width of the icon, used to indent the first line of the title
        var iconOffset by remember { mutableStateOf(0.dp) }
        // The icon and title share the Box, so the icon sits over the start of the title and the
        // first-line indent moves the text past it. The icon's width is its height times the ratio
        // from onSuccess. For example, at font scale 1, 16.sp is 16dp, so a 1.5 ratio gives 24dp and
        // a first-line indent of 28dp. Until the ratio arrives the indent is only 4dp, and without
        // an icon it is 0.
        data.iconUrl?.let { iconUrl ->
            val iconSizeDp = with(density) { iconSize.toDp() }
            // The icon keeps its aspect ratio by filling the fixed height. On blurred chips it is
            // blurred along with the title.
            ImageUrl(
                modifier = Modifier
                    .height(iconSizeDp)
                    .clip(RoundedCornerShape(2.dp))
                    .border(0.5.dp, colors.lineDividerAlt, RoundedCornerShape(2.dp))
                    .then(if (isBlur) Modifier.blur(4.dp) else Modifier),
                model = iconUrl,
                scale = ContentScale.FillHeight,
                onSuccess = {
                    iconOffset = (iconSizeDp.value * it).dp
                }
            )
        }
        // onTextLayout chooses the shape. One line keeps the pill, and two or more lines switch to
        // 12dp corners, because a 50 percent radius on a tall chip would round it into an oval. On
        // older Android the background sits before alpha(0f) in the chain, so the faint rounded
        // bar stays visible while the glyphs are hidden. ContentOrLtr takes direction from the
        // title's characters and falls back to left to right.
        Text(
            modifier = Modifier
                .then(
                    if (isBlur) {
                        // blur() has no effect before Android 12, so the text is hidden instead
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Modifier.blur(4.dp)
                        else Modifier
                            .background(
                                colorResource(R.color.chip_text).copy(alpha = 0.1f),
                                RoundedCornerShape(50)
                            )
                            .alpha(0f)
                    } else Modifier
                ),
            text = data.title,
            onTextLayout = { result ->
                shape = if (result.lineCount < 2)
                    RoundedCornerShape(50) else RoundedCornerShape(12.dp)
            },
            style = TextStyle(
                color = colorResource(
                    if (data.isMatch) R.color.chip_text_match
                    else R.color.chip_text
                ),
                fontSize = 16.sp,
                textDirection = TextDirection.ContentOrLtr,
                lineHeight = 18.sp,
                textIndent = TextIndent(
                    firstLine = if (data.iconUrl != null) with(density) { (iconOffset + 4.dp).toSp() }
                    else 0.sp
                )
            ),

            )
    }
}

/**
 * Both texts turn off font padding, so the 4dp spacer is the real gap between label and value.
 */
@Composable
fun TextBar(title: String, text: String) {
    val colors = MaterialTheme.colors

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title + ":",
            style = TextStyle(
                color = colors.textLabel,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        Spacer(Modifier.height(4.dp))
        // capitalize uppercases only the first character, using the current locale's rules, and
        // leaves the rest unchanged. An empty value stays empty.
        Text(
            text = text.capitalize(Locale.current),
            style = TextStyle(
                color = colors.textHighContrast,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
