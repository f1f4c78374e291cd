/*
 * Draws the polls section of a profile screen from a UIData.Polls value: a leading spacer, then a
 * ProfileBlock whose column always starts with a button wired to onClickPollsButton. When
 * data.items is non-empty, the column adds a ChipBar for each Chips entry. If moreButtonVisible is
 * also set, it adds a centered row where a "more" label and a progress spinner share one box, and
 * isLoading picks which one is visible. The block holds no state: both click callbacks and all
 * flags come from the caller.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.brand
import belrevia.core.utils.presentation.common.RoundedButtonWithSlots
import belrevia.core.utils.presentation.common.clickableNoRipple
import belrevia.feature.profile.R
import belrevia.feature.profile.impl.presentation.profile.UIData
import belrevia.feature.profile.impl.presentation.profile.blocks.GroupType

@Composable
internal fun PollsBlock(
    data: UIData.Polls,
    onClickPollsButton: () -> Unit,
    onClickMoreButton: () -> Unit
) {
    // This 20.dp spacer sits outside ProfileBlock, so it goes into the caller's layout just above
    // the block.
    Spacer(modifier = Modifier.height(20.dp))
    ProfileBlock(
        icon = painterResource(id = R.mipmap.N),
        title = stringResource(id = R.string.K)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // wrapContentSize keeps the button at its content width instead of stretching across
            // the fillMaxWidth column.
            RoundedButtonWithSlots(
                modifier = Modifier
                    .wrapContentSize(),
                text = stringResource(id = R.string.I),
                onClick = onClickPollsButton
            )
            // Only emptiness is checked here. A list holding no Chips entries still passes, draws
            // no chip bars, and can still show the "more" row.
            if (data.items.isNotEmpty()) {
                // filterIsInstance skips every entry that is not GroupType.Chips, so Text entries
                // never appear in this block. Each bar gets its own 16.dp spacer above it, so the
                // gap also separates the first bar from the button.
                data.items.filterIsInstance<GroupType.Chips>().forEach { bar ->
                    Spacer(modifier = Modifier.height(16.dp))
                    ChipBar(chipGroup = bar.chipGroup)
                }
                // The "more" row needs at least one page and moreButtonVisible set.
                if (data.moreButtonVisible) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // IntrinsicSize.Max sizes the box to the taller of its two children, the 18.dp
                    // spinner or the 12.sp text line. The box therefore keeps one height whichever
                    // child is visible.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                        contentAlignment = Alignment.Center
                    ) {
                        // Alpha 0 hides the label but keeps its layout space, so the box keeps its
                        // height when the label and the spinner swap. The click handler is
                        // attached whatever isLoading is.
                        Text(
                            text = stringResource(id = R.string.J),
                            modifier = Modifier
                                .fillMaxWidth()
                                .alpha(if (!data.isLoading) 1f else 0f)
                                .focusable(!data.isLoading)
                                .clickableNoRipple {
                                    onClickMoreButton()
                                },
                            style = TextStyle(
                                color = MaterialTheme.colors.brand,
                                fontSize = 12.sp
                            )
                        )
                        // The spinner comes after the text in the Box, so it draws on top of the
                        // label, centered by contentAlignment. Only its alpha changes with
                        // isLoading, and it always takes its 18.dp of space.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(18.dp)
                                .alpha(if (data.isLoading) 1f else 0f),
                            color = MaterialTheme.colors.brand,
                            strokeWidth = 3.dp
                        )
                    }
                }
            }
        }
    }
}
