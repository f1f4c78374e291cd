/*
 * Shows one profile section from a list of GroupType entries: chip groups go to ChipBar and title
 * and text pairs go to TextBar, stacked and centred inside a ProfileBlock. An empty list draws
 * nothing, and entries of any other kind are skipped.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.feature.profile.R

@Composable
internal fun InternationalBlock(items: List<GroupType>) {
    // The leading 20 dp spacer is drawn only with the block, so a hidden section adds no extra
    // space.
    if (items.isNotEmpty()) {
        Spacer(modifier = Modifier.size(20.dp))
        ProfileBlock(
            icon = painterResource(R.drawable.b),
            title = stringResource(R.string.G)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The when is not exhaustive: any GroupType other than Chips or Text falls to the
                // empty branch and adds no row, though the spacing still applies between the rows
                // that are drawn.
                items.forEach { group ->
                    when (group) {
                        is GroupType.Chips -> ChipBar(chipGroup = group.chipGroup)
                        is GroupType.Text -> TextBar(title = group.title, text = group.text)
                        else -> {}
                    }
                }
            }
        }
    }
}
