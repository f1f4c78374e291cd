/*
 * Shows one profile section built from a list of GroupType entries, and shows nothing when that
 * list is empty. Each Chips entry becomes a ChipBar row and each Text entry a TextBar row inside a
 * ProfileBlock. Entries of any other kind add no row.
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
internal fun HabitsBlock(
    items: List<GroupType>
) {
    // Both the spacer and the block sit behind this check, so an empty list leaves no stray gap in
    // the caller's layout.
    if (items.isNotEmpty()) {
        Spacer(modifier = Modifier.size(20.dp))
        ProfileBlock(
            icon = painterResource(R.mipmap.K),
            title = stringResource(R.string.E)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows follow the order of items, with 20 dp between neighbours, so three shown
                // rows give two gaps.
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
